// Stand-in for the ad SDK's ObjectWrapper: wraps an object handed to the ad service.
package e.c.b.a.e;

public class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
