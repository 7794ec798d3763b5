/*
 * Background thread that removes a document and everything tied to it: its photo files, its PDF
 * files, its recent-documents entry, its favourites key and its database row. When all steps are
 * done it posts DeleteFinishedNotifier to the UI thread, which shows a toast and closes the
 * screen.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import apace.mymedicalreports.VisualizzaDocumentoActivity;
import apace.mymedicalreports.database.AppDatabase;

import app.model.DocumentRecord;
import app.sort.RecentDocuments;

import java.io.File;
import java.util.ArrayList;

public class DeleteDocumentThread extends Thread {

    public final VisualizzaDocumentoActivity activity;
    public final DocumentRecord document;

    @Override
    public void run() {
        ArrayList<String> imageArray = document.getPhotoList();
        // An empty list simply skips the loop.
        if (imageArray.size() > 0) {
            for (String path : imageArray) {
                // The boolean returned by delete() is ignored, so a missing file does not stop the
                // remaining steps.
                new File(path).delete();
            }
        }

        ArrayList<String> pdfArray = document.getPdfList();
        if (pdfArray.size() > 0) {
            for (String path : pdfArray) {
                new File(path).delete();
            }
        }

        // The entry is matched by the document id.
        new RecentDocuments().removeRecent(activity.getApplicationContext(), document.id);

        SharedPreferences preferences = activity.getSharedPreferences("Preferiti", Context.MODE_PRIVATE);
        SharedPreferences.Editor clear = preferences.edit();
        // Favourites are keyed by the document id as a string; for example, id 42 removes the key
        // "42". Removing a key that is absent changes nothing.
        clear.remove(String.valueOf(document.id));
        clear.apply();

        AppDatabase.getInstance().getDocumentoDao().deleteById(document.id);

        activity.runOnUiThread(new DeleteFinishedNotifier(this));
    }

    public DeleteDocumentThread(VisualizzaDocumentoActivity activity, DocumentRecord document) {
        this.activity = activity;
        this.document = document;
    }
}
