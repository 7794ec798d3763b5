/*
 * Tests VisualizzaDocumentoActivity by inserting records through the DAO and opening the screen
 * with their id. Before reading views, preferences or the database, each test waits in settle()
 * for the screen's loader, delete and favourites threads. The delete and edit tests also check
 * what the screen does to stored files, the recent-documents list, the Preferiti preferences and
 * its own result code.
 */
package apace.mymedicalreports;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import apace.mymedicalreports.database.AppDatabase;
import app.core.DeleteDocumentThread;
import app.core.DocumentLoaderThread;
import app.dao.CategoriaDao;
import app.favorites.LoadFavoritesThread;
import app.model.DocumentRecord;
import app.model.DocumentRef;
import app.sort.RecentDocuments;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VisualizzaDocumentoTest {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static CategoriaDao dao() {
        return AppDatabase.getInstance().getCategoriaDao();
    }

    /**
     * Each document gets its own category named "Cat " plus the title, so the category row is
     * predictable. lastModifiedDate is fixed at 2023-04-05, which the screen shows as 05/04/2023.
     * A null exam leaves examDate null, and empty strings mean no notes, photos or PDFs.
     */
    public static int doc(String title, String exam, String notes, String photos, String pdfs) {
        DocumentRef c = new DocumentRef();
        c.name = "Cat " + title;
        DocumentRecord d = new DocumentRecord();
        d.categoryId = (int) dao().insert(c);
        d.title = title;
        d.lastModifiedDate = Date.valueOf("2023-04-05");
        d.examDate = exam == null ? null : Date.valueOf(exam);
        d.description = notes;
        d.photoPaths = photos;
        d.pdfPaths = pdfs;
        return (int) dao().insert(d);
    }

    /**
     * Writes a one-byte file under filesDir and returns its path, so deletion can later be checked
     * with exists().
     */
    static String file(String name) throws Exception {
        File f = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(1);
        }
        return f.getPath();
    }

    /** Idles the main looper until the screens' worker threads are done and their posts have run. */
    public static void settle() throws InterruptedException {
        // getAllStackTraces lists only live threads, so finding an instance of one of the three
        // worker classes means it is still running. The loop fails after 10 seconds, and the final
        // idle runs whatever those threads posted as they ended.
        long end = System.currentTimeMillis() + 10000;
        boolean busy = true;
        while (busy) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            assertTrue("worker threads did not end", System.currentTimeMillis() < end);
            busy = false;
            for (Thread t : Thread.getAllStackTraces().keySet())
                busy |= t instanceof DocumentLoaderThread || t instanceof DeleteDocumentThread
                        || t instanceof LoadFavoritesThread;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen reads the id from the docId extra. settle() lets the loader thread fill the views
     * before the caller asserts.
     */
    static VisualizzaDocumentoActivity open(int id) throws InterruptedException {
        Intent i = new Intent(app(), VisualizzaDocumentoActivity.class).putExtra("docId", id);
        VisualizzaDocumentoActivity a = Robolectric.buildActivity(VisualizzaDocumentoActivity.class, i).setup().get();
        settle();
        return a;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the raw visibility constant, which callers compare with View.VISIBLE or View.GONE.
     */
    public static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void showsDocumentPhotosAndPdfs() throws Exception {
        String photo = file("shot.jpg"), pdf = file("esame.pdf");
        VisualizzaDocumentoActivity a = open(doc("Blood test", "2023-06-01", "Fasting", photo, pdf));
        assertEquals("Blood test", text(a, R.id.txt_visualizza_titolodoc));
        assertEquals("05/04/2023", text(a, R.id.txt_visualizza_data));
        assertEquals("Cat Blood test", text(a, R.id.txt_visualizza_categoria));
        assertEquals("01/06/2023", text(a, R.id.txt_visualizza_dataesame));
        assertEquals("Fasting", text(a, R.id.txt_visualizza_note));
        // Every optional row, including the separator image, shows when the document has an exam
        // date, notes, a photo and a PDF. The PDF row shows the file's name.
        for (int id : new int[] {R.id.layout_dataesame, R.id.layout_visualizza_note, R.id.layout_photoslider,
                R.id.layout_visualizza_pdf, R.id.img_visualizza_separatore})
            assertEquals(View.VISIBLE, shown(a, id));
        assertEquals("esame.pdf", text(a, R.id.txt_adapter_nomepdf));

        ((View) a.findViewById(R.id.iv_auto_image_slider).getParent()).performClick();
        Intent image = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, image.getAction());
        assertEquals("image/*", image.getType());
        assertTrue(image.getData().toString().endsWith("shot.jpg"));

        a.findViewById(R.id.card_adapter_documento_pdf).performClick();
        // The PDF card starts an intent typed application/pdf.
        assertEquals("application/pdf", shadowOf(a).getNextStartedActivity().getType());
        // No app on the device opens PDFs: a toast says so.
        shadowOf(app()).checkActivities(true);
        // checkActivities(true) makes Robolectric resolve started intents. With no activity
        // registered for PDFs the start fails, and the screen shows pdfs_error_no_app instead.
        a.findViewById(R.id.card_adapter_documento_pdf).performClick();
        assertEquals(app().getString(R.string.pdfs_error_no_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bareDocumentHidesEmptyRows() throws Exception {
        VisualizzaDocumentoActivity a = open(doc("X-ray", null, "", "", ""));
        assertEquals("X-ray", text(a, R.id.txt_visualizza_titolodoc));
        for (int id : new int[] {R.id.layout_dataesame, R.id.layout_visualizza_note, R.id.layout_photoslider,
                R.id.layout_visualizza_pdf, R.id.img_visualizza_separatore})
            assertEquals(View.GONE, shown(a, id));
    }

    @Test
    public void deleteAsksThenRemovesEverything() throws Exception {
        String photo = file("shot.jpg"), pdf = file("esame.pdf");
        int id = doc("Blood test", null, "", photo, pdf);
        // The id goes into the recent list and into Preferiti, keyed by its string form, so the
        // test can see that the delete clears both.
        new RecentDocuments().addRecent(app(), id);
        app().getSharedPreferences("Preferiti", Context.MODE_PRIVATE).edit().putInt(String.valueOf(id), id).commit();
        VisualizzaDocumentoActivity a = open(id);

        a.findViewById(R.id.btn_visualizza_elimina).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the dialog. The screen stays open and the record is
        // still in the database.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        assertNotNull(dao().getDocumentById(id));

        a.findViewById(R.id.btn_visualizza_elimina).performClick();
        // Confirming deletes the photo and PDF files, empties the recent list and Preferiti, and
        // removes the row. The screen then shows the success toast and finishes with RESULT_OK.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(new File(photo).exists() || new File(pdf).exists());
        assertTrue(new RecentDocuments().loadRecentIds(app().getSharedPreferences("DOCUMENTI_RECENTI", 0)).isEmpty());
        assertTrue(app().getSharedPreferences("Preferiti", 0).getAll().isEmpty());
        assertNull(dao().getDocumentById(id));
        assertEquals(app().getString(R.string.visualizza_success_toast_elimina), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void editOpensFormAndReloadsOnOk() throws Exception {
        int id = doc("Blood test", null, "", "", "");
        VisualizzaDocumentoActivity a = open(id);
        // Edit starts NuovoDocumentoActivity for a result with request code 20, modifica set to
        // true and idModifica set to the document id.
        a.findViewById(R.id.btn_visualizza_modifica).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(NuovoDocumentoActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(20, started.requestCode);
        assertTrue(started.intent.getBooleanExtra("modifica", false));
        assertEquals(id, started.intent.getIntExtra("idModifica", -1));

        // The title is changed directly in the database, so any reload shows up in the title view.
        // RESULT_CANCELED keeps the old text, while RESULT_OK reloads the record and sets the
        // screen's own result to RESULT_OK.
        DocumentRecord d = dao().getDocumentById(id);
        d.title = "Blood test 2";
        dao().update(d);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("Blood test", text(a, R.id.txt_visualizza_titolodoc));
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("Blood test 2", text(a, R.id.txt_visualizza_titolodoc));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void favouriteButtonTogglesTheId() throws Exception {
        int id = doc("Blood test", null, "", "", "");
        VisualizzaDocumentoActivity a = open(id);
        // The button label follows whether Preferiti holds the id's key, and a newly opened screen
        // reads the same state. A second click removes the key and leaves the preferences empty.
        assertEquals(app().getString(R.string.visualizza_preferiti_aggiungi), text(a, R.id.btn_visualizza_preferito));
        a.findViewById(R.id.btn_visualizza_preferito).performClick();
        assertTrue(app().getSharedPreferences("Preferiti", 0).contains(String.valueOf(id)));
        assertEquals(app().getString(R.string.visualizza_preferiti_rimuovi), text(a, R.id.btn_visualizza_preferito));
        assertEquals(app().getString(R.string.visualizza_preferiti_rimuovi), text(open(id), R.id.btn_visualizza_preferito));
        a.findViewById(R.id.btn_visualizza_preferito).performClick();
        assertTrue(app().getSharedPreferences("Preferiti", 0).getAll().isEmpty());
        assertEquals(app().getString(R.string.visualizza_preferiti_aggiungi), text(a, R.id.btn_visualizza_preferito));
    }
}
