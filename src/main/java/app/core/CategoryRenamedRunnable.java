package app.core;

import android.app.Activity;
import android.widget.Toast;

import apace.mymedicalreports.R;

/**
 * At the end of the rename thread, display the toast, set the result to be looked at from homepage and finish the activity.
 */
public final class CategoryRenamedRunnable implements Runnable {
    public final CategoryInsertThread owner;
    public final String name;

    /**
     * Initialise the toast with strings resource and categories name.
     *
     * @param name  Category new name.
     * @param owner The calling thread for context.
     */
    public CategoryRenamedRunnable(final CategoryInsertThread owner, final String name) {
        this.owner = owner;
        this.name = name;
    }

    /**
     * Shows a toast naming the old and new category, reports RESULT_OK with no data, then closes
     * the screen.
     */
    @Override
    public void run() {
        String toastMsg = owner.activity.getResources().getString(R.string.catmod_toast_rinominata);
        // The format takes two arguments, the old name first and the new name second.
        toastMsg = String.format(toastMsg, owner.activity.originalName, name);
        Toast.makeText(owner.activity, toastMsg, Toast.LENGTH_SHORT).show();

        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
    }
}
