package app.core;

import apace.mymedicalreports.NuovoDocumentoActivity;
import apace.mymedicalreports.database.AppDatabase;

import app.sort.RecentDocuments;

import java.sql.Date;

/**
 * Save the document, add it to the recent documents and finish the activity.
 */
public class SaveDocumentThread extends Thread {
    public final NuovoDocumentoActivity activity;

    /**
     * Constructor, store a copy of the activity.
     *
     * @param activity The document activity.
     */
    public SaveDocumentThread(final NuovoDocumentoActivity activity) {
        this.activity = activity;
    }

    /**
     * Update or insert the document based on editing mode, then add to the recent list and start the runnable to finish the activity.
     */
    @Override
    public void run() {
        if (activity.isEditing) {
            // When editing, the update is skipped if the content matches the original, but the
            // document is still added to the recent list.
            if (!activity.originalDocument.isSameContent(activity.document)) {
                AppDatabase.getInstance().getCategoriaDao().update(activity.document);
            }
            new RecentDocuments().addRecent(activity.getApplicationContext(), activity.document.id);
        } else {
            // Only a new document gets creationDate set to the current time; edits keep the stored
            // value.
            Date now = new Date(System.currentTimeMillis());
            activity.document.creationDate = now;
            // The id returned by insert is cast to int before it is recorded as recent.
            int newId = (int) AppDatabase.getInstance().getCategoriaDao().insert(activity.document);
            new RecentDocuments().addRecent(activity.getApplicationContext(), newId);
        }

        // UI work is posted back to the main thread only after the database calls return.
        activity.runOnUiThread(new SaveDocumentRunnable(this));
    }
}
