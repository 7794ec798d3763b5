// Stand-in for androidx.core's ContextCompat (androidx.core.content): the permission check.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    protected ContextCompat() {
    }

    /** PackageManager.PERMISSION_GRANTED when the app holds the permission. */
    public static int checkSelfPermission(Context context, String permission) {
        // Needs API 23, unlike ContextCompat.
        return context.checkSelfPermission(permission);
    }
}
