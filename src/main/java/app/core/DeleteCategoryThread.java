/*
 * Deletes the activity's category on a worker thread. It first deletes from disk every photo and
 * PDF file listed by the category's documents, then deletes the category, then removes "Preferiti"
 * preference keys whose document id no longer exists, and finally posts CategoryDeletedRunnable to
 * the activity.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import apace.mymedicalreports.EliminaRinominaCategoriaActivity;
import apace.mymedicalreports.database.AppDatabase;

import app.model.DocumentRecord;
import app.sort.DocumentGroup;

import java.io.File;

public class DeleteCategoryThread extends Thread {
    public final EliminaRinominaCategoriaActivity activity;

    @Override
    public void run() {
        // The category's documents are read before it is deleted, because they supply the file
        // paths to remove.
        DocumentGroup cat = AppDatabase.getInstance().getCategoriaDao().getCategoryWithDocuments(this.activity.categoryId);
        if (cat.documents.size() > 0) {
            for (DocumentRecord document : cat.documents) {
                if (document.getPhotoList().size() > 0) {
                    for (String path : document.getPhotoList()) {
                        new File(path).delete();
                    }
                }
                if (document.getPdfList().size() > 0) {
                    for (String path2 : document.getPdfList()) {
                        new File(path2).delete();
                    }
                }
            }
        }
        AppDatabase.getInstance().getCategoriaDao().deleteCategory(this.activity.categoryId);
        SharedPreferences prefs = this.activity.getSharedPreferences("Preferiti", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Each preference key is parsed as a document id, so a key that is not an integer makes
        // parseInt throw. Ids whose documents went away with the category are dropped.
        for (String key : prefs.getAll().keySet()) {
            int id = Integer.parseInt(key);
            if (!AppDatabase.getInstance().getDocumentoDao().documentExists(id)) {
                editor.remove(String.valueOf(id));
            }
        }
        // apply writes all removals in one batch without waiting for disk.
        editor.apply();
        activity.runOnUiThread(new CategoryDeletedRunnable(this));
    }

    public DeleteCategoryThread(EliminaRinominaCategoriaActivity activity) {
        super();
        this.activity = activity;
    }
}
