/*
 * Switches the editor's category area to its non-empty state. It makes the category RecyclerView
 * visible if it was GONE, hides the no-folders label and tells the category adapter its data
 * changed.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apace.mymedicalreports.NuovoDocumentoActivity.CategoryUpdater;
import apace.mymedicalreports.R;

public final class RecyclerVisibilityRunnable implements Runnable {
    public final CategoryUpdater updater;

    @Override
    public final void run() {
        // The list is looked up by id each time rather than held in a field.
        RecyclerView recycler = updater.activity.findViewById(R.id.recycler_categorie);
        if (recycler.getVisibility() == View.GONE) {
            recycler.setVisibility(View.VISIBLE);
        }
        updater.activity.noFoldersLabel.setVisibility(View.GONE);
        updater.activity.categoryAdapter.notifyDataSetChanged();
    }

    public RecyclerVisibilityRunnable(CategoryUpdater updater) {
        super();
        this.updater = updater;
    }
}
