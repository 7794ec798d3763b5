// Stand-in for the ad SDK's AdLoader: loads native ads; this plain stand-in fills every request with
// a test ad of its own, without network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdImpl;

public class AdLoader {
    public final Context context;
    public final String adUnitId;
    public final NativeAd.OnNativeAdLoadedListener listener;

    public AdLoader(Context context, String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /** Loads an ad: the listener gets the test ad on the main thread. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper())
                .post(() -> listener.onNativeAdLoaded(NativeAdImpl.testAd()));
    }
}
