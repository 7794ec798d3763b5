// Stand-in for the ad SDK's mediation adapter creator, handed to the ad service client.
package e.c.b.a.g.a;

public class p60 {
}
