// Stand-in for the ad SDK's LoadAdError: why an ad failed to load.
package e.c.b.a.a;

public class l extends a {
}
