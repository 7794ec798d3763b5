/*
 * Builds the main screen in onCreate and keeps its data current in onResume. onCreate wires the
 * cards, the search, the recents list, the dark-mode switch, the navigation panel and the ad. It
 * may then open the privacy notice and the review prompt on top. Each resume swaps in a fresh
 * documents list, then starts HomeLoadThread and HomeDocumentsThread, the latter with the recent
 * ids read from preferences. filterDocuments matches a query against whatever documents list is
 * current, and the menu item slides the navigation panel, with navigationOpen tracking which way.
 */
package apace.mymedicalreports;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apace.mymedicalreports.database.AppDatabase;
import apace.mymedicalreports.dialog.RecensioneActivity;

import app.core.AppUtils;
import app.core.ArchivioOpenClickListener;
import app.core.DarkModeCheckListener;
import app.core.HomeDocumentsThread;
import app.core.HomeLoadThread;
import app.core.HomeMenuItemAnimatorListener;
import app.core.HomeNavigationListener;
import app.core.HomeNewDocumentClickListener;
import app.core.HomeQueryListener;
import app.core.HomeSlideAnimationListener;
import app.core.PreferitiOpenClickListener;
import app.core.SearchCloseListener;
import app.core.SearchFocusClickListener;
import app.documents.ui.FavoriteEntry;
import app.documents.ui.ItemNameComparator;
import app.documents.ui.RecentAdapter;
import app.documents.ui.SearchAdapter;
import app.sort.RecentDocuments;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Main screen: the archive and favourites cards, the recent documents, the search over every
 * document, the navigation panel, the dark-mode switch and a native ad.
 */
public class Home extends AppCompatActivity {

