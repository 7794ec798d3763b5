package app.core;

import android.content.DialogInterface;

import apace.mymedicalreports.VisualizzaDocumentoActivity;

/**
 * One shared stateless instance that closes the dialog and does nothing else.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = VisualizzaDocumentoActivity.NO_RESULT;
        dialogInterface.dismiss();
    }
}
