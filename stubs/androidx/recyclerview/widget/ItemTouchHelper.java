// Stand-in for ItemTouchHelper (androidx.recyclerview.widget): drag to reorder. Long-press a row and lift the finger on another
// row: the callback's onMove is called one neighbour step at a time from the pressed row to that row.
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ItemTouchHelper {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int START = 1 << 4;
    public static final int END = 1 << 5;

    private final Callback callback;
    /** The row pressed by the current gesture. */
    private RecyclerView.ViewHolder pressed;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.touchHelper = this;
    }

    /** Watches the list's touches; true when the gesture ended as a drop that this helper handled. */
    boolean onTouch(RecyclerView recyclerView, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pressed = recyclerView.holderAt(event.getX() + recyclerView.getScrollX(), event.getY() + recyclerView.getScrollY());
            return false;
        }
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return false;
        }
        RecyclerView.ViewHolder dragged = pressed;
        pressed = null;
        if (action == MotionEvent.ACTION_CANCEL || dragged == null
                || event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
            return false;
        }
        RecyclerView.ViewHolder target = recyclerView.holderAt(event.getX() + recyclerView.getScrollX(), event.getY() + recyclerView.getScrollY());
        // Only a zero dragDirs stops the drop; the directions themselves are not checked, whereas
        // ItemTouchHelper lets rows move only along the set directions.
        if (target == null || target == dragged || callback.dragDirs == 0) {
            return false;
        }
        int from = dragged.getAdapterPosition();
        int to = target.getAdapterPosition();
        int step = to > from ? 1 : -1;
        for (int position = from; position != to; position += step) {
            if (!callback.onMove(recyclerView, recyclerView.holderAtPosition(position), recyclerView.holderAtPosition(position + step))) {
                break;
            }
        }
        return true;
    }

    public abstract static class Callback {
        int dragDirs;

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }

    public abstract static class SimpleCallback extends Callback {

        /**
         * swipeDirs is ignored and onSwiped is never called, unlike ItemTouchHelper, which swipes
         * rows away in those directions.
         */
        public SimpleCallback(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
        }
    }
}
