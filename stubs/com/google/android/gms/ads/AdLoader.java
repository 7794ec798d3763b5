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

    AdLoader(Context context, String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /** Loads an ad: the listener gets the test ad on the main thread. */
    public void loadAd(AdRequest request) {
        // The request and ad unit are ignored and loading never fails; the SDK fetches over the
        // network and reports failures to an AdListener.
        new Handler(Looper.getMainLooper())
                .post(() -> listener.onNativeAdLoaded(NativeAdImpl.testAd()));
    }

    /** Stand-in for AdLoader.Builder: the ad unit and the native ad listener. */
    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, adUnitId, listener);
        }
    }
}
