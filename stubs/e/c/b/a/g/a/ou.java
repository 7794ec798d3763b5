// Stand-in for the ad SDK's start-up status: the ad service has started (no adapters).
package e.c.b.a.g.a;

import e.c.b.a.a.w.b_2;

public class ou implements b_2 {
    public final ru manager;

    public ou(ru manager) {
        this.manager = manager;
    }
}
