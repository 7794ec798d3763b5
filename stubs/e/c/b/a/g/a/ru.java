// Stand-in for the ad SDK's MobileAdsSettingManager: the ad service's start-up state, one per process.
package e.c.b.a.g.a;

import android.content.Context;

import e.c.b.a.a.w.b_2;
import e.c.b.a.a.w.c_2;

import java.util.ArrayList;

public class ru {
    private static ru instance;

    public final Object b = new Object();
    /** Start-up in progress, and done. */
    public boolean d;
    public boolean e_4;
    /** Listeners waiting for the start-up to finish. */
    public final ArrayList<c_2> a_4 = new ArrayList<>();
    /** The ad service client, made by d(context). */
    public ht c;
    /** The request configuration. */
    public final Object f = new Object();
    /** The start-up status once known. */
    public b_2 g;

    public static synchronized ru b() {
        if (instance == null) {
            instance = new ru();
        }
        return instance;
    }

    public b_2 a() {
        return g;
    }

    /** The ad service's version. */
    public String c() {
        return "stand-in-1.0.1";
    }

    /** Connects to the ad service. */
    public void d(Context context) {
        if (c == null) {
            c = new ht();
        }
    }
}
