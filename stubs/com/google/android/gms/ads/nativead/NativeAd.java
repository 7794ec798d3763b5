// Stand-in for the ad SDK's NativeAd (com.google.android.gms.ads.nativead): a loaded native ad.
package com.google.android.gms.ads.nativead;

/**
 * Only getStarRating here; the SDK's class has many more asset getters.
 */
public abstract class NativeAd {

    /** The ad's star rating, or null when it has none. */
    public abstract Double getStarRating();

    /** Stand-in for NativeAd.OnNativeAdLoadedListener: receives each native ad that loads. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
