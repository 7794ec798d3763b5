/*
 * Lists favorite documents. onCreate sets up a vertical RecyclerView with a FavoritesAdapter over
 * a list that starts empty, and loads an ad banner into a frame layout. Each onResume reads the
 * key names stored in the "Preferiti" preferences and starts a LoadFavoritesThread with this
 * activity, those keys and the preferences. emptyLabel and adapter are public fields on the
 * activity that the thread receives.
 */
package apace.mymedicalreports.preferiti;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdBannerLoader;
import app.documents.ui.FavoriteEntry;
import app.documents.ui.FavoritesAdapter;
import app.favorites.LoadFavoritesThread;
import app.model.DocumentRef;

import apace.mymedicalreports.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PreferitiActivity extends AppCompatActivity {

    public TextView emptyLabel;
    public FavoritesAdapter adapter;
    public static final int UNSET = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_preferiti);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.emptyLabel = this.findViewById(R.id.txt_label_placeholdernofavs);
        RecyclerView recyclerView = this.findViewById(R.id.recycler_preferiti);
        Context context = this.getApplicationContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<FavoriteEntry> entryList = new ArrayList<>();
        this.adapter = new FavoritesAdapter(entryList);
        recyclerView.setAdapter(this.adapter);
        FrameLayout adContainer = this.findViewById(R.id.framelayout_preferiti);
        context = this.getApplicationContext();
        AdView adView = new AdView(context);
        new AdBannerLoader(this, adContainer, adView);
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = this.getSharedPreferences("Preferiti", MODE_PRIVATE);
        // Only the key names are taken from getAll; an empty preferences file gives an empty set.
        // Since this runs on every resume, favorites changed while the activity was hidden are
        // read again when it returns.
        Set<String> keys = prefs.getAll().keySet();
        (new LoadFavoritesThread(this, keys, prefs)).start();
    }

    /** The name of the category with this id among docs, or null when none has it. */
    public String getDocumentValue(List<DocumentRef> docs, int id) {
        // Linear scan that returns the first match, so with duplicate ids the earlier entry wins.
        // For docs [(3,"A"),(5,"B")], id 5 gives "B" and id 7 gives null, as does an empty list.
        for (DocumentRef doc : docs) {
            if (doc.id == id)
                return doc.name;
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        // Returning false marks even a handled home press as not consumed.
        return false;
    }
}
