package app.core;

import android.view.View;

import apace.mymedicalreports.EliminaRinominaCategoriaActivity;

/**
 * Click listener that runs the activity's back press handling.
 */
public final class BackPressClickListener implements View.OnClickListener {
    public final EliminaRinominaCategoriaActivity activity;

    /**
     * Constructor, store a copy of the details activity.
     *
     * @param activity The activity.
     */
    public BackPressClickListener(final EliminaRinominaCategoriaActivity activity) {
        this.activity = activity;
    }

    /**
     * Call the back press method of the activity.
     *
     * @param view Calling view.
     */
    @Override
    public void onClick(final View view) {
        // The tap is routed through onBackPressed, so whatever the activity does on back also runs
        // for this button.
        activity.onBackPressed();
    }
}
