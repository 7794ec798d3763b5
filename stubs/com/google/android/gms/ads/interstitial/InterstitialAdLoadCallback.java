// Stand-in for the ad SDK's InterstitialAdLoadCallback: told when an interstitial loads or fails.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** The ad loaded. */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
