/*
 * Sets an image's layout width to each integer value of a ValueAnimator. It requests a new layout
 * every frame, because changing LayoutParams alone does not re-measure the view.
 */
package app.tutorial.listeners;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import apace.mymedicalreports.tutorial.TutorialRenDelCatActivity;

public class TutorialImageWidthListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView imageView;

    public TutorialImageWidthListener(TutorialRenDelCatActivity activity, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Values must be Integers; for example, ofInt(200, 1) narrows the image from 200 pixels to
        // 1.
        int value = (int) animator.getAnimatedValue();
        imageView.getLayoutParams().width = value;
        imageView.requestLayout();
    }
}
