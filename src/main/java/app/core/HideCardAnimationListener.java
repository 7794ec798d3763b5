package app.core;

import android.view.View;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;

import apace.mymedicalreports.NuovoDocumentoActivity;

/**
 * Listener for the hide card animation, it store a reference of the view that needs to be close and set its visibility to GONE.
 */
public class HideCardAnimationListener implements Animation.AnimationListener {
    public final CardView cardView;

    /**
     * Constructs the listener object.
     *
     * @param activity The calling activity.
     * @param cardView The CardView to hide.
     */
    public HideCardAnimationListener(NuovoDocumentoActivity activity, CardView cardView) {
        // The activity argument is accepted but not stored; only the card is kept.
        this.cardView = cardView;
    }

    /**
     * Does nothing.
     *
     * @param animation Animation parameter.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Make the view gone and zero its alpha.
     *
     * @param animation Animation parameter.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Both visibility and alpha are reset, so code that shows the card again must restore
        // alpha to 1 as well as visibility.
        cardView.setVisibility(View.GONE);
        cardView.setAlpha(0);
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
