/*
 * Adds one to the app's launch count in the "Recensione" preferences, on its own thread, while the
 * review prompt is enabled.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;

import apace.mymedicalreports.security.LoginActivity;

/**
 * @brief Thread che carica le impostazioni all'avvio dell'app
 */
public class LoginInitThread extends Thread {

    /** Istanza della {@link LoginActivity} */
    public final LoginActivity activity;

    /**
     * Costruttore della classe
     * @param parent Riferimento alla {@link LoginActivity}
     */
    public LoginInitThread(LoginActivity parent) {
        activity = parent;
    }

    /**
     * Conta gli avvii dell'app per la richiesta di recensione, finché non è stata disattivata
     * ("Abilitata"); RecensioneActivity azzera il contatore
     */
    @Override
    public void run() {
        SharedPreferences prefs = activity.getSharedPreferences("Recensione", Context.MODE_PRIVATE);

        // A missing "Abilitata" counts as enabled and a missing count as 0, so the first run
        // stores 1; apply() writes in the background without blocking this thread.
        if (prefs.getBoolean("Abilitata", true))
            prefs.edit().putInt("Contatore", prefs.getInt("Contatore", 0) + 1).apply();
    }
}
