package app.core;

import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import apace.mymedicalreports.Home;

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
}
