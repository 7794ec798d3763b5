/*
 * On click, builds and shows a dialog asking to confirm deletion of the viewed document. The
 * title, message and both button labels come from string resources. The negative button only
 * dismisses the dialog. The positive button hands over to DeleteConfirmListener, which starts the
 * background deletion.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import apace.mymedicalreports.R;
import apace.mymedicalreports.VisualizzaDocumentoActivity;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final VisualizzaDocumentoActivity activity;

    @Override
    public final void onClick(View v) {

        AlertDialog.Builder build = new AlertDialog.Builder(activity);
        build.setTitle(activity.getResources().getString(R.string.visualizza_alert_elimina_titolo));
        String negTxt = activity.getResources().getString(R.string.visualizza_alert_elimina_cancel);

        // The shared DismissDialogListener closes the dialog and does nothing else.
        build.setNegativeButton(negTxt, DismissDialogListener.INSTANCE);
        String posTxt = activity.getResources().getString(R.string.visualizza_alert_elimina_ok);
        DialogInterface.OnClickListener posListener = new DeleteConfirmListener(activity);
        build.setPositiveButton(posTxt, posListener);
        build.setMessage(activity.getResources().getString(R.string.visualizza_alert_elimina_descrizione));
        // A fresh dialog is built on every click, so nothing carries over between taps.
        AlertDialog alertDialog = build.create();
        alertDialog.show();
    }

    public DeleteDialogClickListener(VisualizzaDocumentoActivity activity) {
        this.activity = activity;
    }
}
