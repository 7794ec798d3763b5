// Stand-in for the ad SDK's AdError.
package e.c.b.a.a;

public class a {
}
