/*
 * Handles a tap on a document row in the archive's expandable list. It finds the tapped
 * DocumentRecord through the activity's group list and its per-group children map, then opens
 * VisualizzaDocumentoActivity for that document with request code 10.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import apace.mymedicalreports.ArchivioActivity;
import apace.mymedicalreports.VisualizzaDocumentoActivity;

import app.model.DocumentRecord;

public final class ArchivioChildClickListener implements ExpandableListView.OnChildClickListener {
    public final ArchivioActivity activity;

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View v, int groupPosition, int childPosition, long id) {
        // The group position indexes groupRefs, and that group object is the key into
        // childrenByGroup, whose list is indexed by the child position.
        DocumentRecord document = this.activity.childrenByGroup.get(this.activity.groupRefs.get(groupPosition)).get(childPosition);
        Intent intent = new Intent(this.activity.getApplicationContext(), VisualizzaDocumentoActivity.class);
        intent.putExtra("docId", document.id);
        this.activity.startActivityForResult(intent, 10);
        // Returning true marks the click as handled.
        return true;
    }

    public ArchivioChildClickListener(ArchivioActivity activity) {
        super();
        this.activity = activity;
    }
}
