package app.core;

import androidx.recyclerview.widget.RecyclerView;

import apace.mymedicalreports.NuovoDocumentoActivity;
import apace.mymedicalreports.database.AppDatabase;

import app.documents.ui.CaseInsensitiveNameComparator;
import app.documents.ui.CategoryAdapter;

import java.util.Collections;

/**
 * Load the category list from the db, sort it, call the UI handler when finished.
 */
public class LoadCategoriesThread extends Thread {
    public final NuovoDocumentoActivity activity;
    public final RecyclerView recyclerView;

    /**
     * Constructor, store a copy of the activity and of the list view.
     *
     * @param activity     The document activity.
     * @param recyclerView The list that shows the categories.
     */
    public LoadCategoriesThread(final NuovoDocumentoActivity activity, final RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    /**
     * Query the db to get the list of all the categories, sort them with the name comparator.
     */
    @Override
    public void run() {
        // This runs off the UI thread, so the database query does not block the main thread.
        activity.categoryAdapter = new CategoryAdapter(AppDatabase.getInstance().getDocumentoDao().getAllCategories()) {
        };
        // The list is sorted before it is posted, so it is already in case-insensitive name order
        // when attached on the UI thread.
        Collections.sort(activity.categoryAdapter.items, CaseInsensitiveNameComparator.INSTANCE);
        activity.runOnUiThread(new AdapterAttachRunnable(this, recyclerView));
    }
}
