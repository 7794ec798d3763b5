/*
 * Completes a save for SaveDocumentThread's editor activity. It reports the outcome by toast, by
 * result code or by showing a loaded interstitial ad, deletes the photo and PDF files removed
 * while editing, and then closes the activity.
 */
package app.core;

import android.app.Activity;
import android.widget.Toast;

import apace.mymedicalreports.NuovoDocumentoActivity;
import apace.mymedicalreports.R;

public final class SaveDocumentRunnable implements Runnable {
    public final SaveDocumentThread owner;

    @Override
    public final void run() {
        NuovoDocumentoActivity activity = this.owner.activity;
        // When editing, RESULT_CANCELED means unchanged and RESULT_OK means changed. A new document shows the
        // interstitial if one is loaded, otherwise a toast.
        if (activity.isEditing) {
            if (activity.originalDocument.isSameContent(activity.document)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.crea_success_toast_documentoinvariato), Toast.LENGTH_SHORT).show();
                activity.setResult(Activity.RESULT_CANCELED);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.crea_success_toast_documentomodificato), Toast.LENGTH_SHORT).show();
                activity.setResult(Activity.RESULT_OK);
            }
        } else if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.crea_success_toast_documentocreato), Toast.LENGTH_SHORT).show();
        }
        // Files are deleted on every branch, after the outcome is reported and before finish
        // closes the activity.
        activity.deletePhotoFiles(activity.photoAdapter.removedPhotos);
        activity.deletePdfFiles(activity.deletedPdfPaths);
        activity.finish();
    }

    public SaveDocumentRunnable(SaveDocumentThread thread) {
        super();
        this.owner = thread;
    }
}
