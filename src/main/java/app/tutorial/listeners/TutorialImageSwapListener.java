/*
 * Connects a property animator to two view fades in the category tutorial. When the animator
 * starts, the first image fades and the second image is made visible. When it ends, the second
 * image runs its own fade. Repeat and cancel do nothing, but Android calls onAnimationEnd after
 * onAnimationCancel, so a cancelled animator still triggers the second fade.
 */
package app.tutorial.listeners;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import apace.mymedicalreports.tutorial.TutorialRenDelCatActivity;

public class TutorialImageSwapListener implements Animator.AnimatorListener {
    public final ImageView imageView;
    public final AlphaAnimation fadeAnimation;
    public final ImageView secondImage;
    public final AlphaAnimation secondFade;

    public TutorialImageSwapListener(TutorialRenDelCatActivity activity, ImageView imageView,
                                     AlphaAnimation fadeAnimation, ImageView secondImage,
                                     AlphaAnimation secondFade) {
        this.imageView = imageView;
        this.fadeAnimation = fadeAnimation;
        this.secondImage = secondImage;
        this.secondFade = secondFade;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.imageView.startAnimation(this.fadeAnimation);
        // The second image is shown at the start, but its fade begins only when the animator ends.
        this.secondImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.secondImage.startAnimation(this.secondFade);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
