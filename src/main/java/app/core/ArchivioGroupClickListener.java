/*
 * Toggles a group in the archive's expandable list when its header is tapped. An open group
 * collapses; a closed group expands and is scrolled to.
 */
package app.core;

import android.view.View;
import android.widget.ExpandableListView;

import apace.mymedicalreports.ArchivioActivity;

public final class ArchivioGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final ArchivioActivity activity;

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View v, int groupPosition, long id) {
        if (expandableListView.isGroupExpanded(groupPosition)) {
            expandableListView.collapseGroup(groupPosition);
        } else {
            expandableListView.expandGroup(groupPosition);
            activity.expandableList.setSelectedGroup(groupPosition);
        }
        // Returning true consumes the click, so the list does not also apply its own expand or
        // collapse.
        return true;
    }

    public ArchivioGroupClickListener(ArchivioActivity activity) {
        super();
        this.activity = activity;
    }
}
