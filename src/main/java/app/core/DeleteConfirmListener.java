/*
 * Positive-button handler of the delete dialog. It starts a DeleteDocumentThread, so the deletion
 * runs off the UI thread.
 */
package app.core;

import android.content.DialogInterface;

import apace.mymedicalreports.VisualizzaDocumentoActivity;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final VisualizzaDocumentoActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // selectedDocument is read at click time; DocumentLoaderThread sets it when the screen
        // loads its document.
        new DeleteDocumentThread(activity, activity.selectedDocument).start();
    }

    public DeleteConfirmListener(VisualizzaDocumentoActivity activity) {
        this.activity = activity;
    }
}
