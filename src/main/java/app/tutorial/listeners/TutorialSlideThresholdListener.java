/*
 * Moves a card with each animated value. The first time the value goes past threshold, it starts a
 * second animator. The activity's isSwitchChecked flag records that it has fired.
 * TutorialCardSlideListener clears the flag, so each pass can fire once.
 */
package app.tutorial.listeners;

import android.animation.ValueAnimator;

import androidx.cardview.widget.CardView;

import apace.mymedicalreports.tutorial.TutorialOrdinamentoFotoActivity;

public class TutorialSlideThresholdListener implements ValueAnimator.AnimatorUpdateListener {
    public final TutorialOrdinamentoFotoActivity activity;
    public final CardView card;
    public final int threshold;
    /**
     * The follow-up animator, separate from the one that delivers updates to this listener.
     */
    public final ValueAnimator animator;

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int value = (int) animator.getAnimatedValue();
        card.setTranslationX(value);

        // The test is strictly greater: with threshold 100, a value of 100 does not fire and 101
        // does. Later frames skip because the flag is then set.
        if (value > threshold && !activity.isSwitchChecked) {
            // Uses the field through this, not the parameter of the same name, which is the
            // animator reporting the update.
            this.animator.start();
            activity.isSwitchChecked = true;
        }
    }

    public TutorialSlideThresholdListener(TutorialOrdinamentoFotoActivity activity, CardView card, int threshold,
                                          ValueAnimator animator) {
        this.activity = activity;
        this.card = card;
        this.threshold = threshold;
        this.animator = animator;
    }
}
