/*
 * Handles the decline button of the review dialog. It asks RecensioneActivity to turn the review
 * system off in the given preferences and then closes the dialog, unlike
 * ReviewCounterResetListener, which only resets the counter.
 */
package app.review;

import android.content.SharedPreferences;
import android.view.View;

import apace.mymedicalreports.dialog.RecensioneActivity;

/**
 * @brief Ascolta il click del pulsante di non partecipazione alla recensione
 */
public final class ReviewDismissListener implements View.OnClickListener {

    /** Istanza dell'activity */
    public final RecensioneActivity activity;
    /** Preferenze dell'app */
    public final SharedPreferences prefs;

    /**
     * Costruttore della {@link ReviewDismissListener}
     * @param parent Activity che definisce la finestra
     * @param sharedPreferences Preferenze dell'app
     */
    public ReviewDismissListener(RecensioneActivity parent, SharedPreferences sharedPreferences) {
        activity = parent;
        prefs    = sharedPreferences;
    }

    /**
     * Gestione dell'</b>OnClick</b> del pulsante disponibile nella finestra
     * @param view  Vista in questione
     */
    @Override
    public final void onClick(View view) {
        // The preferences from the constructor are passed on unchanged, so the off state is
        // written wherever the creator chose.
        activity.turnOffReviewSystem(prefs);
        activity.finish();
    }
}
