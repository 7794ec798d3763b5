// Stand-in for the image loader's CenterCrop transformation.
package e.b.a.m.w.c;

public class i_2 {
}
