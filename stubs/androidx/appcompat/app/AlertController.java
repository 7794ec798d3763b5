// Stand-in for AppCompat's AlertController (androidx.appcompat.app): only its parameter holder b_2, read by the c.b.c.g_2 builder.
package androidx.appcompat.app;

import android.content.DialogInterface;

public final class AlertController {

    private AlertController() {
    }

    /** The alert's parameters. */
    public static class b_2 {
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Negative button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }
}
