package app.core;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import apace.mymedicalreports.R;

/**
 * At the end of the delete thread, display the toast, set the result to be looked at from homepage and finish the activity.
 */
public final class CategoryDeletedRunnable implements Runnable {
    public final DeleteCategoryThread owner;

    /**
     * Construct the runnable with reference to the delete thread.
     *
     * @param owner The calling thread for context.
     */
    public CategoryDeletedRunnable(final DeleteCategoryThread owner) {
        this.owner = owner;
    }

    /**
     * Show the toast with the category name, return the category position to the calling activity and finish.
     */
    @Override
    public void run() {
        // The format takes one argument: the category name as it was before deletion.
        String toastMsg = owner.activity.getResources().getString(R.string.catmod_toast_eliminata);
        toastMsg = String.format(toastMsg, owner.activity.originalName);
        Toast.makeText(owner.activity, toastMsg, Toast.LENGTH_SHORT).show();

        Intent resultIntent = new Intent();
        // The cartPos received at launch is returned unchanged, or -1 if the launching intent
        // carried none, so the caller can locate the removed row.
        resultIntent.putExtra("cartPos", owner.activity.getIntent().getIntExtra("cartPos", -1));

        owner.activity.setResult(Activity.RESULT_OK, resultIntent);
        owner.activity.finish();
    }
}
