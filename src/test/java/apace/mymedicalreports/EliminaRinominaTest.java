/*
 * Robolectric tests of the category edit screen, opened with the intent extras the archive sends.
 * Each test builds its own category rows with ArchivioTest's helpers. They cover renaming with its
 * name checks, deleting a category together with its documents' files and favourite entries, and
 * backing out of a chosen mode. settle() follows each action that may run a database thread.
 */
package apace.mymedicalreports;

import static apace.mymedicalreports.ArchivioTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.model.DocumentRecord;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EliminaRinominaTest {

    static EliminaRinominaCategoriaActivity open(String name, int id) {
        // The delete test expects cartPos 4 back in the result intent.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EliminaRinominaCategoriaActivity.class)
                .putExtra("nomeOriginale", name).putExtra("idCat", id).putExtra("cartPos", 4);
        return Robolectric.buildActivity(EliminaRinominaCategoriaActivity.class, i).setup().get();
    }

    static void rename(EliminaRinominaCategoriaActivity e, String name) throws InterruptedException {
        e.renameEditText.setText(name);
        e.renameButton.performClick();
        settle();
    }

    @Test
    public void renameChecksTheNameThenRenames() throws Exception {
        int lab = cat("Lab");
        cat("Visits");
        EliminaRinominaCategoriaActivity e = open("Lab", lab);
        // The first click only enters rename mode and fills the field with the current name.
        e.renameButton.performClick();
        assertEquals(View.VISIBLE, e.renameLayout.getVisibility());
        assertEquals(View.VISIBLE, e.renameButton.getVisibility());
        assertEquals("Lab", e.renameEditText.getText().toString());

        // A name made only of spaces counts as empty.
        rename(e, "   ");
        assertEquals(e.getString(R.string.creacategoria_error_toast_nomevuoto), ShadowToast.getTextOfLatestToast());
        // "visits" is refused as existing because "Visits" is there: the check ignores case, and
        // the screen stays open.
        rename(e, "visits");
        assertEquals(e.getString(R.string.creacategoria_error_toast_esistegia), ShadowToast.getTextOfLatestToast());
        assertFalse(e.isFinishing());
        // Trimmed, " Lab " is the current name, so nothing is renamed and the screen closes with
        // RESULT_CANCELED.
        rename(e, " Lab ");
        assertEquals(e.getString(R.string.catmod_toast_rinomina_nochange), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(e).getResultCode());
        assertTrue(e.isFinishing());

        e = open("Lab", lab);
        e.renameButton.performClick();
        rename(e, "Blood tests");
        // The toast fills in the old name, then the new one.
        assertEquals(String.format(e.getString(R.string.catmod_toast_rinominata), "Lab", "Blood tests"),
                ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        assertEquals("Blood tests", dao().findById(lab).name);
    }

    @Test
    public void deleteRemovesCategoryFilesAndFavourites() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Both files are created empty so the test can check afterwards that the delete removed
        // them.
        File photo = new File(ctx.getFilesDir(), "p.jpg"), pdf = new File(ctx.getFilesDir(), "r.pdf");
        assertTrue(photo.createNewFile() && pdf.createNewFile());
        int gone = cat("Old"), kept = cat("Kept");
        DocumentRecord d = new DocumentRecord();
        d.categoryId = gone;
        d.title = "x";
        d.lastModifiedDate = java.sql.Date.valueOf("2021-01-01");
        d.photoPaths = photo.getPath();
        d.pdfPaths = pdf.getPath();
        int goneDoc = (int) dao().insert(d);
        int keptDoc = doc(kept, "y", "2021-01-01");
        SharedPreferences fav = ctx.getSharedPreferences("Preferiti", Context.MODE_PRIVATE);
        // Favourites are keyed by the document id as text; one entry per category shows that only
        // the deleted category's entry goes.
        fav.edit().putInt(String.valueOf(goneDoc), goneDoc).putInt(String.valueOf(keptDoc), keptDoc).commit();

        EliminaRinominaCategoriaActivity e = open("Old", gone);
        e.deleteButton.performClick();
        assertEquals(View.VISIBLE, e.deleteInfoLayout.getVisibility());
        assertEquals(View.VISIBLE, e.deleteButton.getVisibility());
        // The second click confirms the delete; settle waits for the delete thread to end.
        e.deleteButton.performClick();
        settle();

        assertFalse(photo.exists() || pdf.exists());
        assertNull(dao().findById(gone));
        assertFalse(fav.contains(String.valueOf(goneDoc)));
        assertTrue(fav.contains(String.valueOf(keptDoc)));
        assertEquals(String.format(e.getString(R.string.catmod_toast_eliminata), "Old"), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // The result carries back the cartPos the screen was opened with, 4.
        assertEquals(4, shadowOf(e).getResultIntent().getIntExtra("cartPos", -1));
    }

    @Test
    public void backLeavesTheChosenModeThenCloses() {
        EliminaRinominaCategoriaActivity e = open("Lab", cat("Lab"));
        e.deleteButton.performClick();
        // Back from a mode returns to the choice of actions without closing; only a second back
        // closes, with RESULT_CANCELED.
        e.goBackButton.performClick();
        assertFalse(e.deleteMode || e.isFinishing());
        assertEquals(View.VISIBLE, e.hintLayout.getVisibility());
        assertEquals(View.GONE, e.deleteInfoLayout.getVisibility());
        assertEquals(View.VISIBLE, e.renameButton.getVisibility());
        e.onBackPressed();
        assertTrue(e.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(e).getResultCode());
    }
}
