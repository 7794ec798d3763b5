/*
 * Cancel handler for the lock panel of LockAppActivity. It hides that panel, brings back the
 * choice layout, reverses the text fade, clears the typed codes and hides the keyboard. The mode
 * flags are left as they are; the Enable, Change and Disable listeners call resetFlags before
 * setting their own.
 */
package app.security;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import apace.mymedicalreports.security.LockAppActivity;

/**
 * @brief Pulsante <b>Annulla</b>
 */
public final class LockResetClickListener implements View.OnClickListener {

    /** Istanza della {@link LockAppActivity} */
    public final LockAppActivity activity;

    /**
     * Costruttore della classe
     * @param parent Riferimento alla {@link LockAppActivity}
     */
    public LockResetClickListener(LockAppActivity parent) {
        activity = parent;
    }

    /**
     * Nasconde l'animazione dei campi di config del codice PIN/password e ritorna agli interruttori per riavvio lista scelte
     * @param v Vista corrente
     */
    @Override
    public final void onClick(View v) {
        // Nascondo l'animazione e ritorno alla lista delle scelte
        activity.lockMainLayout.setVisibility(View.GONE);
        activity.choiceLayout.setVisibility(View.VISIBLE);

        activity.fadeText(false);
        activity.clearPasswordFields();

        // The keyboard is hidden through the window token of the clicked view's root, with a null
        // check before InputMethodManager is asked.
        View view = v.getRootView();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
