package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import apace.mymedicalreports.CreaCategoriaActivity;

/**
 * Listens for clicks, starts the category creation activity in response.
 */
public final class OpenCreateCategoryClickListener implements View.OnClickListener {
    public final Activity activity;

    /**
     * Construct the listener with the activity's context references.
     *
     * @param activity The actual activity.
     */
    public OpenCreateCategoryClickListener(final Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the category creation activity in response.
     *
     * @param view View.
     */
    @Override
    public void onClick(View view) {
        // Request code 1 identifies this launch in the caller's result handling. The intent uses
        // the tapped view's context, but the result goes to the stored activity.
        activity.startActivityForResult(new Intent(view.getContext(), CreaCategoriaActivity.class), 1);
    }
}
