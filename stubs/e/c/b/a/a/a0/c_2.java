// Stand-in for the ad SDK's NativeAd (com.google.android.gms.ads.nativead): a loaded native ad.
package e.c.b.a.a.a0;

public abstract class c_2 {

    /** The ad's star rating, or null when it has none. */
    public abstract Double a();

    /** Stand-in for NativeAd.OnNativeAdLoadedListener: receives each native ad that loads. */
    public interface c_3 {
        void a(c_2 nativeAd);
    }
}
