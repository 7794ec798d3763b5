package app.core;

import android.widget.SearchView;

import apace.mymedicalreports.Home;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public static final SearchCloseListener INSTANCE = new SearchCloseListener();

    @Override
    public final boolean onClose() {
        int flag = Home.DEFAULT_FLAG;

        // Returning true overrides SearchView's default close behavior of clearing and collapsing
        // the field.
        return true;
    }
}
