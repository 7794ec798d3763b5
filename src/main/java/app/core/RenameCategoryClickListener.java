package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import apace.mymedicalreports.EliminaRinominaCategoriaActivity;
import apace.mymedicalreports.R;

/**
 * Listen to clicks on the rename button.
 */
public final class RenameCategoryClickListener implements View.OnClickListener {
    public final EliminaRinominaCategoriaActivity activity;

    /**
     * Constructor, store a copy of the details activity.
     *
     * @param activity The activity.
     */
    public RenameCategoryClickListener(final EliminaRinominaCategoriaActivity activity) {
        this.activity = activity;
    }

    /**
     * On the first tap switch the views to the rename state, on the second validate the new name and start the rename thread.
     *
     * @param view Calling view.
     */
    @Override
    public void onClick(View view) {
        // Same two-tap pattern as deletion. The first tap enters rename mode and fills the field
        // with the current name; the second tap validates and saves.
        if (activity.renameMode) {
            // Remove white spaces from new name
            String newName = activity.renameEditText.getText().toString().trim();

            // The field is rewritten only when trimming changed the text, with the cursor moved to
            // the end. For example, "  Lab " becomes "Lab" with the cursor at 3.
            if (!newName.equals(activity.renameEditText.getText().toString())) {
                activity.renameEditText.setText(newName);
                activity.renameEditText.setSelection(newName.length());
            }

            // Check if the new name has changed
            if (!activity.originalName.equals(newName)) {
                // Check if it is an empty string
                if (newName.equals("")) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.creacategoria_error_toast_nomevuoto), Toast.LENGTH_SHORT).show();
                } else {
                    // The thread receives the trimmed name.
                    new CategoryInsertThread(activity, newName).start();
                }
            } else {
                // A name equal to the original after trimming closes the screen with
                // RESULT_CANCELED and does not save.
                Toast.makeText(activity, activity.getResources().getString(R.string.catmod_toast_rinomina_nochange), Toast.LENGTH_SHORT).show();
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        } else {
            activity.hintLayout.setVisibility(View.GONE);
            activity.goBackButton.setVisibility(View.VISIBLE);
            activity.renameMode = true;
            activity.renameLayout.setVisibility(View.VISIBLE);
            activity.deleteButton.setVisibility(View.GONE);
            activity.renameEditText.setText(activity.originalName);
            activity.renameEditText.requestFocus();
        }
    }
}
