// Stand-in for the ad SDK's remote ad service client (MobileAdsSettingManager.serviceClient): no
// remote side, every call succeeds.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class AdServiceClient {
    public ServiceInitializationListener listener;
    public MediationAdapterCreator adapterCreator;

    public void setInitializationListener(ServiceInitializationListener listener) throws RemoteException {
        this.listener = listener;
    }

    public void setAdapterCreator(MediationAdapterCreator adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    /** Starts the service. */
    public void initialize() throws RemoteException {
    }

    /** Hands the service a wrapped object. */
    public void handOver(String unused, ObjectWrapper<?> wrapper) throws RemoteException {
    }
}
