/*
 * Handles the remind-me-later button of the review dialog. It asks RecensioneActivity to reset its
 * review counter in the given preferences and then closes the dialog activity.
 */
package app.review;

import android.content.SharedPreferences;
import android.view.View;

import apace.mymedicalreports.dialog.RecensioneActivity;

/**
 * @brief Classe gestione azione del pulsante Ricordamelo più tardi
 */
public final class ReviewCounterResetListener implements View.OnClickListener {

    /** Istanza dell'Activity */
    public final RecensioneActivity activity;
    /** Riferimento alle preferenze di sistema */
    public final SharedPreferences prefs;

    /**
     * Costruttore della classe
     * @param parent Activity corrente
     * @param sharedPreferences Preferenze di sistema
     */
    public ReviewCounterResetListener(RecensioneActivity parent, SharedPreferences sharedPreferences) {
        // Both references are kept for the click. The preferences are handed unchanged to
        // resetReviewCounter.
        activity = parent;
        prefs    = sharedPreferences;
    }

    /**
     * Gestione dell'</b>OnClick</b> del pulsante di rimando nella finestra
     * @param view  Vista in questione
     */
    @Override
    public final void onClick(View view) {
        // The reset comes before finish, so every press records the postponement even though the
        // dialog closes right after.
        activity.resetReviewCounter(prefs);
        activity.finish();
    }
}
