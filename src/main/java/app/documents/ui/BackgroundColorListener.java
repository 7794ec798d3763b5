/*
 * Copies each frame of a color ValueAnimator onto a ConstraintLayout's background; CategoryAdapter
 * uses it to fade a selected row.
 */
package app.documents.ui;

import android.animation.ValueAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ConstraintLayout layout;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be an Integer color, as ArgbEvaluator gives; any other type
        // fails the cast.
        this.layout.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }

    public BackgroundColorListener(ConstraintLayout layout) {
        this.layout = layout;
    }
}
