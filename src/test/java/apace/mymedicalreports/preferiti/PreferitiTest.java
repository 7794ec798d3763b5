/*
 * Tests the favourites screen with document helpers imported from VisualizzaDocumentoTest.
 * Favourites are stored in the "Preferiti" preferences, keyed by the document id as a string. The
 * test checks that an id without a document is removed and the empty label shown, that a favourite
 * added later appears after pause and resume, and that clicking it opens the document viewer with
 * that id.
 */
package apace.mymedicalreports.preferiti;

import static apace.mymedicalreports.VisualizzaDocumentoTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import apace.mymedicalreports.R;
import apace.mymedicalreports.VisualizzaDocumentoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreferitiTest {

    @Test
    public void listsFavouritesDropsGoneOnesAndOpensOne() throws Exception {
        int id = doc("Blood test", null, "", "", "");
        SharedPreferences prefs = app().getSharedPreferences("Preferiti", 0);
        // Key and value are both the id; 999 names no stored document, so the screen must drop it.
        prefs.edit().putInt("999", 999).commit();
        ActivityController<PreferitiActivity> c = Robolectric.buildActivity(PreferitiActivity.class).setup();
        PreferitiActivity a = c.get();
        settle();
        // The only favourite's document is gone: its id is dropped and the empty label shows.
        assertFalse(prefs.contains("999"));
        assertEquals(View.VISIBLE, shown(a, R.id.txt_label_placeholdernofavs));
        assertEquals(0, a.adapter.getItemCount());

        prefs.edit().putInt(String.valueOf(id), id).commit();
        // The list is rebuilt on resume, so the new favourite shows without recreating the
        // activity.
        c.pause().resume();
        settle();
        assertEquals(View.GONE, shown(a, R.id.txt_label_placeholdernofavs));
        assertEquals("Blood test", text(a, R.id.txt_search_result_nome));
        assertEquals("Cat Blood test", text(a, R.id.txt_search_result_categoria));
        a.findViewById(R.id.constraint_search_result).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(VisualizzaDocumentoActivity.class.getName(), open.getComponent().getClassName());
        // The viewer is told which document to show through the "docId" extra.
        assertEquals(id, open.getIntExtra("docId", -1));
    }
}
