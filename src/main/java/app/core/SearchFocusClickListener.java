/*
 * Click handler that moves input focus to the stored SearchView, so a tap on another view starts a
 * search.
 */
package app.core;

import android.view.View;
import android.widget.SearchView;

public final class SearchFocusClickListener implements View.OnClickListener {
    public final SearchView searchView;

    @Override
    public final void onClick(View v) {
        searchView.requestFocus();
    }

    public SearchFocusClickListener(SearchView searchView) {
        this.searchView = searchView;
    }
}
