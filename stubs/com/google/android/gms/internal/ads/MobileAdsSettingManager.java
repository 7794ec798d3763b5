// Stand-in for the ad SDK's MobileAdsSettingManager: the ad service's start-up state, one per process.
// LoginActivity's inlined start-up reads its members directly.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    /** The lock over the start-up state. */
    public final Object lock = new Object();
    /** Start-up in progress. */
    public boolean isInitializing;
    /** Start-up done. */
    public boolean isInitialized;
    /** Listeners waiting for the start-up to finish. */
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    /** The ad service client, made by connectToService(context). */
    public AdServiceClient serviceClient;
    /** The request configuration. */
    public final Object requestConfiguration = new Object();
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
    public String getVersionString() {
        return "stand-in-1.0.1";
    }

    /** Connects to the ad service. */
    public void connectToService(Context context) {
        if (serviceClient == null) {
            serviceClient = new AdServiceClient();
        }
    }
}
