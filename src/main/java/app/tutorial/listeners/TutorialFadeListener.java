/*
 * Links two animations to the end of a third in the photo-ordering tutorial. When the watched
 * animation finishes, the image fade is restarted and the layout slide is started. Start and
 * repeat do nothing. The activity argument is not kept. Reusing the same AlphaAnimation instance
 * means each end restarts that one fade from its beginning.
 */
package app.tutorial.listeners;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import apace.mymedicalreports.tutorial.TutorialOrdinamentoFotoActivity;

public class TutorialFadeListener implements Animation.AnimationListener {
    public final ImageView imageView;
    public final AlphaAnimation fadeAnimation;
    public final ConstraintLayout layout;
    public final TranslateAnimation slideAnimation;

    public TutorialFadeListener(TutorialOrdinamentoFotoActivity activity, ImageView imageView,
                                AlphaAnimation fadeAnimation, ConstraintLayout layout,
                                TranslateAnimation slideAnimation) {
        this.imageView = imageView;
        this.fadeAnimation = fadeAnimation;
        this.layout = layout;
        this.slideAnimation = slideAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both start in the same callback, so the fade and the slide run at the same time rather
        // than one after the other.
        this.imageView.startAnimation(this.fadeAnimation);
        this.layout.startAnimation(this.slideAnimation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
