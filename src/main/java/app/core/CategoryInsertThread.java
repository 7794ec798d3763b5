/*
 * Renames a category on its own thread. If a category with the new name already exists, it posts
 * CategoryExistsToastRunnable2 to the activity; otherwise it renames the activity's categoryId and
 * posts CategoryRenamedRunnable with the name.
 */
package app.core;

import apace.mymedicalreports.EliminaRinominaCategoriaActivity;
import apace.mymedicalreports.database.AppDatabase;

public class CategoryInsertThread extends Thread {
    public final EliminaRinominaCategoriaActivity activity;
    public final String name;

    @Override
    public void run() {
        // The existence check uses the upper-cased name, while the rename stores the name as
        // given.
        if (AppDatabase.getInstance().getCategoriaDao().categoryExists(this.name.toUpperCase())) {
            this.activity.runOnUiThread(new CategoryExistsToastRunnable2(this));
            return;
        }
        AppDatabase.getInstance().getCategoriaDao().renameCategory(this.name, this.activity.categoryId);
        this.activity.runOnUiThread(new CategoryRenamedRunnable(this, name));
    }

    public CategoryInsertThread(EliminaRinominaCategoriaActivity activity, String name) {
        super();
        this.activity = activity;
        this.name = name;
    }
}
