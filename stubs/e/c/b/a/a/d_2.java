// Stand-in for the ad SDK's AdLoader: loads native ads; this plain stand-in fills every request with
// a test ad of its own, without network.
package e.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.c.b.a.a.a0.c_2;
import e.c.b.a.g.a.r90;

public class d_2 {
    public final Context context;
    public final String adUnitId;
    public final c_2.c_3 listener;

    public d_2(Context context, String adUnitId, c_2.c_3 listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /** Loads an ad: the listener gets the test ad on the main thread. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(r90.testAd()));
    }
}
