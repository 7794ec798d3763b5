package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import apace.mymedicalreports.CreaCategoriaActivity;
import apace.mymedicalreports.R;

/**
 * Listener that checks for a non-empty category name and starts the creation thread to save the new item.
 */
public final class CategoryNameSaveListener implements View.OnClickListener {
    public final CreaCategoriaActivity creationActivity;
    public final EditText nameField;
    public final Activity activity;

    /**
     * Constructor, save reference to creation activity, name input and current activity.
     *
     * @param creationActivity Creation activity.
     * @param nameField The name input.
     * @param activity  The current activity.
     */
    public CategoryNameSaveListener(final CreaCategoriaActivity creationActivity, final EditText nameField, Activity activity) {
        this.creationActivity = creationActivity;
        this.nameField = nameField;
        this.activity = activity;
    }

    /**
     * Show an error if the name is empty, otherwise start the thread that creates the category.
     *
     * @param view Calling view.
     */
    @Override
    public void onClick(View view) {
        // A name made only of whitespace counts as empty. A null field also gets the toast instead
        // of throwing.
        if (nameField == null || nameField.getText().toString().trim().equals("")) {
            Toast.makeText(activity, creationActivity.getString(R.string.creacategoria_error_toast_nomevuoto), Toast.LENGTH_SHORT).show();
        } else {
            // The thread receives the field, not the trimmed text. Every tap with a non-blank name
            // starts a new thread.
            new CreateCategoryThread(creationActivity, nameField, activity).start();
        }
    }
}
