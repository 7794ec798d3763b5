// Stand-in for the ad SDK's flags: a flag with its value. INITIALIZATION_AVAILABLE is read by the
// start-up, which logs that initialization is unavailable when it is off (off here).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Flag<T> {
    public static final Flag<Boolean> INITIALIZATION_AVAILABLE = new Flag<>(false);

    public final T value;

    public Flag(T value) {
        this.value = value;
    }

    /** Loads the flags for context: the stand-in keeps their default values. */
    public static void load(Context context) {
    }
}
