/*
 * Shows a check icon as its animation starts, so an icon hidden on other rows is visible while it
 * grows; the end and repeat callbacks do nothing.
 */
package app.documents.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Listener of the selected category's check icon animation: the icon, hidden on unselected rows, is shown as it
 * starts growing.
 */
public final class CheckIconAnimationListener implements Animation.AnimationListener {
    /**
     * Kept, but not read by any method here.
     */
    public final CategoryAdapter adapter;
    public final ImageView checkIcon;

    public CheckIconAnimationListener(CategoryAdapter adapter, ImageView checkIcon) {
        this.adapter = adapter;
        this.checkIcon = checkIcon;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Visibility is not reset at the end, so the icon stays shown after the animation.
        checkIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
