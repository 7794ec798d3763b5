// Stand-in for the ad SDK's start-up completion: marks the start-up done and calls every queued
// listener with the status.
package e.c.b.a.g.a;

import e.c.b.a.a.w.c_2;

import java.util.ArrayList;
import java.util.List;

public class pu implements Runnable {
    public final ru manager;
    public final c_2 listener;

    public pu(ru manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<c_2> listeners;
        synchronized (manager.b) {
            manager.d = false;
            manager.e_4 = true;
            listeners = new ArrayList<>(manager.a_4);
            manager.a_4.clear();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        for (c_2 queued : listeners) {
            queued.a(manager.a());
        }
    }
}
