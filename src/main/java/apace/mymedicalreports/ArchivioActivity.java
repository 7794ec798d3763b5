/*
 * Shows the archive of document groups in an expandable list, and rebuilds it on start, on a sort
 * choice and on results from child screens. refreshArchive loads and sorts the groups on a
 * background thread, then swaps the new lists in on the UI thread. A counter there drops the
 * results of refreshes that newer ones have overtaken. The listeners and ArchivioExpandRunnable
 * receive this activity and read its public fields, so groupRefs, childrenByGroup, adapter and
 * selectedPositions are shared state.
 */
package apace.mymedicalreports;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.TextView;

import apace.mymedicalreports.database.AppDatabase;
import apace.mymedicalreports.tutorial.TutorialRenDelCatActivity;

import app.core.ArchivioChildClickListener;
import app.core.ArchivioExpandRunnable;
import app.core.ArchivioGroupClickListener;
import app.core.ArchivioGroupCollapseListener;
import app.core.ArchivioGroupExpandListener;
import app.core.ArchivioItemLongClickListener;
import app.ads.AdBannerLoader;
import app.sort.DateComparator;
import app.sort.DocumentGroup;
import app.sort.DocumentNameComparator;
import app.sort.ReverseDateComparator;
import app.sort.ReverseTitleComparator;
import app.sort.TitleComparator;
import app.model.DocumentRecord;
import app.model.DocumentRef;
import app.documents.ui.ArchiveExpandableAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class ArchivioActivity extends AppCompatActivity {

    public ExpandableListView expandableList;
    public ArchiveExpandableAdapter adapter;
    public List<DocumentRef> groupRefs;

    //The map associating each group element to its children
    public LinkedHashMap<DocumentRef, List<DocumentRecord>> childrenByGroup;
    public boolean initialized = true;

    //The flag indicating if the user has chosen to order by name or by modification date
    public boolean sortByName = true;
    //The flag indicating if the order is ascending or descending
    public boolean ascending = true;

    public TextView emptyLabel;

    /**
     * Positions the user has selected; onActivityResult shifts them down after a removal so they
     * keep pointing at the same groups.
     */
    public HashSet<Integer> selectedPositions;

    /** Counts the refreshes started, so only the latest one's lists are shown. */
    public int refreshCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_archivio);

        this.emptyLabel = findViewById(R.id.txt_label_placeholdernodocuments);
        this.expandableList = findViewById(R.id.expandableListView);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Init the hashset that will keep the selected positions in the archive
        this.selectedPositions = new HashSet<>();

        // expandableList must already be found here, because refreshArchive sets its listeners
        // straight away.
        this.refreshArchive();

        AdView adView = new AdView(getApplicationContext());
        new AdBannerLoader(this, findViewById(R.id.framelayout_archivio), adView);

        // The tutorial opens while "RinominaEliminaCartella" is false or absent; nothing in this
        // class sets it.
        SharedPreferences preferis = getSharedPreferences("Tutorials", MODE_PRIVATE);
        if(!preferis.getBoolean("RinominaEliminaCartella", false))
            //Launch the tutorial
            this.startActivity(new Intent(this, TutorialRenDelCatActivity.class));
    }

    //Method to update the displayed datas
    public final void refreshArchive() {
        // Every call shown comes from a UI-thread callback, so the counter and its check in the
        // posted Runnable run on one thread. For example, refreshes 1 and 2 started back to back
        // leave the count at 2, so if refresh 1 finishes last its lists are dropped.
        final int refresh = ++this.refreshCount;
        new AdapterUpdater(this) {
            @Override
            public void run() {
                // The flags are read once when the thread runs, so a sort choice made during a
                // load takes effect through the refresh that choice starts.
                boolean byName = ArchivioActivity.this.sortByName;
                boolean asc = ArchivioActivity.this.ascending;

                LinkedHashMap<DocumentRef, List<DocumentRecord>> childDataMap = new LinkedHashMap<>();
                // A null or empty result leaves childDataMap empty, and that empty map still
                // replaces the shown lists.
                List<DocumentGroup> groups = AppDatabase.getInstance().getCategoriaDao().getAllGroups();
                if(groups != null && groups.size() > 0) {
                    // Groups are ordered by DocumentNameComparator before insertion, and the
                    // LinkedHashMap keeps that insertion order for its keys.
                    Collections.sort(groups, DocumentNameComparator.INSTANCE);
                    for (DocumentGroup g : groups) {

                        // Each flag pair picks one comparator: name descending uses
                        // ReverseTitleComparator, date ascending ReverseDateComparator, date
                        // descending DateComparator, and name ascending falls through to
                        // TitleComparator. The lists are sorted in place.
                        if(byName && !asc)
                            Collections.sort(g.documents, ReverseTitleComparator.INSTANCE);
                        else if(!byName && asc)
                            Collections.sort(g.documents, ReverseDateComparator.INSTANCE);
                        else if(!byName && !asc)
                            Collections.sort(g.documents, DateComparator.INSTANCE);
                        else
                            //Sorts by name ascending by default
                            Collections.sort(g.documents, TitleComparator.INSTANCE);
                        // If two groups have equal category keys, the map keeps the first key's
                        // position but the later group's documents.
                        childDataMap.put(g.category, g.documents);
                    }
                }
                final AdapterUpdater updater = this;
                // The lists are swapped and shown on the UI thread, which also draws and clicks
                // them, so refreshes take effect one at a time and never during a draw.
                ArchivioActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A later refresh has started: its lists, not these older ones, are shown.
                        if (refresh != ArchivioActivity.this.refreshCount)
                            return;
                        ArchivioActivity.this.childrenByGroup = childDataMap;
                        // A copy of the keys in map order, so group position n in the adapter is
                        // the nth key.
                        ArchivioActivity.this.groupRefs = new ArrayList<>(ArchivioActivity.this.childrenByGroup.keySet());
                        // The adapter is built once; later refreshes swap its two fields instead
                        // of creating a new one.
                        if (ArchivioActivity.this.adapter == null)
                            ArchivioActivity.this.adapter = new ArchiveExpandableAdapter(ArchivioActivity.this.getApplicationContext(), ArchivioActivity.this.groupRefs, ArchivioActivity.this.childrenByGroup);
                        else {
                            ArchivioActivity.this.adapter.childrenByGroup = ArchivioActivity.this.childrenByGroup;
                            ArchivioActivity.this.adapter.groups = ArchivioActivity.this.groupRefs;
                        }
                        // Runs synchronously on the UI thread right after the swap. It gets the
                        // updater thread so it can reach this activity through its activity field.
                        new ArchivioExpandRunnable(updater).run();
                    }
                });
            }
        }.start();

        // New listener instances replace the old ones on every refresh, right after the thread
        // starts and before its lists are shown.
        expandableList.setOnGroupClickListener(new ArchivioGroupClickListener(ArchivioActivity.this));
        expandableList.setOnGroupExpandListener(new ArchivioGroupExpandListener(ArchivioActivity.this));
        expandableList.setOnGroupCollapseListener(new ArchivioGroupCollapseListener(ArchivioActivity.this));
        expandableList.setOnChildClickListener(new ArchivioChildClickListener(ArchivioActivity.this));
        expandableList.setOnItemLongClickListener(new ArchivioItemLongClickListener(ArchivioActivity.this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 refreshes on RESULT_OK. Request 11 on RESULT_OK also adjusts
        // selectedPositions. Any other code, or a result that is not OK, returns without a
        // refresh.
        if(requestCode == 10) {
            if (resultCode != RESULT_OK)
                return;
        } else {
            if(requestCode != 11 || resultCode != RESULT_OK)
                return;

            if(data != null && data.hasExtra("cartPos")) {
                // A missing or -1 "cartPos" skips the shift but still refreshes.
                int selected = data.getIntExtra("cartPos", -1);
                if(selected != -1) {
                    //Remove it and shift the positions of the rest to manage the removal
                    this.selectedPositions.remove(selected);
                    // Example: selected {1, 3, 5} and cartPos 3 gives {1, 5} after removal, then
                    // {1, 4} as 5 moves down to fill the gap. A separate set is built because the
                    // loop would otherwise change the set it iterates.
                    HashSet<Integer> shifted = new HashSet<>();
                    for(Integer i : this.selectedPositions) {
                        if(i > selected)
                            shifted.add(i - 1);
                        else
                            shifted.add(i);
                    }
                    this.selectedPositions.clear();
                    this.selectedPositions.addAll(shifted);
                }
            }
        }

        //Update the displayed list of records
        this.refreshArchive();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.activity_archivio_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == android.R.id.home)
            onBackPressed();
        else {
            // Only the four sort items change the flags and refresh; any other item leaves the
            // list as it is.
            boolean updateList = true;
            //Handles the options for the item
            if(item.getItemId() == R.id.menu_item_archivio_filtraper_nome_asc) {
                this.sortByName = true;
                this.ascending = true;
            } else if(item.getItemId() == R.id.menu_item_archivio_filtraper_nome_disc) {
                this.sortByName = true;
                this.ascending = false;
            } else if(item.getItemId() == R.id.menu_item_archivio_filtraper_datamodifica_asc) {
                this.sortByName = false;
                this.ascending = true;
            } else if(item.getItemId() == R.id.menu_item_archivio_filtraper_datamodifica_disc) {
                this.sortByName = false;
                this.ascending = false;
            } else
                updateList = false;

            if(updateList) {
                //Reload the list with the new order
                this.refreshArchive();
            }
        }
        // Returns false for every item, including home.
        return false;
    }

    /**
     * The refresh thread of refreshArchive: it hands itself to ArchivioExpandRunnable, which reads
     * the activity through it.
     */
    public static class AdapterUpdater extends Thread {
        public final ArchivioActivity activity;

        public AdapterUpdater(ArchivioActivity activity) {
            this.activity = activity;
        }
    }
}
