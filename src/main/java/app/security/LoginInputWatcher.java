/*
 * Enables the login button of LoginActivity only while the password field holds text. Deleting the
 * last character gives length 0, which disables the button again.
 */
package app.security;

import android.text.Editable;
import android.text.TextWatcher;

import apace.mymedicalreports.security.LoginActivity;

/**
 * @brief Osservatore dell'inserimento testo nella password di accesso
 */
public class LoginInputWatcher implements TextWatcher {

    /** Istanza della {@link LoginActivity} */
    public final LoginActivity activity;

    /**
     * Costruttore della {@link LoginInputWatcher}
     * @param parent Istanza della classe che risponde ai segnali di TextWatcher
     */
    public LoginInputWatcher(LoginActivity parent) {
        // The activity is kept so each text change can reach its loginButton.
        activity = parent;
    }

    /**
     * Abilita o inbisce il pulsante di accesso al menu
     * @param s Testo mostrato sulla CasellaTesto
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Abilito o inibisco il button accesso
        activity.loginButton.setEnabled(s.length() != 0);
    }

    /**
     * beforeTextChanged and afterTextChanged do nothing, because only onTextChanged drives the
     * button. TextWatcher still requires all three methods.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        /* Serve a niente */
    }

    @Override
    public void afterTextChanged(Editable s) {
        /* Serve a niente */
    }
}
