/*
 * Opens NuovoDocumentoActivity in edit mode for the document being viewed. It passes "modifica" =
 * true and the document id as "idModifica", and starts the screen for a result with request code
 * 20.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import apace.mymedicalreports.NuovoDocumentoActivity;
import apace.mymedicalreports.VisualizzaDocumentoActivity;

public final class EditDocumentClickListener implements View.OnClickListener {
    public final VisualizzaDocumentoActivity activity;

    @Override
    public final void onClick(View v) {

        Intent i = new Intent(activity, NuovoDocumentoActivity.class);
        i.putExtra("modifica", true);
        i.putExtra("idModifica", activity.selectedDocument.id);
        // The result comes back to the activity's onActivityResult tagged with request code 20.
        activity.startActivityForResult(i, 20);
    }

    public EditDocumentClickListener(VisualizzaDocumentoActivity activity) {
        this.activity = activity;
    }
}
