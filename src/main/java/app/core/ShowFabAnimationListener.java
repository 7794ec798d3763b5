/*
 * Starts a ScaleAnimation on the activity's pdfCountCard when the PDF button's Animator begins, so
 * the card grows back together with the button.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.ScaleAnimation;

import apace.mymedicalreports.NuovoDocumentoActivity;

/**
 * Listener of the PDF button's show animation: the PDF counter card on the button grows back with it.
 */
public class ShowFabAnimationListener extends AnimatorListenerAdapter {
    /**
     * pdfCountCard is looked up on each start, so a card replaced after construction is still the
     * one animated.
     */
    public final NuovoDocumentoActivity activity;
    public final ScaleAnimation animation;

    /**
     * Constructs the listener object.
     *
     * @param activity  The document activity.
     * @param animation The grow animation to play on the counter card.
     */
    public ShowFabAnimationListener(NuovoDocumentoActivity activity, ScaleAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    /**
     * Starts the grow on the counter card as the button starts showing.
     *
     * @param animator Animator parameter.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        // The two animations start together but are not linked; each keeps the duration its
        // builder gave it.
        activity.pdfCountCard.startAnimation(this.animation);
    }
}
