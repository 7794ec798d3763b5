/*
 * Enables the given menu item again when the animation it listens to ends. The Home argument is
 * accepted but not kept.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MenuItem;

import apace.mymedicalreports.Home;

public class HomeMenuItemAnimatorListener extends AnimatorListenerAdapter {
    public final MenuItem item;

    @Override
    public void onAnimationEnd(Animator animation) {
        item.setEnabled(true);
    }

    public HomeMenuItemAnimatorListener(Home home, MenuItem item) {
        this.item = item;
    }
}
