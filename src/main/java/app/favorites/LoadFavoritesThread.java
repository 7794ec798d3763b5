/*
 * Loads the favorite reports off the UI thread. Each stored ID string is parsed, its record is
 * fetched from AppDatabase, and the record is paired with the category path that the activity
 * derives from the full category list. An ID whose lookup ends in a NullPointerException is
 * removed from the preferences, so it is not tried again. The finished list is posted to the UI
 * thread through ListUpdater, which updates the adapter and the empty label.
 */
package app.favorites;

import android.content.SharedPreferences;

import apace.mymedicalreports.database.AppDatabase;
import apace.mymedicalreports.preferiti.PreferitiActivity;

import app.documents.ui.FavoriteEntry;
import app.model.DocumentRecord;
import app.model.DocumentRef;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * @brief Task asincrono per il caricamento dall'archivio dei referti preferiti
 */
public class LoadFavoritesThread extends Thread {

    /** Activity che mostra i preferiti */
    public final PreferitiActivity activity;

    /** Lista di tutti gli ID dei documenti preferiti */
    public final Set ids;

    /** Preferenze dell'app, da editare se alcuni documenti non sono più presenti nell'archivio */
    public final SharedPreferences preferences;

    /**
     * Costruttore del {@link LoadFavoritesThread}
     * @param list  Activity che mostra i preferiti
     * @param ids   Gli ID dei referti preferiti
     * @param prefs Preferenze dell'applicazione
     */
    public LoadFavoritesThread(PreferitiActivity list, Set ids, SharedPreferences prefs) {
        this.activity = list;
        this.ids = ids;
        this.preferences = prefs;
    }

    /**
     * Con qualche semplice query, lavora per ottenere  una lista di informazioni
     * irrobustita da supporto al nome del documento associato a ogni referto
     */
    @Override
    public void run() {
        ArrayList<FavoriteEntry> values = new ArrayList<>();

        // All categories are fetched once, before the loop, and reused for every favorite instead
        // of running a query per ID.
        List<DocumentRef> docs = AppDatabase.getInstance().getCategoriaDao().getAll();

        for (Object uid : ids) {
            // Each element of ids is cast to String and parsed, so the set must hold decimal
            // integer strings. The same string is the preference key that the catch removes.
            final int id = Integer.parseInt((String) uid);
            try {
                // Caricamento nome abbreviato per l'indirizzo
                DocumentRecord item = AppDatabase.getInstance().getDocumentoDao().getById(id);

                // If getById gives back null, reading item.categoryId here throws, and the catch
                // drops that ID instead of adding an entry.
                String path = activity.getDocumentValue(docs, item.categoryId);

                values.add(new FavoriteEntry(item.id, item.title, path));
            } catch (NullPointerException e) {
                // Il referto non esiste più: rimuovo l'ID dai preferiti
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove((String) uid);
                editor.apply();
            }
        }

        // The adapter and label are touched only through this post, because this method runs on
        // the background thread.
        activity.runOnUiThread(new ListUpdater(this, values));
    }
}
