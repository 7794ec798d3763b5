// Stand-in for the image slider library's SliderView: shows the adapter's pages side by side, each as
// wide as the slider, in a horizontal scroll.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SliderView extends FrameLayout {
    private final LinearLayout pages;
    private SliderViewAdapter<?> adapter;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is a plain scroll, with no page snapping or indicator, unlike the library's slider.
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(pages, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.sliderView = this;
        refresh();
    }

    void refresh() {
        pages.removeAllViews();
        for (int position = 0; position < adapter.getCount(); position++) {
            View page = bind(adapter, position);
            pages.addView(page, new LinearLayout.LayoutParams(pageWidth(getWidth()),
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private <VH extends SliderViewAdapter.ViewHolder> View bind(SliderViewAdapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(pages);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).getLayoutParams().width = pageWidth(width);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int pageWidth(int sliderWidth) {
        return sliderWidth > 0 ? sliderWidth : ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
