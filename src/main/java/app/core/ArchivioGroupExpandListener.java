/*
 * Records each expanded group's position in the activity's selectedPositions, which
 * ArchivioExpandRunnable reads to re-expand the same groups after a refresh.
 */
package app.core;

import android.widget.ExpandableListView;

import apace.mymedicalreports.ArchivioActivity;

public final class ArchivioGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final ArchivioActivity activity;

    @Override
    public final void onGroupExpand(int groupPosition) {
        this.activity.selectedPositions.add(Integer.valueOf(groupPosition));
    }

    public ArchivioGroupExpandListener(ArchivioActivity activity) {
        super();
        this.activity = activity;
    }
}
