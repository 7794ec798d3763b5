// Stand-in for the ad SDK's AdRequest: an ad request, built by its builder e_2.a.
package e.c.b.a.a;

public class e_2 {

    public e_2(a builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static class a {
    }
}
