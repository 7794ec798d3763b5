// Stand-in for the ad SDK's mediation adapter registry, started once per process.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class MediationAdapterRegistry {
    public static MediationAdapterRegistry instance;

    /** Starts the registry for context: the stand-in has no adapters to start. */
    public void start(Context context, String unused) {
    }
}
