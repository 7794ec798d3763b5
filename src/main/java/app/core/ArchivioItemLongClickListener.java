/*
 * On a long press in the archive list, turns the flat row position into a packed group/child
 * position. Only for group headers, it opens EliminaRinominaCategoriaActivity with the category's
 * name, id and group position, using request code 11.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import apace.mymedicalreports.ArchivioActivity;
import apace.mymedicalreports.EliminaRinominaCategoriaActivity;

public final class ArchivioItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final ArchivioActivity activity;

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterView, View v, int position, long id) {
        // The row position counts headers and children alike, so it has to be unpacked. For
        // example, if group 0 is expanded with two children, row 3 is the header of group 1.
        long group = activity.expandableList.getExpandableListPosition(position);
        int itemType = ExpandableListView.getPackedPositionType(group);
        int groupPosition = ExpandableListView.getPackedPositionGroup(group);
        if (itemType == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            Intent i = new Intent(activity.getApplicationContext(), EliminaRinominaCategoriaActivity.class);
            i.putExtra("nomeOriginale", activity.groupRefs.get(groupPosition).name);
            i.putExtra("idCat", activity.groupRefs.get(groupPosition).id);
            i.putExtra("cartPos", groupPosition);
            activity.startActivityForResult(i, 11);
        }
        // Returns true for child rows too, so a long press on a child row is consumed without
        // opening anything.
        return true;
    }

    public ArchivioItemLongClickListener(ArchivioActivity activity) {
        super();
        this.activity = activity;
    }
}
