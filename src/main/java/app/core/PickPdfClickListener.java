package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import apace.mymedicalreports.GestionePdfActivity;
import apace.mymedicalreports.R;

/**
 * Create the intent to open the pdf file picker, doing so it checks at runtime for permission.
 */
public final class PickPdfClickListener implements View.OnClickListener {
    public final GestionePdfActivity activity;
    public final String[] permissions;

    /**
     * Constructor, store the activity and the permissions under check.
     *
     * @param activity         Pdf gallery activity.
     * @param needsPermissions Needed permissions specified in manifest.
     */
    public PickPdfClickListener(final GestionePdfActivity activity, final String[] needsPermissions) {
        this.activity = activity;
        this.permissions = needsPermissions;
    }

    /**
     * Both the permission request and the picker use the stored activity.
     */
    @Override
    public void onClick(View v) {
        boolean passedCheck = true;
        Context context = activity.getApplicationContext();

        // A null context or a null permissions array skips the check, leaving passedCheck true, so
        // the picker opens directly.
        if (context != null && permissions != null) {
            // Check for each of the permissions
            for (String permission : permissions) {
                // If one of them has not been granted, mark the function for failing, and break the checking cycle
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    passedCheck = false;
                    break;
                }
            }
        }

        if (!passedCheck) {
            // At least one permission was not granted, ask for permissions. The 1 is the request code that identifies this particular call.
            ActivityCompat.requestPermissions(activity, permissions, 1);
        } else {
            // Start the intent to pick the files
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Only openable PDF content is offered, and multiple selection is allowed, so one
            // result can carry several files.
            intent.setType("application/pdf");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.putExtra(Intent.EXTRA_TEXT, "");
            // Request code 30 identifies this pick in the activity's result handling. The chooser
            // title comes from resources.
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.pdfs_chooser_title)), 30);
        }
    }
}
