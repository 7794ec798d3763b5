/*
 * Toggles the shown document in the "Preferiti" preferences, then refreshes the favourite button
 * text of the same activity.
 */
package app.favorites;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import apace.mymedicalreports.VisualizzaDocumentoActivity;

/**
 * @brief Aggiunge o rimuove il referto mostrato dai preferiti
 */
public final class FavoriteClickListener implements View.OnClickListener {

    /** Activity che mostra il referto */
    public final VisualizzaDocumentoActivity activity;

    public FavoriteClickListener(VisualizzaDocumentoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences prefs = activity.getSharedPreferences("Preferiti", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // I preferiti sono chiavi con l'ID del referto scritto come stringa
        String key = String.valueOf(activity.documentId);
        // With documentId 12, a missing key "12" is added with the value 12, and a present one is
        // removed; the stored value is never read.
        if (prefs.contains(key))
            editor.remove(key);
        else editor.putInt(key, activity.documentId);
        // apply updates the in-memory preferences at once and writes to disk later, so
        // updateFavoriteButton already sees the change.
        editor.apply();

        activity.updateFavoriteButton();
    }
}
