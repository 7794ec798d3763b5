/*
 * Switches LockAppActivity into change-code mode. It clears earlier state and raises
 * isPasswordConfirmed, the flag PasswordSaveListener reads to check the old code in the first
 * field and store the second field as the new code. It then relabels both fields and shows the
 * lock panel.
 */
package app.security;

import android.view.View;
import android.widget.TextView;

import apace.mymedicalreports.R;
import apace.mymedicalreports.security.LockAppActivity;

/**
 * @brief Gestione del pulsante di cambio password
 */
public final class ChangePasswordListener implements View.OnClickListener {

    /** Istanza della {@link LockAppActivity} */
    public final LockAppActivity activity;

    /**
     * Costruttore della {@link ChangePasswordListener}
     * @param parent Riferimento alla {@link LockAppActivity}
     */
    public ChangePasswordListener(LockAppActivity parent) {
        // The activity reference is the only state; every click works on that activity's fields
        // and flags.
        activity = parent;
    }

    /**
     * Prepara i campi per il cambio della password
     * @param v Vista attuale
     */
    @Override
    public final void onClick(View v) {
        // Resetto tutte le varibili utili
        activity.resetFlags();

        // Cancello dati
        activity.clearPasswordFields();

        // Modifico lo stato del blocco
        activity.isPasswordConfirmed = true;

        // Il campo del vecchio codice puo' essere stato nascosto da DisableLockListener
        activity.findViewById(R.id.layout_lock_input).setVisibility(View.VISIBLE);

        // The first field is titled for the old code and the confirm field for the new one. This
        // matches how PasswordSaveListener reads passwordFirst and passwordReconfirm in this mode.
        TextView text;
        text = activity.findViewById(R.id.txt_titolo_lock_first);
        text.setText(activity.getResources().getString(R.string.applock_label_titolo_password_authenticate_input_old));

        TextView text2;
        text2 = activity.findViewById(R.id.txt_titolo_lock_confirm);
        text2.setText(activity.getResources().getString(R.string.applock_label_titolo_password_authenticate_input_new));

        // Modifico la visibilità del layout delle scelte con quella del blocco
        activity.showLockMain();
    }
}
