// Stand-in for the ad SDK's InterstitialAdLoadCallback: told when an interstitial loads or fails.
package e.c.b.a.a.y;

import e.c.b.a.a.l;

public abstract class b_2 {

    /** The load failed. */
    public void a(l loadAdError) {
    }

    /** The ad loaded. */
    public void b(a interstitialAd) {
    }
}
