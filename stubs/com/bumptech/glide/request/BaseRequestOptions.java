// Stand-in for the image loader's BaseRequestOptions: how a request scales its image.
package com.bumptech.glide.request;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    /** Set by centerCrop: the image is decoded at most this many pixels on its longer side. */
    protected int maxSide;
    protected boolean centerCrop;

    /** Downsamples the image and crops it to fill its view, centred. */
    @SuppressWarnings("unchecked")
    public T centerCrop() {
        // Glide crops to the view size; no 2048 cap.
        this.maxSide = 2048;
        this.centerCrop = true;
        return (T) this;
    }
}
