// Stand-in for Material's NavigationView (com.google.android.material.navigation): a vertical list showing a menu's items,
// each a clickable row that tells the item-selected listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends LinearLayout {
    private final PopupMenu holder;
    private final List<View> rows = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;

    /** Item-selected listener: true when the item was handled. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        holder = new PopupMenu(context, this);
    }

    public Menu getMenu() {
        return holder.getMenu();
    }

    /** Adds the items of a menu resource and shows them under the views this holds. */
    public void inflateMenu(int resId) {
        // Items already in the menu stay, so calling this twice gives a row for each item of both
        // menus.
        holder.getMenuInflater().inflate(resId, holder.getMenu());
        for (View row : rows) {
            removeView(row);
        }
        rows.clear();
        Menu menu = holder.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            // These are plain text rows, with no header, checked highlight or item styling as in
            // Material's view.
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The return value is ignored here; Material's view marks the item checked
                        // when the listener returns true.
                        listener.onNavigationItemSelected(item);
                    }
                }
            });
            rows.add(row);
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
