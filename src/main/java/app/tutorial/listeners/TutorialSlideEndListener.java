/*
 * Starts a slide animation on a layout once a property animator finishes, in the photo-ordering
 * tutorial. The other callbacks do nothing, and the activity argument is not kept.
 */
package app.tutorial.listeners;

import android.animation.Animator;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import apace.mymedicalreports.tutorial.TutorialOrdinamentoFotoActivity;

public class TutorialSlideEndListener implements Animator.AnimatorListener {
    public final ConstraintLayout layout;
    public final TranslateAnimation slideAnimation;

    public TutorialSlideEndListener(TutorialOrdinamentoFotoActivity activity, ConstraintLayout layout,
                                    TranslateAnimation slideAnimation) {
        this.layout = layout;
        this.slideAnimation = slideAnimation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after a cancel as well, so the slide also starts when the
        // animator is cancelled.
        this.layout.startAnimation(this.slideAnimation);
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
