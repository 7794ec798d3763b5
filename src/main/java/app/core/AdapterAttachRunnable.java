/*
 * Attaches the category adapter of LoadCategoriesThread's activity to the given RecyclerView. If
 * that adapter has no items, it hides the list and shows the no-folders label instead.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterAttachRunnable implements Runnable {
    public final LoadCategoriesThread owner;
    public final RecyclerView recycler;

    @Override
    public final void run() {
        recycler.setAdapter(owner.activity.categoryAdapter);
        if (owner.activity.categoryAdapter.getItemCount() == 0) {
            recycler.setVisibility(View.GONE);
            owner.activity.noFoldersLabel.setVisibility(View.VISIBLE);
        }
    }

    public AdapterAttachRunnable(LoadCategoriesThread thread, RecyclerView recycler) {
        super();
        this.owner = thread;
        this.recycler = recycler;
    }
}
