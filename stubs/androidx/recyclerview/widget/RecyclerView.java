// Stand-in for RecyclerView (androidx.recyclerview.widget): a plain list view holding one row per adapter item, re-bound on every change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout, so rows beyond its bounds are not scrolled into view, unlike RecyclerView.
 */
public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private LayoutManager layoutManager;
    private Adapter<?> adapter;
    /** The rows shown, in adapter order. */
    private final List<ViewHolder> holders = new ArrayList<>();
    private boolean binding;
    ItemTouchHelper touchHelper;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layoutManager).orientation);
        }
        rebind(true);
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.observable.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.views.add(this);
        }
        rebind(true);
    }

    /** Makes one row per item (adding or dropping rows at the end) and binds every row again. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebind(boolean fresh) {
        if (binding) {
            return;
        }
        binding = true;
        try {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (fresh) {
                detachAll(0);
            } else {
                detachAll(count);
            }
            while (holders.size() < count) {
                // The view type is always 0 and getItemViewType is never asked, unlike
                // RecyclerView.
                holders.add(((Adapter) adapter).onCreateViewHolder(this, 0));
            }
            removeAllViews();
            // Rows are shown even with no layout manager, whereas RecyclerView lays out nothing
            // until one is set.
            boolean reverse = layoutManager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) layoutManager).reverseLayout;
            for (int position = 0; position < count; position++) {
                ViewHolder holder = holders.get(position);
                holder.position = position;
                ((Adapter) adapter).onBindViewHolder(holder, position);
                addView(holder.itemView, reverse ? 0 : getChildCount());
            }
        } finally {
            binding = false;
        }
    }

    private void detachAll(int keep) {
        while (holders.size() > keep) {
            holders.remove(holders.size() - 1).position = NO_POSITION;
        }
    }

    /** The row under the point (in this view's coordinates), or null. */
    ViewHolder holderAt(float x, float y) {
        for (ViewHolder holder : holders) {
            View v = holder.itemView;
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom()) {
                return holder;
            }
        }
        return null;
    }

    ViewHolder holderAtPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchHelper != null && touchHelper.onTouch(this, event)) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Places the rows; LinearLayoutManager gives the orientation and order. */
    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The item this row shows now, or NO_POSITION when it is not shown. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    /** The lists that show an adapter; every call re-binds them. */
    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        /** All items changed. */
        final void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebind(false);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** Its observers. */
        final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        /** Items start..start+count-1 changed. */
        public final void notifyItemRangeChanged(int start, int count) {
            observable.notifyChanged();
        }

        /** Items start..start+count-1 were removed. */
        public final void notifyItemRangeRemoved(int start, int count) {
            observable.notifyChanged();
        }

        public final void notifyItemInserted(int position) {
            observable.notifyChanged();
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            observable.notifyChanged();
        }
    }
}
