/*
 * Listens to a property animator and, when it ends, starts the given fade animation on the given
 * image view; the start, repeat and cancel callbacks do nothing.
 */
package app.tutorial.listeners;

import android.animation.Animator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import apace.mymedicalreports.tutorial.TutorialOrdinamentoFotoActivity;

/**
 * Once the card has been dragged into place, the hand starts its fade.
 */
public class OrderingEndListener implements Animator.AnimatorListener {
    public final ImageView imageView;
    public final AlphaAnimation fadeAnimation;

    public OrderingEndListener(TutorialOrdinamentoFotoActivity activity, ImageView imageView,
                               AlphaAnimation fadeAnimation) {
        this.imageView = imageView;
        this.fadeAnimation = fadeAnimation;
    }

    /**
     * onAnimationEnd is the only hook with work, so the fade starts once each time the animator
     * this listener is attached to ends.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.imageView.startAnimation(this.fadeAnimation);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
