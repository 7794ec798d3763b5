// Stand-in for the ad SDK's internal logger (obfuscated in the SDK): info, error and warning.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public class AdLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
