/*
 * Shared close handler for a SearchView. Returning true consumes the close, so the default
 * clearing and collapsing is skipped.
 */
package app.core;

import android.widget.SearchView;

public final class SearchCloseListener implements SearchView.OnCloseListener {
    public static final SearchCloseListener INSTANCE = new SearchCloseListener();

    @Override
    public final boolean onClose() {
        return true;
    }
}
