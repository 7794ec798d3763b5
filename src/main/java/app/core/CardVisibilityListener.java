/*
 * Applies each animated Integer as the CardView's layout height, and hides the card as INVISIBLE
 * once that height reaches 2 or less.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

public final class CardVisibilityListener implements ValueAnimator.AnimatorUpdateListener {
    public final CardView card;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        FrameLayout frame = this.card;
        Integer num = (Integer) valueAnimator.getAnimatedValue();
        frame.getLayoutParams().height = num.intValue();
        frame.requestLayout();
        // Heights above 2 keep the card visible: at 40 it returns early, while at 2 or 0 the card
        // is hidden.
        if (num.intValue() > 2) {
            return;
        }
        frame.setVisibility(View.INVISIBLE);
    }

    public CardVisibilityListener(CardView cardView) {
        super();
        this.card = cardView;
    }
}
