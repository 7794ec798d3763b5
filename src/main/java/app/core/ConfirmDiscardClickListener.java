package app.core;

import android.content.DialogInterface;

import apace.mymedicalreports.NuovoDocumentoActivity;

import java.io.File;

/**
 * Click listener that performs attached file deletion, if the document is a new one.
 */
public final class ConfirmDiscardClickListener implements DialogInterface.OnClickListener {
    public final NuovoDocumentoActivity activity;

    /**
     * Construct the click listener on the document activity.
     *
     * @param activity {@link NuovoDocumentoActivity}.
     */
    public ConfirmDiscardClickListener(final NuovoDocumentoActivity activity) {
        this.activity = activity;
    }

    /**
     * Delete attached files if the document is a new one, and close the activity.
     *
     * @param dialog DialogInterface that is calling.
     * @param which  Which button triggered the click.
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Delete the attached files of a new document
        if (!activity.isEditing) {
            // Files are deleted only when not editing. Each delete's result is ignored, so a
            // missing file does not stop the loop.
            if (activity.selectedPhotoPaths.size() > 0) {
                for (String imagePathString : activity.selectedPhotoPaths) {
                    File imageFile = new File(imagePathString);
                    imageFile.delete();
                }
            }

            activity.deletePdfFiles(activity.pdfPaths);
            // Both lists go through deletePdfFiles, including deletedPdfPaths.
            activity.deletePdfFiles(activity.deletedPdfPaths);
        }

        // The activity finishes whether or not any deletion ran, and no result is set here.
        activity.finish();
    }
}
