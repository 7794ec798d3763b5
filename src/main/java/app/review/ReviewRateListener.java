/*
 * Handles the rate button of the review dialog. It resets the review counter, opens this app's
 * store page and closes the dialog. The store app is tried first through a market URI. When no
 * activity can handle that URI, the same page is opened in a browser over http.
 */
package app.review;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import apace.mymedicalreports.dialog.RecensioneActivity;

/**
 * @brief Gestione pulsanti di valutazioni rapide
 */
public final class ReviewRateListener implements View.OnClickListener {

    /** Activity da dove si sta reindirizzando */
    public final RecensioneActivity activity;

    /** Preferenze dell'app */
    public final SharedPreferences prefs;

    /**
     * Costruttore della classe
     * @param parent            Activity di riferimento che ospita la finestra
     * @param sharedPreferences Preferenze dell'app
     */
    public ReviewRateListener(RecensioneActivity parent, SharedPreferences sharedPreferences) {
        activity = parent;
        prefs    = sharedPreferences;
    }

    /**
     * Gestione dell'</b>OnClick</b> dei pulsanti della vista
     * @param view  Vista in questione
     */
    @Override
    public final void onClick(View view) {
        activity.resetReviewCounter(prefs);

        // The package name of the running app is the id the store page is looked up by, in both
        // URIs.
        final String appName = activity.getApplicationContext().getPackageName();

        Uri uri = Uri.parse("market://details?id=" + appName);

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY keeps the store activity off the back stack once the user leaves it.
        // MULTIPLE_TASK together with NEW_DOCUMENT opens it as a separate task rather than on top
        // of this one.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
        }

        activity.finish();
    }
}
