package app.core;

import android.widget.Toast;

import apace.mymedicalreports.NuovoDocumentoActivity;
import apace.mymedicalreports.R;

public final class SaveDocumentRunnable implements Runnable {
    public final SaveDocumentThread owner;

    @Override
    public final void run() {
        SaveDocumentThread thread = this.owner;
        NuovoDocumentoActivity activity = thread.activity;
        // When editing, result 0 means unchanged and -1 means changed. A new document shows the
        // interstitial if one is loaded, otherwise a toast.
        if (activity.isEditing) {
            if (activity.originalDocument.isSameContent(activity.document)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.crea_success_toast_documentoinvariato), 0).show();
                activity.setResult(0);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.crea_success_toast_documentomodificato), 0).show();
                activity.setResult(-1);
            }
        } else if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.crea_success_toast_documentocreato), 0).show();
        }
        // Removed photos and PDFs are deleted only here, after the save thread has run.
        activity.deletePhotoFiles(activity.photoAdapter.removedPhotos);
        activity.deletePdfFiles(activity.deletedPdfPaths);
        activity.finish();
    }

    public SaveDocumentRunnable(SaveDocumentThread thread) {
        super();
        this.owner = thread;
    }
}
