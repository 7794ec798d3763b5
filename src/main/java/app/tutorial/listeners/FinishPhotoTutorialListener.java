/*
 * Ends the photo-ordering tutorial activity with finish() when the view it is attached to is
 * clicked; it holds the activity reference for as long as the view keeps it.
 */
package app.tutorial.listeners;

import android.view.View;

import apace.mymedicalreports.tutorial.TutorialOrdinamentoFotoActivity;

public final class FinishPhotoTutorialListener implements View.OnClickListener {
    public final TutorialOrdinamentoFotoActivity activity;

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    public FinishPhotoTutorialListener(TutorialOrdinamentoFotoActivity activity) {
        this.activity = activity;
    }
}
