/*
 * Plays a ScaleAnimation on the activity's pdfCountCard when the PDF button's Animator starts, so
 * the card shrinks together with the button.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.ScaleAnimation;

import apace.mymedicalreports.NuovoDocumentoActivity;

/**
 * Listener of the PDF button's hide animation: the PDF counter card on the button shrinks with it.
 */
public class HideFabAnimationListener extends AnimatorListenerAdapter {
    /**
     * Its pdfCountCard is read at each start, not when the listener is built.
     */
    public final NuovoDocumentoActivity activity;
    public final ScaleAnimation animation;

    /**
     * Constructs the listener object.
     *
     * @param activity  The document activity.
     * @param animation The shrink animation to play on the counter card.
     */
    public HideFabAnimationListener(NuovoDocumentoActivity activity, ScaleAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    /**
     * Starts the shrink on the counter card as the button starts hiding.
     *
     * @param animator Animator parameter.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        // Only the start is handled; the end and the other callbacks of AnimatorListenerAdapter
        // stay empty.
        activity.pdfCountCard.startAnimation(this.animation);
    }
}
