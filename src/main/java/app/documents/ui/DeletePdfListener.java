/*
 * On click, removes one PDF path from a PdfAdapter, keeps it in removedPaths, updates the list and
 * shows the empty message if nothing is left.
 */
package app.documents.ui;

import android.view.View;

public final class DeletePdfListener implements View.OnClickListener {
    public final PdfAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The path taken out of pdfPaths is appended to removedPaths, not discarded.
        adapter.removedPaths.add(adapter.pdfPaths.remove(position));
        adapter.notifyItemRangeRemoved(position, 1);
        int size = adapter.pdfPaths.size();
        // Rebinding all remaining rows refreshes the positions stored in their listeners. Rows
        // after the removed index shift down by one.
        adapter.notifyItemRangeChanged(0, size);
        // The empty message shows once the last PDF is gone.
        if (adapter.getItemCount() == 0) {
            adapter.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public DeletePdfListener(PdfAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
