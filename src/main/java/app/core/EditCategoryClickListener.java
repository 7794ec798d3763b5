package app.core;

import android.view.View;

import apace.mymedicalreports.EliminaRinominaCategoriaActivity;

/**
 * Listen to clicks on the delete or change name button.
 */
public final class EditCategoryClickListener implements View.OnClickListener {
    public final EliminaRinominaCategoriaActivity activity;

    /**
     * Constructor, store a copy of the details activity.
     *
     * @param activity The activity.
     */
    public EditCategoryClickListener(final EliminaRinominaCategoriaActivity activity) {
        this.activity = activity;
    }

    /**
     * On the first tap switch the views to the confirmation state, on the second start the deletion thread.
     *
     * @param view Calling view.
     */
    @Override
    public void onClick(View view) {
        // Deletion is a two-tap confirm. The first tap only swaps views and sets deleteMode;
        // deletion starts only on a tap that finds deleteMode already true.
        if (activity.deleteMode) {
            new DeleteCategoryThread(activity).start();
        } else {
            // deleteMode is set together with the view swap, so the next tap takes the delete
            // branch.
            activity.hintLayout.setVisibility(View.GONE);
            activity.goBackButton.setVisibility(View.VISIBLE);
            activity.deleteMode = true;
            activity.deleteInfoLayout.setVisibility(View.VISIBLE);
            activity.renameButton.setVisibility(View.GONE);
        }
    }
}
