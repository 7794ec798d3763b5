/*
 * Runs on the UI thread once LoadFavoritesThread has built the favorites list. It hands the
 * entries to the activity's adapter and then shows the empty label only when the adapter ends up
 * with no items.
 */
package app.favorites;

import android.view.View;

import java.util.ArrayList;

/**
 * @brief Aggiornamento della lista del menu
 */
public final class ListUpdater implements Runnable {

    /** Istanza del thread di caricamento */
    public final LoadFavoritesThread thread;

    /** Lista finale di tutti i documenti */
    public final ArrayList documents;

    /**
     * Costruttore del {@link ListUpdater}
     * @param parent Istanza del thread padre
     * @param list   Lista dei documenti catalogati
     */
    public ListUpdater(LoadFavoritesThread parent, ArrayList list) {
        this.thread = parent;
        this.documents = list;
    }

    @Override
    public final void run() {
        thread.activity.adapter.updateList(documents);

        // The count is read from the adapter after updateList, not from the list size, so the
        // label follows what the adapter actually holds.
        if (thread.activity.adapter.getItemCount() > 0)
            thread.activity.emptyLabel.setVisibility(View.GONE);
        else thread.activity.emptyLabel.setVisibility(View.VISIBLE);
    }
}
