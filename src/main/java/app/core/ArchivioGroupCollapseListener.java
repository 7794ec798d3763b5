/*
 * Removes a collapsed group's position from the activity's selectedPositions, so
 * ArchivioExpandRunnable no longer re-expands it.
 */
package app.core;

import android.widget.ExpandableListView;

import apace.mymedicalreports.ArchivioActivity;

public final class ArchivioGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    public final ArchivioActivity activity;

    @Override
    public final void onGroupCollapse(int groupPosition) {
        // The position is boxed so that remove matches it as a value.
        this.activity.selectedPositions.remove(Integer.valueOf(groupPosition));
    }

    public ArchivioGroupCollapseListener(ArchivioActivity activity) {
        super();
        this.activity = activity;
    }
}
