/*
 * Opens the document viewer for one RecentAdapter row when that row is clicked. It passes the
 * row's id as the "docId" extra, using the position captured when the listener was made.
 */
package app.documents.ui;

import android.content.Intent;
import android.view.View;

import apace.mymedicalreports.VisualizzaDocumentoActivity;

public final class ArchiveDocumentClickListener implements View.OnClickListener {
    public final RecentAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        RecentAdapter adapter = this.owner;
        int pos = this.position;
        Intent intent = new Intent(view.getContext(), VisualizzaDocumentoActivity.class);
        // The item is read when the click happens, so this is whatever the list holds at the
        // captured position at that moment, not necessarily the item that was bound.
        intent.putExtra("docId", adapter.items.get(pos).id);
        view.getContext().startActivity(intent);
    }

    public ArchiveDocumentClickListener(RecentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
