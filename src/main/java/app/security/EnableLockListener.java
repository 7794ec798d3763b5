/*
 * Switches LockAppActivity into new-code mode by raising isPasswordEntered after clearing earlier
 * state and fields, then shows the lock panel. In this mode LockInputWatcher wants both fields
 * filled and PasswordSaveListener requires them to match. Field titles and the visibility of the
 * first input block are left as they are.
 */
package app.security;

import android.view.View;

import apace.mymedicalreports.security.LockAppActivity;

/**
 * @brief Gestione pulsante di abilitazione codice
 */
public final class EnableLockListener implements View.OnClickListener {

    /** Istanza attuale della {@link LockAppActivity} dell'opzione delle scelte */
    public final LockAppActivity activity;

    /**
     * Costruttore della classe
     * @param parent Riferimento alla {@link LockAppActivity} dell'opzione delle scelte
     */
    public EnableLockListener(LockAppActivity parent) {
        activity = parent;
    }

    /**
     * Apre il layout passando all'animazione del blocco
     * @param v Vista corrente
     */
    @Override
    public final void onClick(View v) {
        // Resetto tutte le varibili utili
        activity.resetFlags();

        // Cancello dati
        activity.clearPasswordFields();

        // Modifico lo stato del blocco
        activity.isPasswordEntered = true;

        // Modifico la visibilità del layout delle scelte con quella del blocco
        activity.showLockMain();
    }
}
