// Stand-in for the ad SDK's internal NativeAd implementation: the test native ad's assets and icon.
package e.c.b.a.g.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import e.c.b.a.a.a0.c_2;

public class r90 extends c_2 {
    /** The ad's text assets. */
    public final a_3 a;
    /** The ad's icon, or null. */
    public final c_3 c;
    public final Double rating;

    public r90(a_3 assets, c_3 icon, Double rating) {
        this.a = assets;
        this.c = icon;
        this.rating = rating;
    }

    @Override
    public Double a() {
        return rating;
    }

    /** The test ad the stand-in fills every native request with. */
    public static r90 testAd() {
        return new r90(new a_3(), new c_3(new ColorDrawable(Color.GRAY)), 4.0);
    }

    /** The text assets; as the SDK's remote object, each read may throw RemoteException. */
    public static class a_3 {
        public String t() throws RemoteException {
            return "Test ad";
        }

        public String k() throws RemoteException {
            return "This is a test native ad.";
        }

        public String l() throws RemoteException {
            return "Open";
        }

        public String p() throws RemoteException {
            return "Free";
        }

        public String s() throws RemoteException {
            return "Store";
        }

        public String j() throws RemoteException {
            return "Test advertiser";
        }
    }

    /** Stand-in for NativeAd.Image: the icon drawable. */
    public static class c_3 {
        public final Drawable b;

        public c_3(Drawable drawable) {
            this.b = drawable;
        }
    }
}
