// Stand-in for the ad SDK's main-thread Handler holder.
package e.c.b.a.g.a;

import android.os.Handler;
import android.os.Looper;

public class dg0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
