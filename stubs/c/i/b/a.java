// Stand-in for androidx.core's ActivityCompat under its short name (c.i.b.a): the permission request.
package c.i.b;

import android.app.Activity;

public final class a {

    private a() {
    }

    /** Asks the user for the permissions; the answer comes to the activity with the request code. */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
