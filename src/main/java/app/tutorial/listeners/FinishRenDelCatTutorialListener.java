/*
 * Calls finish() on the category tutorial activity when the attached view is clicked; it keeps the
 * activity reference as long as the view holds the listener.
 */
package app.tutorial.listeners;

import android.view.View;

import apace.mymedicalreports.tutorial.TutorialRenDelCatActivity;

public final class FinishRenDelCatTutorialListener implements View.OnClickListener {
    public final TutorialRenDelCatActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public FinishRenDelCatTutorialListener(TutorialRenDelCatActivity activity) {
        this.activity = activity;
    }
}
