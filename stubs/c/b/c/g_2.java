// Stand-in for AppCompat's AlertDialog under its short name (c.b.c.g_2) and its builder g_2.a: hands on to android.app.AlertDialog.
package c.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class g_2 extends AlertDialog {

    protected g_2(Context context) {
        super(context);
    }

    /** The builder. */
    public static class a {
        /** The parameters the built dialog shows. */
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        /** Builds the dialog from the parameters. */
        public g_2 a() {
            g_2 dialog = new g_2(context);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.i, a.j);
            }
            return dialog;
        }
    }
}
