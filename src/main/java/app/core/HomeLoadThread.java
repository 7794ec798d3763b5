/*
 * Loads all documents and categories from the database on a worker thread. It appends one
 * FavoriteEntry per document to home.documents, carrying its category's name, then posts
 * HomeCardUpdater with the document and category totals.
 */
package app.core;

import apace.mymedicalreports.Home;
import apace.mymedicalreports.database.AppDatabase;

import app.model.DocumentRecord;
import app.model.DocumentRef;
import app.documents.ui.FavoriteEntry;

import java.util.List;

public class HomeLoadThread extends Thread {
    public final Home home;

    @Override
    public void run() {
        List<DocumentRecord> documents = AppDatabase.getInstance().getDocumentoDao().getAllDocuments();
        List<DocumentRef> categories = AppDatabase.getInstance().getCategoriaDao().getAllCategories();
        for (DocumentRecord document : documents) {
            // Stays empty when no category id matches the document's categoryId.
            String categoryName = "";
            // This is a linear search per document, so the work grows as documents times
            // categories, and the first category with a matching id supplies the name.
            for (DocumentRef category : categories) {
                if (document.categoryId == category.id) {
                    categoryName = category.name;
                    break;
                }
            }
            this.home.documents.add(new FavoriteEntry(document.id, document.title, categoryName));
        }
        // The totals come from separate count queries rather than from the sizes of the lists
        // loaded above.
        int totalDocs = AppDatabase.getInstance().getDocumentoDao().countDocuments();
        int totalCategories = AppDatabase.getInstance().getCategoriaDao().countCategories();
        home.runOnUiThread(new HomeCardUpdater(this, totalDocs, totalCategories));
    }

    public HomeLoadThread(Home home) {
        super();
        this.home = home;
    }
}
