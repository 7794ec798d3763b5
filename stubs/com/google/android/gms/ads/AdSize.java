// Stand-in for the ad SDK's AdSize: a banner's size in dp.
package com.google.android.gms.ads;

public class AdSize {
    /** The standard 320x50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** The invalid size, returned where no size can be worked out. */
    public static final AdSize INVALID = new AdSize(0, 0);

    /** Width and height in dp. */
    private final int width;
    private final int height;
    /** Set on an anchored adaptive size (by getCurrentOrientationAnchoredAdaptiveBannerAdSize). */
    public boolean anchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
