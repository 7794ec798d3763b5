// Stand-in for the ad SDK's flags: a flag with its value; n3 is read by the start-up (off here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class dw<T> {
    public static final dw<Boolean> n3 = new dw<>(false);

    public final T a;

    public dw(T value) {
        this.a = value;
    }

    /** Loads the flags for context: the stand-in keeps their default values. */
    public static void c(Context context) {
    }
}
