/*
 * Turns a list of document ids into FavoriteEntry cards on a worker thread, looking up each
 * document's title and category name. Once every id has been processed, it posts
 * UpdateAdapterRunnable with the filled card list to Home.
 */
package app.core;

import apace.mymedicalreports.Home;

import app.model.DocumentRecord;
import app.sort.RecentDocuments;
import app.documents.ui.FavoriteEntry;

import java.util.ArrayList;
import java.util.LinkedList;

public class HomeDocumentsThread extends Thread {
    public final Home home;
    public final LinkedList ids;
    public final ArrayList cards;

    @Override
    public void run() {
        for (int i = 0; i < this.ids.size(); i++) {
            // Ids are read in list order, so cards keep the order of ids, minus any that fail.
            int id = (Integer) this.ids.get(i);
            try {
                DocumentRecord document = this.home.database.getDocumentoDao().getDocument(id);
                String title = document.title;
                String categoryName = this.home.database.getCategoriaDao().getCategory(document.categoryId).name;
                this.cards.add(new FavoriteEntry(id, title, categoryName));
            } catch (NullPointerException e) {
                new RecentDocuments().removeRecent(this.home.getApplicationContext(), id);
            }
        }
        this.home.runOnUiThread(new UpdateAdapterRunnable(this, this.cards));
    }

    public HomeDocumentsThread(Home home, LinkedList ids, ArrayList cards) {
        super();
        this.home = home;
        this.ids = ids;
        this.cards = cards;
    }
}
