package app.core;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import apace.mymedicalreports.NuovoDocumentoActivity;

/**
 * Listener for the animation that hides the selected date, when it ends it starts the in animation on the
 * update date ui and switches the views visibility.
 */
public class ShowFormAnimationListener implements Animation.AnimationListener {
    public final NuovoDocumentoActivity activity;
    /**
     * The stored animation is the slide-in for dateUnsetLayout. It plays only after the slide-out
     * this listener watches has finished.
     */
    public final TranslateAnimation animation;

    /**
     * Constructs the listener object, store the animation to start when the other finishes.
     *
     * @param activity     The activity.
     * @param slideInBtnAn The animation to be set when the out animation of the date set ends.
     */
    public ShowFormAnimationListener(final NuovoDocumentoActivity activity, final TranslateAnimation slideInBtnAn) {
        this.activity = activity;
        this.animation = slideInBtnAn;
    }

    /**
     * Disables the two buttons to change the date that otherwise can be tapped while the date remove animation is
     * playing.
     *
     * @param animation Animation parameter.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        activity.changeDateButton.setEnabled(false);
        activity.removeDateButton.setEnabled(false);
    }

    /**
     * Starts the animation on the update date label, switch the GUI visibility of the views, restores the buttons
     * enable property.
     *
     * @param animation Animation parameter.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // The slide-in starts and the unset layout becomes visible before the set layout is
        // hidden. The buttons are re-enabled only here, so the date cannot be changed while the
        // slide-out runs.
        activity.dateUnsetLayout.startAnimation(this.animation);
        activity.dateUnsetLayout.setVisibility(View.VISIBLE);
        activity.dateSetLayout.setVisibility(View.GONE);
        activity.changeDateButton.setEnabled(true);
        activity.removeDateButton.setEnabled(true);
    }

    /**
     * Does nothing.
     *
     * @param animation Animation parameter.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
