// Stand-in for the ad SDK's AdSize: a banner's size in dp.
package e.c.b.a.a;

public class f_2 {
    /** The standard 320x50 banner. */
    public static final f_2 i = new f_2(320, 50);
    /** The invalid size, returned where no size can be worked out. */
    public static final f_2 q = new f_2(0, 0);

    /** Width and height in dp. */
    public final int a;
    public final int b;
    /** Set on an anchored adaptive size. */
    public boolean d;

    public f_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
