// Stand-in for the ad SDK's ObjectWrapper: wraps an object handed to the ad service.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public final T wrapped;

    public ObjectWrapper(T object) {
        this.wrapped = object;
    }
}
