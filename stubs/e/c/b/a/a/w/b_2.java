// Stand-in for the ad SDK's InitializationStatus: the ad service's start-up status.
package e.c.b.a.a.w;

public interface b_2 {
}
