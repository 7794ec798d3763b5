package app.core;

import android.content.Context;
import android.view.View;

import apace.mymedicalreports.PrivacyInfoActivity;

/**
 * Click listener attached to the privacy activity button, set the viewed preference and finish the activity.
 */
public final class AcceptPrivacyClickListener implements View.OnClickListener {
    public final PrivacyInfoActivity activity;

    public AcceptPrivacyClickListener(final PrivacyInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The "Viewed" flag in the "PrivacyNotice" preferences (mode 0, private) marks the notice as
     * read. apply() writes asynchronously, and finish does not wait for it.
     */
    @Override
    public void onClick(View v) {
        // Set the preference to remember the privacy notice was read
        activity.getSharedPreferences("PrivacyNotice", Context.MODE_PRIVATE).edit()
                .putBoolean("Viewed", true)
                .apply();

        // Finish the activity
        activity.finish();
    }
}
