/*
 * Listens to a view Animation without acting on any of its callbacks; it only holds the activity
 * it was made with.
 */
package app.tutorial.listeners;

import android.view.animation.Animation;

import apace.mymedicalreports.tutorial.TutorialOrdinamentoFotoActivity;

/**
 * Listener of the hand's fade in. The next step of the sequence is started by
 * TutorialCardSlideListener when the slide in ends, so nothing follows from here.
 */
public class OrderingFirstAnimationListener implements Animation.AnimationListener {
    /**
     * Held for as long as this listener is, which keeps the activity reachable while an animation
     * references the listener.
     */
    public final TutorialOrdinamentoFotoActivity activity;

    public OrderingFirstAnimationListener(TutorialOrdinamentoFotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
