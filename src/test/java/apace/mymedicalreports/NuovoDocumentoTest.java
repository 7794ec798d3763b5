/*
 * Drives NuovoDocumentoActivity under Robolectric, both for new documents and in edit mode,
 * against the real AppDatabase and the app's files directory. It also drives the screens the form
 * opens for a result, CreaCategoriaActivity and GestionePdfActivity. Each child screen is built by
 * hand from the intent the form started. Its result code and intent are then fed back with
 * receiveResult, so every round trip runs the form's own result handling. Work that the activities
 * hand to background threads is awaited with settle() before any assertion reads views, adapters
 * or the database. Test files hold their own relative path as content, so a stored copy can be
 * traced back to its source.
 */
package apace.mymedicalreports;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import apace.mymedicalreports.database.AppDatabase;
import app.dao.CategoriaDao;
import app.model.DocumentRecord;
import app.model.DocumentRef;
import app.sort.RecentDocuments;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.nio.file.Files;
import java.sql.Date;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NuovoDocumentoTest {
    /**
     * Robolectric application used by the helpers for preferences, strings, files and content
     * URIs.
     */
    final android.app.Application app = RuntimeEnvironment.getApplication();

    static CategoriaDao dao() {
        return AppDatabase.getInstance().getCategoriaDao();
    }

    /**
     * Inserts a category row straight through the DAO and returns its id narrowed to int. A screen
     * that is already open only shows the new row after it reloads its list.
     */
    static int cat(String name) {
        DocumentRef c = new DocumentRef();
        c.name = name;
        return (int) dao().insert(c);
    }

    /**
     * Idles the main looper and sleeps 10 ms so worker threads can run, repeating while any live
     * thread's class name starts with app.core or apace.mymedicalreports.Nuovo. Only Thread
     * subclasses can match, since a plain Thread reports java.lang.Thread. The assertion fails the
     * test if the threads have not ended within 10 seconds.
     */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (boolean busy = true; busy; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            assertTrue(System.currentTimeMillis() < end);
            busy = false;
            for (Thread t : Thread.getAllStackTraces().keySet())
                busy |= t.isAlive() && t.getClass().getName().matches("(app\\.core|apace\\.mymedicalreports\\.Nuovo).*");
        }
        // Advancing the clock one more second runs messages posted with a delay of up to that long
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    NuovoDocumentoActivity start(Intent intent) throws Exception {
        // commit() writes synchronously, so the preference is already stored when the activity
        // below is created. settle() then lets the activity's first loading finish.
        app.getSharedPreferences("Tutorials", 0).edit().putBoolean("OrdinamentoFoto", true).commit();
        NuovoDocumentoActivity a = Robolectric.buildActivity(NuovoDocumentoActivity.class, intent).setup().get();
        settle();
        return a;
    }

    /**
     * Creates parent folders as needed and writes the relative path as the file's only content.
     * For example, file("in/c.pdf") holds the text in/c.pdf, and later assertions read that back
     * to tell copies apart.
     */
    File file(String path) throws Exception {
        File f = new File(app.getFilesDir(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), path.getBytes());
        return f;
    }

    /**
     * Builds a result intent the way a picker returns one. A single file goes into setData.
     * Several files go into a ClipData whose first item comes from newRawUri and whose later items
     * come from addItem, in argument order. getUriForFile only accepts files under paths
     * configured for that provider authority.
     */
    Intent picked(File... files) {
        Intent data = new Intent();
        for (File f : files) {
            Uri uri = FileProvider.getUriForFile(app, "apace.mymedicalreports.provider", f);
            if (files.length == 1) data.setData(uri);
            else if (data.getClipData() == null) data.setClipData(ClipData.newRawUri("", uri));
            else data.getClipData().addItem(new ClipData.Item(uri));
        }
        return data;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    String str(int id) {
        return app.getString(id);
    }

    /**
     * Text of the most recent toast, so each check sees only the last message shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void toast(int id) {
        assertEquals(str(id), toast());
    }

    @Test
    public void categoryIsCreatedAndSelected() throws Exception {
        NuovoDocumentoActivity a = start(null);
        // With an empty database the no-folders label shows. The category inserted next stays
        // unlisted until the form reloads after the creation screen returns.
        assertEquals(VISIBLE, a.noFoldersLabel.getVisibility());
        cat("Visite");
        click(a, R.id.btn_scegli_categoria);
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        // The creation screen is built from the exact intent the form started, so its result can
        // be routed back with receiveResult further down.
        CreaCategoriaActivity c = Robolectric.buildActivity(CreaCategoriaActivity.class, open.intent).setup().get();
        click(c, R.id.btn_creacategoria);
        toast(R.string.creacategoria_error_toast_nomevuoto);
        // "VISITE" differs from the existing "Visite" only in case, yet it is refused as already
        // existing and the screen stays open.
        type(c, R.id.editext_catname, "VISITE");
        click(c, R.id.btn_creacategoria);
        settle();
        toast(R.string.creacategoria_error_toast_esistegia);
        assertFalse(c.isFinishing());
        // Surrounding spaces are trimmed, so the list later shows "Analisi".
        type(c, R.id.editext_catname, " Analisi ");
        click(c, R.id.btn_creacategoria);
        settle();
        assertTrue(c.isFinishing());
        // Passing the child's result code and intent back makes the form reload. Afterwards both
        // categories are listed and none is selected.
        shadowOf(a).receiveResult(open.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        settle();
        RecyclerView list = a.findViewById(R.id.recycler_categorie);
        assertEquals(GONE, a.noFoldersLabel.getVisibility());
        assertEquals(VISIBLE, list.getVisibility());
        assertEquals("Analisi", ((TextView) list.getChildAt(0).findViewById(R.id.txt_nomecategoria)).getText());
        assertEquals(2, list.getChildCount());
        assertNull(a.categoryAdapter.getSelectedItem());

        // Clicking a row selects it and shows its check mark. Clicking the selected row again
        // clears the selection.
        list.getChildAt(1).performClick();
        settle();
        assertEquals("Visite", a.categoryAdapter.getSelectedItem().name);
        assertEquals(VISIBLE, list.getChildAt(1).findViewById(R.id.img_cart_check_true).getVisibility());
        // A category created from the form re-sorts the list; the tick stays on the chosen one.
        cat("Allergie");
        // After this reload Allergie sits before Visite, so Visite moves from child 1 to child 2
        // and keeps its selection. The later click on child 2 therefore toggles it off.
        a.onActivityResult(1, 1, new Intent().putExtra("creato", true));
        settle();
        assertEquals("Visite", a.categoryAdapter.getSelectedItem().name);
        list.getChildAt(2).performClick();
        settle();
        assertNull(a.categoryAdapter.getSelectedItem());
        assertEquals(GONE, list.getChildAt(2).findViewById(R.id.img_cart_check_true).getVisibility());
    }

    @Test
    public void examDateIsSetAndRemoved() throws Exception {
        NuovoDocumentoActivity a = start(null);
        click(a, R.id.btn_impostadataesame);
        settle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March. The button then reads 05/03/2024,
        // and examDate prints as 2024-03-05 in java.sql.Date form.
        d.updateDate(2024, 2, 5);
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("05/03/2024", text(a, R.id.button_dataesame));
        assertEquals("2024-03-05", a.document.examDate.toString());
        assertEquals(GONE, a.dateUnsetLayout.getVisibility());
        // Removing the date sets examDate to null and hides the set-date layout.
        a.removeDateButton.performClick();
        settle();
        assertNull(a.document.examDate);
        assertEquals(GONE, a.dateSetLayout.getVisibility());
    }

    @Test
    public void photosAreTakenPickedDeletedMovedAndOpened() throws Exception {
        NuovoDocumentoActivity a = start(null);
        // Without granted permissions the first tap only requests them, with request code 1.
        // Whatever that tap started is drained on the next line, so the later read gets the
        // chooser.
        click(a, R.id.fab);
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a).getNextStartedActivityForResult();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.fab);
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        // The chooser's request code is asserted as 34963, and its intent is reused to deliver
        // every result below.
        assertEquals(34963, chooser.requestCode);
        // The camera target path is read before the result arrives. A RESULT_OK with null data is
        // then taken as a camera shot, and that path becomes the only photo.
        String shot = a.easyImage.lastCameraFile.getFile().getPath();
        shadowOf(a).receiveResult(chooser.intent, RESULT_OK, null);
        assertEquals(Arrays.asList(shot), a.photoAdapter.photoPaths);
        assertEquals(GONE, a.findViewById(R.id.lbl_hint_scattafoto).getVisibility());

        click(a, R.id.fab);
        chooser = shadowOf(a).getNextStartedActivityForResult();
        // Two gallery picks are appended after the shot in pick order, so index 2 holds the copy
        // whose content is g2.jpg.
        shadowOf(a).receiveResult(chooser.intent, RESULT_OK, picked(file("g1.jpg"), file("g2.jpg")));
        assertEquals(3, a.photoAdapter.photoPaths.size());
        assertEquals("g2.jpg", new String(Files.readAllBytes(new File(a.photoAdapter.photoPaths.get(2)).toPath())));

        RecyclerView strip = a.findViewById(R.id.recycler_foto_nuovo);
        // Deleting row 0 only records the camera file in removedPhotos. The two picked copies
        // shift to positions 0 and 1.
        strip.getChildAt(0).findViewById(R.id.btn_deletephoto).performClick();
        assertEquals(Arrays.asList(shot), a.photoAdapter.removedPhotos);
        String first = a.photoAdapter.photoPaths.get(0), second = a.photoAdapter.photoPaths.get(1);

        // settle() lets the strip lay out its rows, because the touch coordinates below are taken
        // from row positions.
        settle();
        View row0 = strip.getChildAt(0), row1 = strip.getChildAt(1);
        long down = SystemClock.uptimeMillis();
        // A down over row 0 and an up over row 1 one second later, with no move events between
        // them, swaps the two paths.
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row0.getLeft() + 5, row0.getTop() + 50, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, row1.getLeft() + 5, row1.getTop() + 50, 0));
        assertEquals(Arrays.asList(second, first), a.photoAdapter.photoPaths);

        strip.getChildAt(0).findViewById(R.id.adapter_img_foto_documento).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
    }

    @Test
    public void pdfsAreAddedRemovedAndCounted() throws Exception {
        NuovoDocumentoActivity a = start(null);
        // The PDF count card stays hidden while no PDF is attached.
        assertEquals(GONE, a.pdfCountCard.getVisibility());
        a.managePdfFab.performClick();
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        // The PDF screen is built from the form's intent. Storage permissions are granted before
        // its add button is tapped, so the tap goes straight to the picker.
        GestionePdfActivity g = Robolectric.buildActivity(GestionePdfActivity.class, open.intent).setup().get();
        assertEquals(VISIBLE, g.txtLabelRecyclerEmpty.getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        g.addPdfButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(g).getNextStartedActivityForResult();
        // Two results reach the same pick intent, first one file and then two, which gives three
        // rows.
        shadowOf(g).receiveResult(pick.intent, RESULT_OK, picked(file("in/a.pdf")));
        assertEquals(GONE, g.txtLabelRecyclerEmpty.getVisibility());
        shadowOf(g).receiveResult(pick.intent, RESULT_OK, picked(file("in/b.pdf"), file("in/c.pdf")));
        assertEquals(3, g.pdfRecyclerView.getChildCount());
        String removed = g.adapter.pdfPaths.get(0), kept = g.adapter.pdfPaths.get(2);
        // Picked PDFs are copied into filesDir as stem, underscore, digits and .pdf, for example
        // c_ followed by digits. The copy holds the source's content.
        assertTrue(kept, kept.matches(app.getFilesDir() + "/c_\\d+\\.pdf"));
        assertEquals("in/c.pdf", new String(Files.readAllBytes(new File(kept).toPath())));
        // Deleting row 0 and pressing back ends the screen with its result. The form then holds
        // the kept copy at index 1, lists the removed one in deletedPdfPaths and shows a count of
        // 2.
        g.pdfRecyclerView.getChildAt(0).findViewById(R.id.btn_deletepdf).performClick();
        g.onBackPressed();

        shadowOf(a).receiveResult(open.intent, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
        settle();
        assertEquals(kept, a.pdfPaths.get(1));
        assertEquals(Arrays.asList(removed), a.deletedPdfPaths);
        assertEquals("2", a.pdfCountText.getText().toString());
        assertEquals(VISIBLE, a.pdfCountCard.getVisibility());
        // An empty pathsPdf string counts as zero PDFs, which hides the card.
        shadowOf(a).receiveResult(open.intent, RESULT_OK, new Intent().putExtra("pathsPdf", ""));
        settle();
        assertEquals("0", a.pdfCountText.getText().toString());
        assertEquals(GONE, a.pdfCountCard.getVisibility());
        // A later visit that removes nothing keeps the earlier removal, deleted on leaving.
        assertTrue(new File(removed).exists());
        a.onBackPressed();
        assertFalse(new File(removed).exists());
    }

    @Test
    public void saveNeedsTitleAndCategoryThenStoresFiles() throws Exception {
        // The category exists before start, so it is child 0 of the list when the form loads.
        int cat = cat("Esami");
        NuovoDocumentoActivity a = start(null);
        View save = a.findViewById(R.id.btn_savedocument);
        String main = str(R.string.crea_error_toast_main);
        // With neither title nor category, crea_error_toast_main is filled with both names joined
        // by the conjunction string. With only the title given, the category name fills the first
        // slot and the other two slots get empty strings.
        save.performClick();
        assertEquals(String.format(main, str(R.string.crea_error_toast_titolo), str(R.string.crea_error_toast_congiunzione),
                str(R.string.crea_error_toast_categoria)), toast());
        // The surrounding spaces are dropped on save, so the stored title is Emocromo.
        type(a, R.id.editxt_titolo_documento, " Emocromo ");
        save.performClick();
        assertEquals(String.format(main, str(R.string.crea_error_toast_categoria), "", ""), toast());

        // Results are fed straight into onActivityResult. Code 34962 with a picked image adds a
        // photo, as the next line reads. Code 21 with pathsPdf adds the PDFs named in a string
        // joined by a vertical bar.
        a.onActivityResult(34962, RESULT_OK, picked(file("p.jpg")));
        String photo = a.photoAdapter.photoPaths.get(0);
        // Two PDFs from two folders under one name: each keeps its own stored copy.
        a.onActivityResult(21, RESULT_OK, new Intent().putExtra("pathsPdf", file("r.pdf").getPath() + "|" + file("in/r.pdf").getPath()));
        ((RecyclerView) a.findViewById(R.id.recycler_categorie)).getChildAt(0).performClick();
        // The ad is kept in a local so the check after saving reads the instance that existed when
        // save ran.
        InterstitialAd ad = a.interstitialAd;
        save.performClick();
        settle();
        assertTrue(ad.shown);
        toast(R.string.crea_success_toast_documentocreato);
        assertTrue(a.isFinishing());
        // The saved document's id is the first entry of the recent-documents list kept in
        // DOCUMENTI_RECENTI, and the record is read back through the DAO.
        int id = new RecentDocuments().loadRecentIds(app.getSharedPreferences("DOCUMENTI_RECENTI", 0)).getFirst();
        DocumentRecord d = dao().getDocumentById(id);
        assertEquals("Emocromo", d.title);
        assertEquals(cat, d.categoryId);
        // Saving moves the photo into filesDir/images under its own file name and removes the
        // source. With a single photo, photoPaths is exactly that one path.
        File stored = new File(new File(app.getFilesDir(), "images"), new File(photo).getName());
        assertEquals(stored.getPath(), d.photoPaths);
        assertTrue(stored.exists() && !new File(photo).exists());
        List<String> pdfs = DocumentRecord.split(d.pdfPaths);
        // The first PDF keeps its name under filesDir/pdfs. The second has the same name but comes
        // from another folder, so it gets a different path. Each copy holds its own source's
        // content.
        assertEquals(new File(app.getFilesDir(), "pdfs/r.pdf").getPath(), pdfs.get(0));
        assertEquals(2, new HashSet<>(pdfs).size());
        assertEquals("r.pdf", new String(Files.readAllBytes(new File(pdfs.get(0)).toPath())));
        assertEquals("in/r.pdf", new String(Files.readAllBytes(new File(pdfs.get(1)).toPath())));
    }

    @Test
    public void leavingAFilledFormAsksFirst() throws Exception {
        NuovoDocumentoActivity a = start(null);
        // An untouched form finishes on back without asking.
        a.onBackPressed();
        assertTrue(a.isFinishing());

        a = start(null);
        a.onActivityResult(34962, RESULT_OK, picked(file("p.jpg")));
        File photo = new File(a.photoAdapter.photoPaths.get(0)), pdf = file("r.pdf");
        a.onActivityResult(21, RESULT_OK, new Intent().putExtra("pathsPdf", pdf.getPath()));
        // Once a photo and a PDF are attached, back shows a dialog. Its negative button closes the
        // dialog and keeps the form open.
        a.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        // The positive button finishes the form and deletes both the photo copy and the PDF at the
        // path that was passed in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(a.isFinishing());
        assertFalse(photo.exists() || pdf.exists());
    }

    @Test
    public void editFillsTheFormAndSavesOnlyChanges() throws Exception {
        // Altro is inserted first so that Esami is not the first category. The selection must
        // therefore come from the record's categoryId, not from list position.
        cat("Altro");
        DocumentRecord d = new DocumentRecord();
        d.categoryId = cat("Esami");
        d.title = "Emocromo";
        d.description = "a digiuno";
        d.lastModifiedDate = d.creationDate = Date.valueOf("2024-01-01");
        d.examDate = Date.valueOf("2024-03-05");
        d.photoPaths = file("images/x.jpg").getPath();
        d.pdfPaths = file("pdfs/y.pdf").getPath();
        int id = (int) dao().insert(d);
        // modifica and idModifica put the form in edit mode for the inserted record.
        Intent edit = new Intent().putExtra("modifica", true).putExtra("idModifica", id);

        // Edit mode fills every field from the record, including the exam date as dd/MM/yyyy and a
        // PDF count of 1.
        NuovoDocumentoActivity a = start(edit);
        assertEquals("Emocromo", text(a, R.id.editxt_titolo_documento));
        assertEquals("a digiuno", text(a, R.id.editxt_note));
        assertEquals("Esami", a.categoryAdapter.getSelectedItem().name);
        assertEquals(Arrays.asList(d.photoPaths), a.photoAdapter.photoPaths);
        assertEquals("05/03/2024", text(a, R.id.button_dataesame));
        assertEquals(Arrays.asList(d.pdfPaths), a.pdfPaths);
        assertEquals("1", a.pdfCountText.getText().toString());
        // Saving with nothing changed shows the unchanged toast, leaves the result code at 0
        // (RESULT_CANCELED) and keeps the stored photo on disk.
        click(a, R.id.btn_savedocument);
        settle();
        toast(R.string.crea_success_toast_documentoinvariato);
        assertEquals(0, shadowOf(a).getResultCode());
        assertTrue(new File(d.photoPaths).exists());

        // A fresh form with only the title changed saves the update, returns -1 (RESULT_OK) and
        // writes the new title to the database.
        a = start(edit);
        type(a, R.id.editxt_titolo_documento, "Emocromo 2");
        click(a, R.id.btn_savedocument);
        settle();
        toast(R.string.crea_success_toast_documentomodificato);
        assertEquals(-1, shadowOf(a).getResultCode());
        assertEquals("Emocromo 2", dao().getDocumentById(id).title);
    }
}
