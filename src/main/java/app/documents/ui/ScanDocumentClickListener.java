/*
 * Opens the document viewer for one SearchAdapter row on click, handing over the row's id under
 * the "docId" key.
 */
package app.documents.ui;

import android.content.Intent;
import android.view.View;

import apace.mymedicalreports.VisualizzaDocumentoActivity;

public final class ScanDocumentClickListener implements View.OnClickListener {
    public final SearchAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        SearchAdapter adapter = this.owner;
        int pos = this.position;
        Intent intent = new Intent(view.getContext(), VisualizzaDocumentoActivity.class);
        // Reads the item when the click happens, using the position captured when the listener was
        // built.
        intent.putExtra("docId", adapter.items.get(pos).id);
        view.getContext().startActivity(intent);
    }

    public ScanDocumentClickListener(SearchAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
