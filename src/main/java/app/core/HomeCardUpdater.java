/*
 * Runs on the UI thread with the document and category counts computed by HomeLoadThread. It
 * writes them into the archive card with singular or plural labels. It counts the entries in the
 * "Preferiti" preferences for the favourites card. It also re-runs the search filter so any shown
 * results match the reloaded data.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.TextView;

import apace.mymedicalreports.Home;
import apace.mymedicalreports.R;

import app.documents.ui.SearchAdapter;

public final class HomeCardUpdater implements Runnable {
    public final HomeLoadThread loadThread;
    public final int numDocs;
    public final int numCats;

    @Override
    public final void run() {
        int docCount = this.numDocs;
        int catCount = this.numCats;

        Home home = loadThread.home;

        TextView numcats = home.findViewById(R.id.txt_card_arch_numcats);
        TextView numdocs = home.findViewById(R.id.txt_card_arch_numdocs);
        TextView lblcats = home.findViewById(R.id.txt_card_arch_lblcats);
        TextView lbldocs = home.findViewById(R.id.txt_card_arch_lbldocs);
        String lbl_cats, lbl_docs;
        Resources res = home.getResources();

        // Only a count of exactly one gets the singular label; 0 and 3 categories both use the
        // plural form.
        if (catCount == 1) lbl_cats = res.getString(R.string.home_card_archivio_catname_single);
        else lbl_cats = res.getString(R.string.home_card_archivio_catname_multiple);

        if (docCount == 1) lbl_docs = res.getString(R.string.home_card_archivio_documentname_single);
        else lbl_docs = res.getString(R.string.home_card_archivio_documentname_multiple);

        numcats.setText(String.valueOf(catCount));
        numdocs.setText(String.valueOf(docCount));
        lblcats.setText(lbl_cats);
        lbldocs.setText(lbl_docs);

        TextView numDocuments = home.findViewById(R.id.txt_card_prefs_numdocs);
        TextView nameDocuments = home.findViewById(R.id.txt_card_prefs_lblcats);
        SharedPreferences prefs = home.getSharedPreferences("Preferiti", Context.MODE_PRIVATE);
        // Every key in "Preferiti" counts as one favourite. DeleteDocumentThread removes a
        // document's key there by id, so deleted documents drop out of this count.
        int numPrefs = prefs.getAll().size();
        String lblname;

        if (numPrefs == 1) lblname = res.getString(R.string.home_card_preferiti_catname_single);
        else lblname = res.getString(R.string.home_card_preferiti_catname_multiple);

        numDocuments.setText(String.valueOf(numPrefs));
        nameDocuments.setText(lblname);

        // The list is filtered again with the current query only when getItemCount() is above
        // zero.
        if (home.searchAdapter.getItemCount() > 0) {
            // The query already typed in the search view is reused, so the results update without
            // the user typing again.
            String query = home.searchView.getQuery().toString();
            SearchAdapter searchAdapter = home.searchAdapter;
            searchAdapter.items = Home.filterDocuments(home, query);
            searchAdapter.notifyDataSetChanged();
        }
    }

    public HomeCardUpdater(HomeLoadThread loadThread, int numDocs, int numCats) {
        this.loadThread = loadThread;
        this.numDocs = numDocs;
        this.numCats = numCats;
    }
}
