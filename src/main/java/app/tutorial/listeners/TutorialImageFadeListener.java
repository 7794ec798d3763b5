/*
 * Part of the category tutorial. As its animation begins, it starts an image fade. When it ends,
 * it starts a ValueAnimator and collapses a second image to 1 pixel wide before hiding it. The
 * activity argument is not stored. Repeats are ignored.
 */
package app.tutorial.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import apace.mymedicalreports.tutorial.TutorialRenDelCatActivity;

public class TutorialImageFadeListener implements Animation.AnimationListener {
    public final ImageView imageView;
    public final AlphaAnimation fadeAnimation;
    public final ValueAnimator animator;
    public final ImageView hiddenImage;

    public TutorialImageFadeListener(TutorialRenDelCatActivity activity, ImageView imageView,
                                     AlphaAnimation fadeAnimation, ValueAnimator animator,
                                     ImageView hiddenImage) {
        this.imageView = imageView;
        this.fadeAnimation = fadeAnimation;
        this.animator = animator;
        this.hiddenImage = hiddenImage;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.animator.start();
        // Setting the width only changes the params; requestLayout is what applies it. INVISIBLE
        // still reserves that 1-pixel slot in the layout.
        this.hiddenImage.getLayoutParams().width = 1;
        this.hiddenImage.requestLayout();
        this.hiddenImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The fade begins together with the watched animation, so both run side by side.
        this.imageView.startAnimation(this.fadeAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
