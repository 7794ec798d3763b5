// Stand-in for the ad SDK's FullScreenContentCallback: told when a full-screen ad is shown and closed.
package e.c.b.a.a;

public abstract class k {

    /** The ad was dismissed (closed by the user). */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
