// Stand-in for the ad SDK's internal NativeAd implementation: the test native ad's assets and icon.
package com.google.android.gms.internal.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdImpl extends NativeAd {
    /** The ad's text assets. */
    public final Assets assets;
    /** The ad's icon, or null. */
    public final Image icon;
    public final Double rating;

    public NativeAdImpl(Assets assets, Image icon, Double rating) {
        this.assets = assets;
        this.icon = icon;
        this.rating = rating;
    }

    @Override
    public Double getStarRating() {
        return rating;
    }

    /** The test ad the stand-in fills every native request with. */
    public static NativeAdImpl testAd() {
        return new NativeAdImpl(new Assets(), new Image(new ColorDrawable(Color.GRAY)), 4.0);
    }

    /** The text assets; as the SDK's remote object, each read may throw RemoteException. */
    public static class Assets {
        public String getHeadline() throws RemoteException {
            return "Test ad";
        }

        public String getBody() throws RemoteException {
            return "This is a test native ad.";
        }

        public String getCallToAction() throws RemoteException {
            return "Open";
        }

        public String getPrice() throws RemoteException {
            return "Free";
        }

        public String getStore() throws RemoteException {
            return "Store";
        }

        public String getAdvertiser() throws RemoteException {
            return "Test advertiser";
        }
    }

    /** Stand-in for NativeAd.Image: the icon drawable. */
    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
