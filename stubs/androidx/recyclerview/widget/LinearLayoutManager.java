// Stand-in for LinearLayoutManager (androidx.recyclerview.widget): the orientation and order of a RecyclerView's rows.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    final int orientation;
    /** Rows in reverse order (last item first). */
    final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any int is taken here; LinearLayoutManager throws IllegalArgumentException for other
        // orientations.
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
