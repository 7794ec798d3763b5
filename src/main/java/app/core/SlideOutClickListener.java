package app.core;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import apace.mymedicalreports.NuovoDocumentoActivity;

/**
 * Create the Animation object to slide out the date that has just been selected,
 * set the two animations to the views and start the slide.
 */
public final class SlideOutClickListener implements View.OnClickListener {
    public final NuovoDocumentoActivity activity;

    /**
     * Constructor.
     *
     * @param activity {@link NuovoDocumentoActivity}.
     */
    public SlideOutClickListener(final NuovoDocumentoActivity activity) {
        this.activity = activity;
    }

    /**
     * Method triggered by the button to remove the date.
     * Create and set the animations on the views and start them.
     *
     * @param v View.
     */
    @Override
    public void onClick(View v) {
        // Reset the date value on the document
        activity.document.examDate = null;

        // Create the two animation objects
        TranslateAnimation slideInAnimate = new TranslateAnimation(0, 0, -200, 0);
        // Both animations move only vertically, by 200 px. The out animation goes from 0 to -200
        // (upwards); the in animation goes from -200 back to 0.
        TranslateAnimation slideOutAnimate = new TranslateAnimation(0, 0, 0, -200);

        // Set the duration and interpolation
        slideInAnimate.setDuration(300);
        // The view decelerates on the way in and accelerates on the way out. Both take 300 ms, so
        // the swap reads as a single motion.
        slideInAnimate.setInterpolator(new DecelerateInterpolator());
        slideOutAnimate.setDuration(300);
        slideOutAnimate.setInterpolator(new AccelerateInterpolator());

        // Set a transition listener to activate the buttons and set the other view visibility at the end of the animation
        slideOutAnimate.setAnimationListener(new ShowFormAnimationListener(activity, slideInAnimate));

        // Start the animation on the date selected view
        activity.dateSetLayout.startAnimation(slideOutAnimate);
    }
}
