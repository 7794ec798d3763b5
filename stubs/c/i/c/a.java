// Stand-in for androidx.core's ContextCompat under its short name (c.i.c.a): the permission check.
package c.i.c;

import android.content.Context;

public final class a {

    private a() {
    }

    /** PackageManager.PERMISSION_GRANTED when the app holds the permission. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
