/*
 * Drives one step of the photo-ordering tutorial's animation chain. When its animation starts, it
 * fades the image, puts one card back at startX, shifts a second card by offset and clears the
 * activity's isSwitchChecked flag. When the animation ends, it starts the given ValueAnimator.
 * Clearing the flag lets TutorialSlideThresholdListener fire its follow-up animator again on the
 * next pass.
 */
package app.tutorial.listeners;

import android.animation.ValueAnimator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import apace.mymedicalreports.tutorial.TutorialOrdinamentoFotoActivity;

public class TutorialCardSlideListener implements Animation.AnimationListener {
    public final TutorialOrdinamentoFotoActivity activity;
    public final ImageView imageView;
    public final AlphaAnimation fadeAnimation;
    public final CardView cardView;
    public final float startX;
    public final CardView card2;
    public final int offset;
    public final ValueAnimator animator;

    @Override
    public void onAnimationStart(Animation animation) {
        this.imageView.startAnimation(this.fadeAnimation);
        // setX places the first card at an absolute x position. The second card is moved relative
        // to its laid-out position by offset pixels.
        this.cardView.setX(this.startX);
        this.card2.setTranslationX(this.offset);
        // Resetting this flag re-arms the one-shot trigger in TutorialSlideThresholdListener.
        this.activity.isSwitchChecked = false;
    }

    public TutorialCardSlideListener(TutorialOrdinamentoFotoActivity activity, ImageView imageView,
                                     AlphaAnimation fadeAnimation, CardView cardView, float startX,
                                     CardView card2, int offset, ValueAnimator animator) {
        this.activity = activity;
        this.imageView = imageView;
        this.fadeAnimation = fadeAnimation;
        this.cardView = cardView;
        this.startX = startX;
        this.card2 = card2;
        this.offset = offset;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Starts the next animator only after this view animation has finished, so the steps run
        // one after another.
        this.animator.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
