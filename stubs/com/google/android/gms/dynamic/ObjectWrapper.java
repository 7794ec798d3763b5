// Stand-in for the ad SDK's ObjectWrapper: wraps an object handed to the ad service.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public final T wrapped;

    private ObjectWrapper(T object) {
        this.wrapped = object;
    }

    public static <T> ObjectWrapper<T> wrap(T object) {
        return new ObjectWrapper<>(object);
    }
}
