// Stand-in for the image loader's Glide entry point: hands out a request manager for a view.
package e.b.a;

import android.view.View;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    /** The request manager for view's context. */
    public static i_2 d(View view) {
        return new i_2(INSTANCE, view.getContext());
    }
}
