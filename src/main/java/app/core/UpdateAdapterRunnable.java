package app.core;

import java.util.ArrayList;

/**
 * Update the adapter items and then call the notifier so the view update its item's view.
 */
public final class UpdateAdapterRunnable implements Runnable {
    public final HomeDocumentsThread owner;
    public final ArrayList pages;

    /**
     * Update the adapter items and then call the notifier so the view update its item's view.
     *
     * @param owner The calling thread.
     * @param pages The new list of items for the adapter.
     */
    public UpdateAdapterRunnable(final HomeDocumentsThread owner, final ArrayList pages) {
        this.owner = owner;
        this.pages = pages;
    }

    @Override
    public void run() {
        // The whole list reference is replaced rather than edited in place, so the following call
        // refreshes every item at once.
        owner.home.recentAdapter.items = pages;
        // We are going to change everything, inform observers to update all
        owner.home.recentAdapter.notifyDataSetChanged();
    }
}
