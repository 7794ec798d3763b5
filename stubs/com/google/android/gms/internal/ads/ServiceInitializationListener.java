// Stand-in for the ad SDK's start-up listener that the ad service client is given.
package com.google.android.gms.internal.ads;

public class ServiceInitializationListener {
    public final MobileAdsSettingManager manager;

    public ServiceInitializationListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
