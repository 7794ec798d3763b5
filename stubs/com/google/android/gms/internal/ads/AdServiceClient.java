// Stand-in for the ad SDK's remote ad service client (MobileAdsSettingManager.serviceClient): no
// remote side, every call succeeds.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class AdServiceClient {
    public qu listener;
    public p60 adapterCreator;

    public void j2(qu listener) throws RemoteException {
        this.listener = listener;
    }

    public void J2(p60 adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    /** Starts the service. */
    public void i() throws RemoteException {
    }

    /** Hands the service a wrapped object. */
    public void j1(String unused, ObjectWrapper<?> wrapper) throws RemoteException {
    }
}
