// Stand-in for the ad SDK's flag registry: as.d.c.a(flag) reads a flag's value.
package com.google.android.gms.internal.ads;

public class as {
    public static final as d = new as();

    public final a_3 c = new a_3();

    /** Reads flag values. */
    public static class a_3 {
        public <T> T a(dw<T> flag) {
            return flag.a;
        }
    }
}
