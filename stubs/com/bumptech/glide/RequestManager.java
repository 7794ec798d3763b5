// Stand-in for the image loader's RequestManager: the loader and the context requests are made in.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Glide glide;
    private final Context context;

    RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(glide, this, Drawable.class, context);
    }

    /** A request that loads the file at path. */
    public RequestBuilder<Drawable> load(String path) {
        return asDrawable().load(path);
    }
}
