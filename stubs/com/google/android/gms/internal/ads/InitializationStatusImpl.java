// Stand-in for the ad SDK's start-up status: the ad service has started (no adapters).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class InitializationStatusImpl implements InitializationStatus {
    public final MobileAdsSettingManager manager;

    public InitializationStatusImpl(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
