// Stand-in for the image loader's DownsampleStrategy: c decodes at a reduced size, at most maxSide
// pixels on the longer side.
package e.b.a.m.w.c;

public class l {
    public static final l c = new l(2048);

    public final int maxSide;

    public l(int maxSide) {
        this.maxSide = maxSide;
    }
}
