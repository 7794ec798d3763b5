/*
 * Switches LockAppActivity into remove-code mode. After clearing earlier state it raises
 * isLockChanged, hides the first input block and titles the confirm field as an authentication
 * prompt. PasswordSaveListener then compares only passwordReconfirm with the stored hash and, on a
 * match, removes the saved code.
 */
package app.security;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import apace.mymedicalreports.R;
import apace.mymedicalreports.security.LockAppActivity;

/**
 * @brief Gestione pulsante di disabilitazione codice
 */
public final class DisableLockListener implements View.OnClickListener {

    /** Istanza della {@link LockAppActivity} */
    public final LockAppActivity activity;

    /**
     * Costruttore della {@link DisableLockListener}
     * @param parent Riferimento interfaccia {@link LockAppActivity}
     */
    public DisableLockListener(LockAppActivity parent) {
        activity = parent;
    }

    /**
     * Apre il layout di richiesta conferma per la disabilitazione della password
     * @param v Vista di riferimento del layout
     */
    @Override
    public final void onClick(View v) {
        // Resetto tutte le varibili utili
        activity.resetFlags();

        // Cancello i dati che hanno potuto essere inseriti prima
        activity.clearPasswordFields();

        // Modifico lo stato del blocco
        activity.isLockChanged = true;

        // Modifico la visibilita' delle caselle
        LinearLayout layout = activity.findViewById(R.id.layout_lock_input);
        // Hiding this block leaves only the confirm field in use. ChangePasswordListener makes the
        // block visible again, while EnableLockListener does not touch it.
        layout.setVisibility(View.GONE);

        TextView text;

        text = activity.findViewById(R.id.txt_titolo_lock_confirm);
        text.setText(activity.getResources().getString(R.string.applock_label_titolo_password_authenticate_input));

        activity.showLockMain();
    }
}
