/*
 * Shows a short toast on the given activity with the creacategoria_error_toast_esistegia string.
 * The text is taken from the resources of the owning CreateCategoryThread's activity.
 */
package app.core;

import android.app.Activity;
import android.widget.Toast;

import apace.mymedicalreports.R;

public final class CategoryExistsToastRunnable implements Runnable {
    public final CreateCategoryThread owner;
    public final Activity activity;

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.owner.activity.getResources().getString(R.string.creacategoria_error_toast_esistegia), Toast.LENGTH_SHORT).show();
    }

    public CategoryExistsToastRunnable(CreateCategoryThread thread, Activity activity) {
        super();
        this.owner = thread;
        this.activity = activity;
    }
}
