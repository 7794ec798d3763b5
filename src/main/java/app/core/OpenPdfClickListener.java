/*
 * Opens GestionePdfActivity for a result with request code 21, passing the editor's PDF paths
 * joined into one string under "pathsPdf". The launch uses a scene transition from the editor
 * activity.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import apace.mymedicalreports.GestionePdfActivity;
import apace.mymedicalreports.NuovoDocumentoActivity;

import app.model.DocumentRecord;

public final class OpenPdfClickListener implements View.OnClickListener {
    public final NuovoDocumentoActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, GestionePdfActivity.class).putExtra("pathsPdf", DocumentRecord.join(activity.pdfPaths)), 21, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
    }

    public OpenPdfClickListener(NuovoDocumentoActivity activity) {
        super();
        this.activity = activity;
    }
}
