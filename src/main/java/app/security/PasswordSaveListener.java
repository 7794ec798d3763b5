/*
 * Saves, changes or removes the lock code of LockAppActivity, depending on which mode flag the
 * Enable, Change or Disable listener raised; the flags are checked in that order. New codes are
 * stored only as PasswordHash.hash output under Password in the Sicurezza preferences, and
 * existing codes are checked with PasswordHash.matches. Every failed check shows a toast and
 * returns with the activity still open. Success shows a confirmation toast and finishes the
 * activity.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import apace.mymedicalreports.R;
import apace.mymedicalreports.security.LockAppActivity;

/**
 * @brief Gestione di salvataggio del codice PIN/password/schema
 */
public final class PasswordSaveListener implements View.OnClickListener {

    /** Istanza della {@link LockAppActivity} attuale */
    public final LockAppActivity activity;

    /**
     * Costruttore della classe
     * @param parent Riferimento alla {@link LockAppActivity}
     */
    public PasswordSaveListener(LockAppActivity parent) {
        activity = parent;
    }

    /**
     * Salva il codice PIN/password/schema
     * @param view Vista corrente
     */
    @Override
    public final void onClick(View view) {
        // pw and toast are filled by whichever branch succeeds, and toast is shown at the end only
        // on success.
        String pw = "", toast;

        // Controllo che sia stato inserito un codice nuovo
        if (activity.isPasswordEntered) { // Se lo è verifico sia effettivamente quello uguale la prima volta
            // In new-code mode both fields must hold identical text. For example, "1234" and
            // "1243" differ, so nothing is written and the user can retype.
            if (activity.passwordFirst.getText().toString().equals(activity.passwordReconfirm.getText().toString()))
                pw = activity.passwordReconfirm.getText().toString();
            else { // I due codici sono diversi
                // Avviso l'utente
                toast = activity.getResources().getString(R.string.applock_toast_error_doesnotmatch);
                Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
                return;
            }

            // Salvo il codice (come hash)
            SharedPreferences.Editor editor = activity.getSharedPreferences("Sicurezza", Context.MODE_PRIVATE).edit();
            editor.putString("Password", PasswordHash.hash(pw));
            editor.apply();

            toast = activity.getResources().getString(R.string.applock_toast_success_new);
        } else { // Se ho un blocco da modificare o da cancellare
            // In change mode, passwordFirst holds the old code, which is checked against the
            // stored hash. passwordReconfirm holds the new code, which is saved without a second
            // matching entry.
            if (activity.isPasswordConfirmed) {
                // Controllo che il vecchio codice inserito sia corretto
                String tmp = activity.getSharedPreferences("Sicurezza", Context.MODE_PRIVATE).getString("Password", "");

                if (PasswordHash.matches(tmp, activity.passwordFirst.getText().toString())) {
                    // Prendo il nuovo codice
                    pw = activity.passwordReconfirm.getText().toString();
                } else {
                    // Segnalo l'errore a video
                    toast = activity.getResources().getString(R.string.applock_error_toast_password_incorrect);
                    Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Salvo il nuovo codice (come hash)
                SharedPreferences.Editor editor = activity.getSharedPreferences("Sicurezza", Context.MODE_PRIVATE).edit();
                editor.putString("Password", PasswordHash.hash(pw));
                editor.apply();

                toast = activity.getResources().getString(R.string.applock_toast_success_new);
            } else if (activity.isLockChanged) {
                // Controllo che il codice inserito sia corretto
                if (!PasswordHash.matches(activity.getSharedPreferences("Sicurezza", Context.MODE_PRIVATE).getString("Password", ""), activity.passwordReconfirm.getText().toString())) {
                    // Remove mode reads only passwordReconfirm, the one field DisableLockListener
                    // leaves visible. A wrong code leaves the stored value in place.
                    toast = activity.getResources().getString(R.string.applock_error_toast_password_incorrect);
                    Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();

                    return;
                } else {
                    // Cancello il codice PIN
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Sicurezza", Context.MODE_PRIVATE).edit();
                    // On a correct code the key itself is removed rather than overwritten, so no
                    // code remains stored under Password.
                    editor.remove("Password");
                    editor.apply();

                    toast = activity.getResources().getString(R.string.applock_toast_success_passworddeleted);
                }
            } else
                return;
        }

        // This point is reached only after one of the three branches succeeded. With no mode flag
        // raised, the click has already returned without a toast.
        Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
