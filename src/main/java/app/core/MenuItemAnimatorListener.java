/*
 * When the observed animation ends, it enables the given menu item once more. The Home argument
 * goes unused.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MenuItem;

import apace.mymedicalreports.Home;

public class MenuItemAnimatorListener extends AnimatorListenerAdapter {
    public final MenuItem item;

    @Override
    public void onAnimationEnd(Animator animation) {
        item.setEnabled(true);
    }

    public MenuItemAnimatorListener(Home home, MenuItem item) {
        this.item = item;
    }
}
