/*
 * Makes a card visible at full alpha as a view animation starts on it, so a card left hidden or
 * transparent is seen from the first frame; the other callbacks do nothing.
 */
package app.core;

import android.view.View;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import apace.mymedicalreports.NuovoDocumentoActivity;

/**
 * Listener for the show card animation, the twin of {@link HideCardAnimationListener}: it makes the card visible
 * again and restores its alpha when the animation starts.
 */
public class ShowCardAnimationListener implements Animation.AnimationListener {
    /**
     * The only state kept; the activity passed to the constructor is not stored.
     */
    public final CardView cardView;

    /**
     * Constructs the listener object.
     *
     * @param activity The calling activity.
     * @param cardView The CardView to show.
     */
    public ShowCardAnimationListener(NuovoDocumentoActivity activity, CardView cardView) {
        this.cardView = cardView;
    }

    /**
     * Make the view visible and restore its alpha, both reset by the hide listener.
     *
     * @param animation Animation parameter.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        // Done at the start rather than the end, otherwise the card would stay invisible for the
        // whole animation.
        cardView.setVisibility(View.VISIBLE);
        // 1 is fully opaque, whatever alpha the card had before.
        cardView.setAlpha(1);
    }

    /**
     * Does nothing.
     *
     * @param animation Animation parameter.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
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
