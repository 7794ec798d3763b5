// Stand-in for the ad SDK's InterstitialAd: no network; every load gives a test ad that, shown, is
// shown and closed at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;
    /** Set once the ad has been shown. */
    public boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an interstitial: the callback gets the test ad on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        final InterstitialAd ad = new InterstitialAd(adUnitId);
        // Unlike the SDK, which fetches an ad over the network and can report a load failure, this
        // always posts success.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    /** Sets the full-screen callback. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad: shown, then (as the user closes it) dismissed. */
    public void show(Activity activity) {
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            // The SDK reports dismissal only when the user closes the ad; here it follows showing
            // at once.
            callback.onAdDismissedFullScreenContent();
        }
    }
}
