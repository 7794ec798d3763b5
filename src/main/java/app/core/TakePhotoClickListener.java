package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import apace.mymedicalreports.NuovoDocumentoActivity;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.Intents;
import pl.aprilapps.easyphotopicker.MediaFile;

import java.io.File;
import java.io.IOException;

/**
 * Start the easy_image function to take a photo, check permission at runtime first.
 */
public final class TakePhotoClickListener implements View.OnClickListener {
    public final NuovoDocumentoActivity activity;
    public final Activity hostActivity;

    /**
     * Construct the click listener on the document activity.
     *
     * @param activity     {@link NuovoDocumentoActivity}.
     * @param hostActivity {@link Activity}.
     */
    public TakePhotoClickListener(final NuovoDocumentoActivity activity, final Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    /**
     * Method invoked when the user taps the camera button.
     *
     * @param v The view.
     */
    @Override
    public void onClick(View v) {
        // All three permissions must be granted before capture. If any one is missing, the full
        // set is requested.
        String[] neededPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        boolean passedCheck = true;
        Context context = activity.getApplicationContext();

        // With a null context no check runs, so passedCheck stays true and capture proceeds.
        if (context != null) {
            // Check for each of the permissions
            for (String permission : neededPermissions) {
                // If one of them has not been granted, mark the function for failing, and break the checking cycle
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    passedCheck = false;
                    break;
                }
            }
        }

        if (!passedCheck) {
            // At least one permission was not granted, ask for permissions. The 1 is the request code that identifies this particular call.
            ActivityCompat.requestPermissions(hostActivity, neededPermissions, 1);
        } else {
            // Start the image capture intent, the photo is written to a temporary file in the cache directory
            EasyImage easyImage = activity.easyImage;
            easyImage.cleanup();
            try {
                Context pickerContext = easyImage.context;
                // mkdirs' result is not checked; if the directory is still missing, createTempFile
                // throws IOException and lands in the catch.
                File cacheDir = new File(pickerContext.getCacheDir(), "EasyImage");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                File photoFile = File.createTempFile("ei_" + System.currentTimeMillis(), ".jpg", cacheDir);
                // The authority is the package name plus ".easyphotopicker.fileprovider". It must
                // equal the provider authority declared in the manifest, or getUriForFile throws
                // IllegalArgumentException.
                Uri photoUri = FileProvider.getUriForFile(pickerContext,
                        pickerContext.getApplicationContext().getPackageName() + ".easyphotopicker.fileprovider", photoFile);
                easyImage.lastCameraFile = new MediaFile(photoUri, photoFile);
                easyImage.saveState();
                Intent intent = Intents.createChooserIntent(hostActivity, easyImage.chooserTitle, easyImage.chooserType,
                        easyImage.lastCameraFile.getUri(), easyImage.allowMultiple);
                // The capture result comes back with request code 34963, so the result handler
                // must test for that number.
                hostActivity.startActivityForResult(intent, 34963);
            } catch (IOException exception) {
                // On IOException no activity is started. The trace is printed and easyImage.cleanup() is
                // called again.
                exception.printStackTrace();
                easyImage.cleanup();
            }
        }
    }
}
