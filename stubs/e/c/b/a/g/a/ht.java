// Stand-in for the ad SDK's remote ad service client (ru.c): no remote side, every call succeeds.
package e.c.b.a.g.a;

import android.os.RemoteException;

import e.c.b.a.e.b_2;

public class ht {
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
    public void j1(String unused, b_2<?> wrapper) throws RemoteException {
    }
}
