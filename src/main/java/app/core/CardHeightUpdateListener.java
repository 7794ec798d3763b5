/*
 * Animates a CardView's height. On each ValueAnimator frame it writes the animated value into the
 * card's layout height and requests a new layout.
 */
package app.core;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

public final class CardHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CardView card;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        FrameLayout frame = this.card;
        // The animator must produce Integer values, or this cast fails.
        Integer num = (Integer) valueAnimator.getAnimatedValue();
        frame.getLayoutParams().height = num.intValue();
        frame.requestLayout();
    }

    public CardHeightUpdateListener(CardView cardView) {
        super();
        this.card = cardView;
    }
}
