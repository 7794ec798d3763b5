// Stand-in for the ad SDK's flag registry: FlagValues.INSTANCE.reader.get(flag) reads a flag's value.
package com.google.android.gms.internal.ads;

public class FlagValues {
    public static final FlagValues INSTANCE = new FlagValues();

    public final Reader reader = new Reader();

    /** Reads flag values. */
    public static class Reader {
        public <T> T get(Flag<T> flag) {
            return flag.value;
        }
    }
}
