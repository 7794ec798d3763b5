/*
 * Refreshes the archive's expandable list by reattaching the adapter, keeping the first visible
 * row, re-expanding the groups remembered in selectedPositions and setting the empty label from
 * the group count. When the list has groups and the initialized flag is not set, it also starts a
 * fade-out on the list whose listener is handed the fade-in.
 */
package app.core;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import apace.mymedicalreports.ArchivioActivity.AdapterUpdater;

import java.util.Iterator;

public final class ArchivioExpandRunnable implements Runnable {
    public final AdapterUpdater updater;

    @Override
    public final void run() {
        // The first visible row is captured before the adapter is set again, so that setSelection
        // below can return the list to the same row.
        int scrollPos = updater.activity.expandableList.getFirstVisiblePosition();
        updater.activity.expandableList.setAdapter(updater.activity.adapter);
        updater.activity.adapter.notifyDataSetChanged();
        updater.activity.expandableList.setSelection(scrollPos);
        if (updater.activity.adapter.getGroupCount() > 0) {
            // initialized suppresses the fade once and is then cleared, so the next refresh
            // fades again.
            if (updater.activity.initialized) {
                updater.activity.initialized = false;
            } else {
                AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
                fadeIn.setDuration(300);
                fadeIn.setInterpolator(new DecelerateInterpolator());
                fadeIn.setFillAfter(true);
                fadeIn.setAnimationListener(new ArchivioAnimationListener(updater.activity));
                // Only fadeOut is started on the list here. fadeIn is passed to
                // FadeAnimationListener on fadeOut rather than started directly.
                android.view.animation.AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.3f);
                fadeOut.setDuration(200);
                fadeOut.setFillAfter(true);
                fadeOut.setAnimationListener(new FadeAnimationListener(updater.activity, fadeIn));
                updater.activity.expandableList.startAnimation(fadeOut);
            }
            // The group expand and collapse listeners add and remove entries in selectedPositions.
            // Expanding each stored position restores the groups that were open before the adapter
            // was set again.
            Iterator<Integer> it = updater.activity.selectedPositions.iterator();
            while (it.hasNext()) {
                updater.activity.expandableList.expandGroup(it.next().intValue());
            }
            // The empty label is hidden whenever at least one group exists, whether or not the
            // fade ran.
            updater.activity.emptyLabel.setVisibility(View.GONE);
        } else {
            updater.activity.emptyLabel.setVisibility(View.VISIBLE);
        }
    }

    public ArchivioExpandRunnable(AdapterUpdater updater) {
        super();
        this.updater = updater;
    }
}
