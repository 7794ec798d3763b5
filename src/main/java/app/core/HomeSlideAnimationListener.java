package app.core;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import apace.mymedicalreports.Home;

import app.ads.NativeAdViewBuilder;

/**
 * Holds the Home screen, the frame and the slide animation given at construction.
 */
public final class HomeSlideAnimationListener implements e.c.b.a.a.a0.c_2.c_3 {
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
    public final void a(e.c.b.a.a.a0.c_2 nativeAd) {
        new NativeAdViewBuilder(nativeAd, frame, home);
        frame.setVisibility(View.VISIBLE);
        frame.startAnimation(animation);
    }
}
