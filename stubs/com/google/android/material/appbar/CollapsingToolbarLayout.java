// Stand-in for Material's CollapsingToolbarLayout (com.google.android.material.appbar): a FrameLayout whose title shows on
// the toolbar it holds.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {
    private CharSequence title;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * Material's layout draws the title itself as collapsing text; this stub only passes it to
     * direct Toolbar children.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Toolbar) {
                ((Toolbar) getChildAt(i)).setTitle(title);
            }
        }
    }
}
