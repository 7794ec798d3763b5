/*
 * On click, removes one photo path from a PhotoAdapter, records it in removedPhotos, updates the
 * grid and shows the empty message if no photo remains.
 */
package app.documents.ui;

import android.view.View;

public final class DeletePhotoListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The removed path goes to removedPhotos in the order deletions happen.
        adapter.removedPhotos.add(adapter.photoPaths.remove(position));
        adapter.notifyItemRangeRemoved(position, 1);
        int size = adapter.photoPaths.size();
        // Every remaining row is rebound so that its open and delete listeners pick up its new
        // index after the shift.
        adapter.notifyItemRangeChanged(0, size);
        // The empty message shows once the last photo is gone.
        if (adapter.getItemCount() == 0) {
            adapter.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public DeletePhotoListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
