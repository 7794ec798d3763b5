// Stand-in for the ad SDK's mediation adapter registry, started once per process.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class l60 {
    public static l60 b;

    /** Starts the registry for context: the stand-in has no adapters to start. */
    public void a(Context context, String unused) {
    }
}
