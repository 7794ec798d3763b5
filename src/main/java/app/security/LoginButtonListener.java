/*
 * Checks the typed access code against the value stored under Password in the Sicurezza
 * preferences, using PasswordHash. On a match it rewrites a not-yet-hashed stored value as a hash,
 * hides the keyboard, locks the inputs and fades them out while the logo animation starts with
 * true. On a mismatch it only shows a toast and leaves the field as typed.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import apace.mymedicalreports.R;
import apace.mymedicalreports.security.LoginActivity;

/**
 * @brief Gestione delle azioni legate alla digitazione della password
 */
public final class LoginButtonListener implements View.OnClickListener {

    /** Istanza della {@link LoginActivity} */
    public final LoginActivity activity;

    /**
     * Costruttore della classe
     * @param parent Riferimento alla {@link LoginActivity}
     */
    public LoginButtonListener(LoginActivity parent) {
        activity = parent;
    }

    /**
     * Gestisce e valida il codice di accesso, in caso di giusta password apre il menu, in caso contrario avvisa l'utente
     * @param v Vista attuale
     */
    @Override
    public final void onClick(View v) {
        // Prendo il codice digitato
        String save = activity.passwordField.getText().toString();

        // Valido la password, se va bene parto con l'animazione di fine accesso che vira al menu delle categorie
        SharedPreferences prefs = activity.getSharedPreferences("Sicurezza", Context.MODE_PRIVATE);
        String stored = prefs.getString("Password", "");
        // matches takes the stored value first and the typed text second. isHashed then decides
        // whether that stored value needs rewriting, so the upgrade to a hash happens only after a
        // successful login.
        if (PasswordHash.matches(stored, save)) {
            // Una password salvata in chiaro da una versione precedente viene salvata come hash
            if (!PasswordHash.isHashed(stored))
                prefs.edit().putString("Password", PasswordHash.hash(save)).apply();

            // Nascondo la tastiera
            View view = activity.loginItemsLayout.getRootView();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // Inibisco sia il pulsante sia la casella di testo
            activity.loginButton.setEnabled(false);
            // Both controls are disabled before the animations, so the code cannot be submitted
            // again while the transition runs.
            activity.passwordField.setEnabled(false);

            // Parto col mandare via disattivando i bottoni e poi passa l'animazione del logo
            AlphaAnimation resetAnimation = new AlphaAnimation(1f, 0f);
            resetAnimation.setDuration(500);
            // The 500 ms fade from opacity 1 to 0 keeps its end state, so the login items stay
            // invisible after it finishes.
            resetAnimation.setFillAfter(true);

            activity.loginItemsLayout.startAnimation(resetAnimation);
            activity.animateLogo(activity.appLogo, true);
        } else {
            // Codice digitato errato
            Toast.makeText(activity, activity.getResources().getString(R.string.login_toastIncorrect), Toast.LENGTH_SHORT).show();
        }
    }
}
