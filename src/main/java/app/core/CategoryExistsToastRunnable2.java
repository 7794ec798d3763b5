package app.core;

import android.widget.Toast;

import apace.mymedicalreports.R;

/**
 * Error handler of the rename thread, it shows a toast saying that a category with that name already exists.
 */
public final class CategoryExistsToastRunnable2 implements Runnable {
    public final CategoryInsertThread owner;

    /**
     * Construct the runnable with reference to the thread.
     *
     * @param owner The calling thread for context.
     */
    public CategoryExistsToastRunnable2(final CategoryInsertThread owner) {
        this.owner = owner;
    }

    /**
     * Show the Toast.
     */
    @Override
    public void run() {
        // Only shows the toast; the activity stays open so another name can be entered.
        Toast.makeText(owner.activity.getApplicationContext(), owner.activity.getResources().getString(R.string.creacategoria_error_toast_esistegia), Toast.LENGTH_SHORT).show();
    }
}
