// Stand-in for the image loader's BaseRequestOptions: how a request scales its image.
package e.b.a.q;

import e.b.a.m.w.c.i_2;
import e.b.a.m.w.c.l;

public abstract class a {
    public l downsample;
    public i_2 transformation;

    /** Downsamples with strategy and applies transformation (centre crop). */
    public a n(l strategy, i_2 transformation) {
        this.downsample = strategy;
        this.transformation = transformation;
        return this;
    }
}
