/*
 * Filters the home search list on every text change by replacing the search adapter's items with
 * Home.filterDocuments for the new text and then refreshing the adapter.
 */
package app.core;

import android.widget.SearchView;

import apace.mymedicalreports.Home;

public class HomeQueryListener implements SearchView.OnQueryTextListener {
    public final Home home;

    @Override
    public boolean onQueryTextChange(String newText) {
        home.searchAdapter.items = Home.filterDocuments(home, newText);
        home.searchAdapter.notifyDataSetChanged();
        // Returning false leaves the SearchView to apply its default handling; submit does the
        // same.
        return false;
    }

    public HomeQueryListener(Home home) {
        super();
        this.home = home;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
