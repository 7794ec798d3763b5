/*
 * On a background thread, loads a document by id and then its category from the database. It
 * stores the document in the activity's selectedDocument and posts DocumentViewUpdater to fill in
 * the views.
 */
package app.core;

import apace.mymedicalreports.VisualizzaDocumentoActivity;
import apace.mymedicalreports.database.AppDatabase;

import app.model.DocumentRef;

public class DocumentLoaderThread extends Thread {

    public final VisualizzaDocumentoActivity activity;
    public final int documentId;

    public DocumentLoaderThread(VisualizzaDocumentoActivity activity, int documentId) {
        this.activity = activity;
        this.documentId = documentId;
    }

    @Override
    public void run() {
        // The document is stored on the activity rather than passed along, so the view updater and
        // the delete and edit handlers all read the same object.
        activity.selectedDocument = AppDatabase.getInstance().getDocumentoDao().findById(this.documentId);

        final DocumentRef category = AppDatabase.getInstance().getCategoriaDao().findById(activity.selectedDocument.categoryId);

        activity.runOnUiThread(new DocumentViewUpdater(this, category));
    }
}
