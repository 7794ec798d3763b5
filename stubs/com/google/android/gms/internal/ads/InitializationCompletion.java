// Stand-in for the ad SDK's start-up completion: marks the start-up done and calls every queued
// listener with the status.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class InitializationCompletion implements Runnable {
    public final MobileAdsSettingManager manager;
    public final OnInitializationCompleteListener listener;

    public InitializationCompletion(MobileAdsSettingManager manager,
            OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
            listeners = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        for (OnInitializationCompleteListener queued : listeners) {
            queued.onInitializationComplete(manager.getInitializationStatus());
        }
    }
}
