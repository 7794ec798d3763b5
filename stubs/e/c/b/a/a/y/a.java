// Stand-in for the ad SDK's InterstitialAd: no network; every load gives a test ad that, shown, is
// shown and closed at once.
package e.c.b.a.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.c.b.a.a.e_2;
import e.c.b.a.a.k;

public class a {
    public final String adUnitId;
    public k callback;
    /** Set once the ad has been shown. */
    public boolean shown;

    a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial: the callback gets the test ad on the main thread. */
    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        final a ad = new a(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(ad));
    }

    /** Sets the full-screen callback. */
    public void b(k callback) {
        this.callback = callback;
    }

    /** Shows the ad: shown, then (as the user closes it) dismissed. */
    public void d(Activity activity) {
        shown = true;
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
