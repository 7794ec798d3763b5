package app.core;

import android.content.DialogInterface;

/**
 * Click listener that simply dismiss the dialog that called it.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every dialog, since the listener holds no state.
     */
    public static final DismissDialogClickListener instance = new DismissDialogClickListener();

    /**
     * Does nothing except dismissing the dialog.
     *
     * @param dialog DialogInterface that is calling.
     * @param which  Which button triggered the click (ignored).
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