    /** Every document with its category, filled by HomeLoadThread and searched by filterDocuments. */
    public List<FavoriteEntry> documents;
    /**
     * Shared instance from AppDatabase.getInstance, taken once in onCreate.
     */
    public AppDatabase database;
    /**
     * Starts on an empty list; it is the adapter of the search RecyclerView.
     */
    public SearchAdapter searchAdapter;
    public SearchView searchView;
    public RecentAdapter recentAdapter;
    public NavigationView navigationView;
    /**
     * False until the first tap, so the first tap always opens the panel; it flips as soon as a
     * slide starts, not when the slide ends.
     */
    public boolean navigationOpen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home);

        this.database = AppDatabase.getInstance();
        // A copy-on-write list can be iterated by filterDocuments without
        // ConcurrentModificationException while another thread adds to it; onResume replaces it
        // anyway.
        this.documents = new CopyOnWriteArrayList<>();

        //Cards and new document button
        findViewById(R.id.card_home_archivio).setOnClickListener(ArchivioOpenClickListener.INSTANCE);
        findViewById(R.id.card_home_preferiti).setOnClickListener(new PreferitiOpenClickListener(this));
        findViewById(R.id.fab_home_nuovodocumento).setOnClickListener(new HomeNewDocumentClickListener(this, this));

        //Search over every document
        this.searchView = findViewById(R.id.searchview_home);
        this.searchView.setOnQueryTextListener(new HomeQueryListener(this));
        this.searchView.setOnCloseListener(SearchCloseListener.INSTANCE);
        this.searchView.setOnClickListener(new SearchFocusClickListener(this.searchView));
        this.searchAdapter = new SearchAdapter(new ArrayList<FavoriteEntry>());
        RecyclerView searchList = findViewById(R.id.recycler_home_ricerca);
        searchList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchList.setAdapter(this.searchAdapter);

        //Recent documents, filled on resume
        this.recentAdapter = new RecentAdapter(new ArrayList<FavoriteEntry>());
        RecyclerView recentList = findViewById(R.id.recycler_home_recenti);
        recentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recentList.setAdapter(this.recentAdapter);

        //Dark mode switch, set to the saved choice before its listener
        SwitchMaterial darkMode = findViewById(R.id.switch_home_darkmode);
        // Reads the saved preference, not the current configuration; it runs before the listener
        // is set, so this first setChecked does not reach DarkModeCheckListener.
        darkMode.setChecked(AppUtils.isNightMode(getApplicationContext()));
        darkMode.setOnCheckedChangeListener(new DarkModeCheckListener(this));

        //Navigation panel, slid in and out by the menu item
        this.navigationView = findViewById(R.id.navigationview_home);
        this.navigationView.inflateMenu(R.menu.home_drawer_menu);
        this.navigationView.setNavigationItemSelectedListener(new HomeNavigationListener(this));

        //Native ad, slid in from below once loaded
        FrameLayout adFrame = findViewById(R.id.framelayout_home_nativead);
        // Y runs from 1 to 0 of the frame's own height, so the frame starts one full height below
        // its place and rises into it over 500 ms; X stays at 0.
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(500);
        // The ad unit id comes from the native_id string resource; HomeSlideAnimationListener
        // receives the frame and the slide to run on it.
        new AdLoader.Builder(this, getString(R.string.native_id))
                .forNativeAd(new HomeSlideAnimationListener(this, adFrame, slideIn)).build()
                .loadAd(new AdRequest.Builder().build());

        //Privacy notice until it is accepted
        if (!getSharedPreferences("PrivacyNotice", MODE_PRIVATE).getBoolean("Viewed", false))
            startActivity(new Intent(this, PrivacyInfoActivity.class));

        //Review prompt from the fifth start counted by LoginInitThread, unless turned off
        SharedPreferences review = getSharedPreferences("Recensione", MODE_PRIVATE);
        // Both checks must hold: a missing "Abilitata" counts as on and a missing "Contatore" as
        // 0. With a counter of 4 no prompt opens; at 5 or more it opens on every create until
        // "Abilitata" is false.
        if (review.getBoolean("Abilitata", true) && review.getInt("Contatore", 0) >= 5)
            startActivity(new Intent(this, RecensioneActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both threads run on every resume, so the cards, the search and the recents follow
        // changes made on the other screens.
        this.documents = new CopyOnWriteArrayList<>();
        // The new list is in place before the thread starts, so entries from an earlier resume are
        // not kept; a search made meanwhile sees only what the new list holds at that moment.
        new HomeLoadThread(this).start();

        // Ids come from the "DOCUMENTI_RECENTI" preferences through RecentDocuments; the thread
        // also receives an empty list of its own.
        LinkedList<Integer> ids = new RecentDocuments().loadRecentIds(getSharedPreferences("DOCUMENTI_RECENTI", MODE_PRIVATE));
        new HomeDocumentsThread(this, ids, new ArrayList<FavoriteEntry>()).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves every other item to the framework.
        if (item.getItemId() != R.id.menu_item_home_navigazione)
            return false;

        //The item stays off until the slide ends
        item.setEnabled(false);
        // Read on each tap, so a panel resized since the last tap still slides fully off screen.
        float width = this.navigationView.getWidth();
        if (!this.navigationOpen) {
            // Placed one full width to the left before it is made visible, so it is never drawn in
            // place first; with a width of 600 it slides from -600 to 0 in 300 ms.
            this.navigationView.setTranslationX(-width);
            this.navigationView.setVisibility(View.VISIBLE);
            this.navigationView.animate().translationX(0f).setDuration(300)
                    .setListener(new HomeMenuItemAnimatorListener(this, item));
        } else {
            // Closing slides back to -width; the view's visibility is not changed here.
            this.navigationView.animate().translationX(-width).setDuration(300)
                    .setListener(new HomeMenuItemAnimatorListener(this, item));
        }
        // Flipped when the slide starts; with the item disabled, a second tap cannot reverse a
        // slide halfway.
        this.navigationOpen = !this.navigationOpen;
        return true;
    }

    /**
     * The documents whose title holds the query, whatever its case, in name order; none for an
     * empty query.
     */
    @SuppressWarnings("unchecked")
    public static List<FavoriteEntry> filterDocuments(Home home, String query) {
        // A new list on every call, also for an empty query, so callers never get null and never
        // share a list.
        ArrayList<FavoriteEntry> found = new ArrayList<>();
        if (query.isEmpty())
            return found;

        // Both sides are lowered with the default locale, so "Ecg" matches "ECG torace" and
        // "referto ecg".
        String lower = query.toLowerCase();
        // Reads the current documents field; after onResume swaps it, this iterates the new list.
        for (FavoriteEntry entry : home.documents) {
            if (entry.name.toLowerCase().contains(lower))
                found.add(entry);
        }
        // The order comes from ItemNameComparator and is applied to the matches only.
        Collections.sort(found, ItemNameComparator.INSTANCE);
        return found;
    }
}
