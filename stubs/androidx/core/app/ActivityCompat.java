// Stand-in for androidx.core's ActivityCompat (androidx.core.app): the permission request.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    protected ActivityCompat() {
    }

    /** Asks the user for the permissions; the answer comes to the activity with the request code. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23; ActivityCompat also handles older releases.
        activity.requestPermissions(permissions, requestCode);
    }
}
