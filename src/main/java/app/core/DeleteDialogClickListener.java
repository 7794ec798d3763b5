package app.core;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import apace.mymedicalreports.R;
import apace.mymedicalreports.VisualizzaDocumentoActivity;

/**
 * Asks for confirmation before the shown document is deleted.
 */
public final class DeleteDialogClickListener implements View.OnClickListener {
    public final VisualizzaDocumentoActivity activity;

    @Override
    public final void onClick(View v) {
        VisualizzaDocumentoActivity activity = this.activity;

        c.b.c.g_2.a build = new c.b.c.g_2.a(activity);
        build.a.d = activity.getResources().getString(R.string.visualizza_alert_elimina_titolo);
        String negTxt = activity.getResources().getString(R.string.visualizza_alert_elimina_cancel);
        DialogInterface.OnClickListener dialogClickListener = DismissDialogListener.INSTANCE;

        AlertController.b_2 params = build.a;
        // The cancel text is paired with DismissDialogListener, so cancelling only closes the
        // dialog.
        params.i = negTxt;
        params.j = dialogClickListener;
        String posTxt = activity.getResources().getString(R.string.visualizza_alert_elimina_ok);
        c.b.c.g_2.a newBuild = build;
        DialogInterface.OnClickListener posListener = new DeleteConfirmListener(activity);
        // The confirm text is paired with DeleteConfirmListener, which starts the deletion.
        params.g = posTxt;
        params.h = posListener;
        newBuild.a.f = activity.getResources().getString(R.string.visualizza_alert_elimina_descrizione);
        c.b.c.g_2 BuiltAlert = newBuild.a();
        BuiltAlert.show();
    }

    public DeleteDialogClickListener(VisualizzaDocumentoActivity activity) {
        this.activity = activity;
    }
}
