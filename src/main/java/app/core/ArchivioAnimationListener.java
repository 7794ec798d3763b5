/*
 * Re-enables the archive activity's expandable list when an animation ends; the start and repeat
 * callbacks do nothing.
 */
package app.core;

import android.view.animation.Animation;

import apace.mymedicalreports.ArchivioActivity;

public class ArchivioAnimationListener implements Animation.AnimationListener {
    public final ArchivioActivity activity;

    public ArchivioAnimationListener(ArchivioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This undoes a setEnabled(false) made when an animation starts, as FadeAnimationListener
        // does, so the list accepts input again.
        activity.expandableList.setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
