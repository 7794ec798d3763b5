// Stand-in for the image slider library's SliderViewAdapter: makes and binds one page per item for
// SliderView.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    SliderView sliderView;

    /** Makes the holder of one page. */
    public abstract VH onCreateViewHolder(ViewGroup parent);

    /** Binds the page at position. */
    public abstract void onBindViewHolder(VH viewHolder, int position);

    /** The number of pages. */
    public abstract int getCount();

    /** The data changed: the slider rebuilds its pages. */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.refresh();
        }
    }

    /** Holds one page's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
