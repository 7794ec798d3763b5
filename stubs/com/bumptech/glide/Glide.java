// Stand-in for the image loader's Glide entry point: hands out a request manager for a view.
package com.bumptech.glide;

import android.view.View;

public class Glide {
    private static final Glide INSTANCE = new Glide();

    /** The request manager for view's context. */
    public static RequestManager with(View view) {
        // New manager each call; no lifecycle.
        return new RequestManager(INSTANCE, view.getContext());
    }
}
