/*
 * Moves a card sideways to each value of a ValueAnimator; the activity argument is accepted but
 * not stored.
 */
package app.tutorial.listeners;

import android.animation.ValueAnimator;

import androidx.cardview.widget.CardView;

import apace.mymedicalreports.tutorial.TutorialOrdinamentoFotoActivity;

public class TutorialCardUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CardView card;

    public TutorialCardUpdateListener(TutorialOrdinamentoFotoActivity activity, CardView card) {
        this.card = card;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must yield Integers, as from ValueAnimator.ofInt; a float animator fails
        // this cast.
        int value = (int) animator.getAnimatedValue();
        card.setTranslationX(value);
    }
}
