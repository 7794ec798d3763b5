// Stand-in for the image slider library's SliderViewAdapter: makes and binds one page per item for
// SliderView.
package e.d.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class g_2 {
    SliderView sliderView;

    /** Makes the holder of one page. */
    public abstract b_2 q(ViewGroup parent);

    /** Binds the page at position. */
    public abstract void p(b_2 holder, int position);

    /** The number of pages. */
    public abstract int c();

    /** The data changed: the slider rebuilds its pages. */
    public void h() {
        if (sliderView != null) {
            sliderView.refresh();
        }
    }

    /** Stand-in for SliderViewAdapter.ViewHolder: holds one page's view. */
    public static class b_2 {
        public final View itemView;

        public b_2(View itemView) {
            this.itemView = itemView;
        }
    }
}
