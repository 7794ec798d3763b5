/*
 * Chains two animations on the archive list. The list is disabled while the first animation runs;
 * when it ends, the stored second animation starts on the list.
 */
package app.core;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import apace.mymedicalreports.ArchivioActivity;

public class FadeAnimationListener implements Animation.AnimationListener {
    public final ArchivioActivity activity;
    public final AlphaAnimation animation;

    public FadeAnimationListener(ArchivioActivity activity, AlphaAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The list stays disabled until something enables it again, such as
        // ArchivioAnimationListener when its animation ends.
        activity.expandableList.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The stored field is used here, not the parameter that just finished, so the second
        // animation follows the first.
        activity.expandableList.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
