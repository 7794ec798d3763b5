/*
 * Runs on the UI thread after a deletion finishes: it shows a success toast, sets RESULT_OK and
 * closes the viewing screen.
 */
package app.core;

import android.app.Activity;
import android.widget.Toast;

import apace.mymedicalreports.R;

public final class DeleteFinishedNotifier implements Runnable {
    public final DeleteDocumentThread deleteTask;

    @Override
    public final void run() {
        // The activity is reached through the thread that posted this runnable, so no other
        // reference is needed.
        Toast.makeText(deleteTask.activity, deleteTask.activity.getResources().getString(R.string.visualizza_success_toast_elimina), Toast.LENGTH_SHORT).show();

        // RESULT_OK, so the caller sees a success result before this screen closes.
        deleteTask.activity.setResult(Activity.RESULT_OK);
        deleteTask.activity.finish();
    }

    public DeleteFinishedNotifier(DeleteDocumentThread deleteTask) {
        this.deleteTask = deleteTask;
    }
}
