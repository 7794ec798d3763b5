/*
 * Receives a loaded native ad and builds its view into the given frame through
 * NativeAdViewBuilder. It then makes the frame visible and plays the stored slide animation on it.
 */
package app.core;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import apace.mymedicalreports.Home;

import app.ads.NativeAdViewBuilder;

import com.google.android.gms.ads.nativead.NativeAd;

public final class HomeSlideAnimationListener implements NativeAd.OnNativeAdLoadedListener {
    public final Home home;
    public final FrameLayout frame;
    public final TranslateAnimation animation;

    public HomeSlideAnimationListener(Home home, FrameLayout frame, TranslateAnimation animation) {
        this.home = home;
        this.frame = frame;
        this.animation = animation;
    }

    /**
     * Builds the loaded ad into the frame, then slides the frame in.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The builder object is not kept; constructing it does all the work.
        new NativeAdViewBuilder(nativeAd, frame, home);
        // The frame is made visible before the animation starts so the slide can be seen, and
        // after the builder so the ad content is already in place.
        frame.setVisibility(View.VISIBLE);
        frame.startAnimation(animation);
    }
}
