// Stand-in for the ad SDK's MobileAdsSettingManager: the ad service's start-up state, one per process.
// LoginActivity's inlined start-up reads most members under the SDK's obfuscated names, kept here.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    /** The lock over the start-up state. */
    public final Object b = new Object();
    /** Start-up in progress, and done. */
    public boolean d;
    public boolean e_4;
    /** Listeners waiting for the start-up to finish. */
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    /** The ad service client, made by d(context). */
    public AdServiceClient c;
    /** The request configuration. */
    public final Object f = new Object();
    /** The start-up status once known. */
    public InitializationStatus status;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        return status;
    }

    /** The ad service's version. */
    public String c() {
        return "stand-in-1.0.1";
    }

    /** Connects to the ad service. */
    public void d(Context context) {
        if (c == null) {
            c = new AdServiceClient();
        }
    }
}
