package app.core;

import android.app.Activity;
import android.view.View;

/**
 * Finish handler to execute when the user closes the category creation screen.
 */
public final class CloseActivityClickListener implements View.OnClickListener {
    public final Activity activity;

    /**
     * Constructor, store a copy of the creation activity.
     *
     * @param activity The activity.
     */
    public CloseActivityClickListener(final Activity activity) {
        this.activity = activity;
    }

    /**
     * Finish the activity when the button is tapped.
     *
     * @param view Calling view.
     */
    @Override
    public void onClick(View view) {
        // No result is set here, so the caller gets whatever was set earlier, which is
        // RESULT_CANCELED if nothing was.
        activity.finish();
    }
}
