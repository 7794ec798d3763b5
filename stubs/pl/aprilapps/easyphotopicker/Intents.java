// Stand-in for the image picker library's Intents: builds the chooser Intent (internal in the library).
package pl.aprilapps.easyphotopicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Builds a chooser with the gallery as main target and the camera as extra; it ignores type,
 * unlike the library, which chooses gallery or documents by it.
 */
public class Intents {

    /** A chooser offering the camera (its photo written to cameraUri) and the gallery's images. */
    public static Intent createChooserIntent(Context context, String title, ChooserType type, Uri cameraUri, boolean allowMultiple) {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        Intent chooser = Intent.createChooser(gallery, title);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        return chooser;
    }
}
