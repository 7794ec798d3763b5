/*
 * Runs off the UI thread to save a new category named from the text field, unless one with that
 * name already exists. On success it sets a result carrying extra "creato" = true and closes the
 * current screen. On a duplicate it posts a toast runnable back to the UI thread.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import apace.mymedicalreports.CreaCategoriaActivity;
import apace.mymedicalreports.database.AppDatabase;

import app.model.DocumentRef;

public class CreateCategoryThread extends Thread {

    public final CreaCategoriaActivity activity;
    public final EditText editText;
    public final Activity currentActivity;

    public CreateCategoryThread(CreaCategoriaActivity activity, EditText editText, Activity currentActivity) {
        this.activity = activity;
        this.editText = editText;
        this.currentActivity = currentActivity;
    }

    @Override
    public void run() {
        DocumentRef category = new DocumentRef();
        category.name = editText.getText().toString().trim();
        // The lookup uses the upper-cased name, while the stored name keeps its case. For example,
        // input "  Blood " is stored as "Blood" and checked as "BLOOD".
        if (!AppDatabase.getInstance().getCategoriaDao().existsByName(category.name.toUpperCase())) {
            AppDatabase.getInstance().getCategoriaDao().insert(category);
            Intent result = new Intent();
            result.putExtra("creato", true);
            // The caller receives RESULT_FIRST_USER, not RESULT_OK, when a category is created.
            currentActivity.setResult(Activity.RESULT_FIRST_USER, result);
            currentActivity.finish();
        } else {
            activity.runOnUiThread(new CategoryExistsToastRunnable(this, currentActivity));
        }
    }
}
