/*
 * Keeps up to three recently opened report IDs in the DOCUMENTI_RECENTI preferences, under the
 * keys "0", "1" and "2", most recent first. A value of -1 or a missing key marks the end of the
 * list. addRecent and removeRecent both load the list, change it in memory and write it back
 * through saveRecentIds.
 */
package app.sort;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedList;

/**
 * @brief Lavorazioni banali sulla lista dei recenti
 */
public class RecentDocuments {
    /**
     * Memorizza la lista degli ID sui file di preferenze
     * @param ids Lista da salvare
     * @param prefs Riferimento al file delle preferenze
     */
    public final void saveRecentIds(LinkedList<Integer> ids, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();

        // Only the keys up to the list size are written, and older keys past it are left in place.
        // This is why removeRecent appends a -1 terminator before saving.
        for (int i = 0; i < ids.size(); i++)
            editor.putInt(String.valueOf(i), ids.get(i));

        editor.apply();
    }

    /**
     * Rimuove il documento con ID = referto dalla lista dei recenti
     * @param ctx Contesto attuale
     * @param referto ID del referto da rimuovere
     */
    public void removeRecent(Context ctx, int referto) {
        SharedPreferences prefs = ctx.getSharedPreferences("DOCUMENTI_RECENTI", Context.MODE_PRIVATE);

        LinkedList<Integer> list = loadRecentIds(prefs);

        if (list.contains(referto)) {
            // The cast selects remove(Object), so the ID value is removed rather than the element
            // at that index. For example, [5, 8, 9] minus 8 is saved as 5, 9, -1 and reloads as
            // [5, 9].
            list.remove((Integer) referto);
            list.add(-1);

            saveRecentIds(list, prefs);
        }
    }

    /**
     * Carica la lista dei recenti dal file di preferenze
     * @param prefs Preferenze da cui caricare i dati
     * @return Ritorna la lista di ID già configurata e ordinata cronologicamente
     */
    public LinkedList<Integer> loadRecentIds(SharedPreferences prefs) {
        LinkedList<Integer> idl = new LinkedList<>();

        for (int i = 0; i < 3; i++) {
            int id = prefs.getInt(String.valueOf(i), -1);

            // Reading stops at the first -1, so a terminator written by removeRecent hides any
            // later keys.
            if (id == -1)
                break;
            else idl.add(id);
        }

        return idl;
    }

    /**
     * Aggiunge un referto alla lista
     * @param ctx Contesto attuale
     * @param referto ID documento da aggiungere ai recenti
     */
    public void addRecent(Context ctx, int referto) {
        SharedPreferences prefs = ctx.getSharedPreferences("DOCUMENTI_RECENTI", Context.MODE_PRIVATE);

        LinkedList<Integer> list = loadRecentIds(prefs);

        if (list.contains(referto)) {
            int index = list.indexOf(referto);

            if (index == 0)
                return;

            // An ID that is already present moves to the front: [5, 8, 9] with 9 becomes [9, 5,
            // 8]. A new ID added to a full list drops the oldest, so adding 4 gives [4, 5, 8].
            int id = list.remove(index);

            list.addFirst(id);
        } else {
            if (list.size() == 3)
                list.removeLast();

            list.addFirst(referto);
        }

        saveRecentIds(list, prefs);
    }
}
