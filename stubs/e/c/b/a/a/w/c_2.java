// Stand-in for the ad SDK's OnInitializationCompleteListener: told when the ad service has started.
package e.c.b.a.a.w;

public interface c_2 {
    void a(b_2 status);
}
