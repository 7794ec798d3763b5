// Stand-in for the ad SDK's start-up listener that the ad service client is given.
package e.c.b.a.g.a;

public class qu {
    public final ru manager;

    public qu(ru manager) {
        this.manager = manager;
    }
}
