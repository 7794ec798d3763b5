package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterAttachRunnable implements Runnable {
    public final LoadCategoriesThread owner;
    public final RecyclerView recycler;

    @Override
    public final void run() {
        LoadCategoriesThread thread = this.owner;
        RecyclerView recycler = this.recycler;
        recycler.setAdapter(thread.activity.categoryAdapter);
        // With no categories, the recycler becomes GONE and the no-folders label is shown. A
        // non-empty list leaves both unchanged.
        if (thread.activity.categoryAdapter.getItemCount() == 0) {
            recycler.setVisibility(View.GONE);
            thread.activity.noFoldersLabel.setVisibility(View.VISIBLE);
        }
    }

    public AdapterAttachRunnable(LoadCategoriesThread thread, RecyclerView recycler) {
        super();
        this.owner = thread;
        this.recycler = recycler;
    }
}
