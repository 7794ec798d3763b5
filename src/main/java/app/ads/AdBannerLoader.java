/*
 * Loads one adaptive anchored banner as soon as an instance is built. The constructor stores the
 * activity, container and AdView, then loadBanner adds the AdView to the container, measures the
 * display width in dp, asks getCurrentOrientationAnchoredAdaptiveBannerAdSize for a size and
 * starts the request. The size helper picks a banner height from the width and clamps it between a
 * 50dp floor and a cap of 90dp or 15% of the screen height, whichever is lower. loadBanner is
 * private and runs only from the constructor.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import apace.mymedicalreports.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.MainThread;

public class AdBannerLoader {
    public final Activity activity;
    public final FrameLayout container;
    public final AdView adView;

    public AdBannerLoader(Activity activity, FrameLayout container, AdView adView) {
        this.activity = activity;
        this.container = container;
        this.adView = adView;
        // Loading starts during construction, so the activity must already have a display and the
        // container must be able to take the AdView at this point.
        loadBanner();
    }

    private void loadBanner() {
        // Set the ad unit ID
        adView.setAdUnitId(activity.getApplicationContext().getString(R.string.banner_id));
        container.addView(adView);

        AdRequest.Builder aBuilder = new AdRequest.Builder();
        AdRequest adRequest = aBuilder.build();
        Display display = activity.getDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Real metrics include system decorations, so the width is the full physical display
        // width.
        display.getRealMetrics(outMetrics);
        // Converts pixels to dp and truncates: 1080 px at density 2.75 gives 392.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        AdSize adSize = getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity.getApplicationContext(), adWidth);
        adSize.anchoredAdaptive = true;
        // The ad unit ID and the size are both set before loadAd, because the Mobile Ads SDK needs
        // both for a request.
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    /**
     * Returns AdSize.INVALID when the context, its resources, metrics or configuration cannot be
     * read; otherwise it returns the given width and a height chosen from width bands.
     */
    private AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        AdSize referenceSize = AdSize.BANNER;
        Handler mainHandler = MainThread.HANDLER;
        Resources resources;
        DisplayMetrics displayMetrics;
        Configuration configuration;
        int screenHeight;
        if (context != null && (resources = (context.getApplicationContext() != null
                ? context.getApplicationContext() : context).getResources()) != null
                && (displayMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            int orientation = configuration.orientation;
            screenHeight = Math.round((orientation == orientation ? displayMetrics.heightPixels : displayMetrics.widthPixels)
                    / displayMetrics.density);
        } else {
            // -1 marks resources that could not be read and selects AdSize.INVALID.
            screenHeight = -1;
        }
        AdSize adSize;
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Banner height is capped at 15% of the screen height and at most 90dp
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // The width bands scale the standard 728x90, 468x60 and 320x50 shapes, with fixed
            // heights of 81 and 68 between them; a width of 700 gives 700/728*90 = 86.5, rounded
            // to 87.
            if (width > 655) {
                height = Math.round(width / 728.0F * 90.0F);
            } else if (width > 632) {
                height = 81;
            } else if (width > 526) {
                height = Math.round(width / 468.0F * 60.0F);
            } else if (width > 432) {
                height = 68;
            } else {
                // Example: a width of 360 gives 360/320*50 = 56.25, rounded to 56; on a 640dp-high
                // screen the cap is min(90, 96) = 90, so the result is 360x56.
                height = Math.round(width / 320.0F * 50.0F);
            }
            // The 50dp floor wins over the cap: a 300dp-high screen caps the height at 45, yet
            // adHeight becomes 50.
            int adHeight = Math.max(Math.min(height, maxHeight), 50);
            adSize = new AdSize(width, adHeight);
        }
        return adSize;
    }
}
