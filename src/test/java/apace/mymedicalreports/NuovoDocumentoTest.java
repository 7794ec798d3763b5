package apace.mymedicalreports;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import app.core.*;
import app.dao.CategoriaDao;
import app.model.DocumentRecord;
import app.model.DocumentRef;
import app.sort.RecentDocuments;

import java.io.File;
import java.nio.file.Files;
import java.sql.Date;
import java.time.Duration;
import java.util.Arrays;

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
    final android.app.Application app = RuntimeEnvironment.getApplication();

    static CategoriaDao dao() {
        return AppDatabase.getInstance().getDocumentoDao();
    }

    static int cat(String name) {
        DocumentRef c = new DocumentRef();
        c.name = name;
        return (int) dao().insert(c);
    }

    /** Idles the main looper until the screens' worker threads have ended, then plays the animations. */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (boolean busy = true; busy; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            assertTrue(System.currentTimeMillis() < end);
            busy = false;
            for (Thread t : Thread.getAllStackTraces().keySet())
                busy |= t.isAlive() && (t instanceof LoadCategoriesThread || t instanceof SaveDocumentThread
                        || t instanceof CreateCategoryThread || t instanceof NuovoDocumentoActivity.DataLoader
                        || t instanceof NuovoDocumentoActivity.CategoryUpdater);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    NuovoDocumentoActivity start(Intent intent) throws Exception {
        app.getSharedPreferences("Tutorials", 0).edit().putBoolean("OrdinamentoFoto", true).commit();
        NuovoDocumentoActivity a = Robolectric.buildActivity(NuovoDocumentoActivity.class, intent).setup().get();
        settle();
        return a;
    }

    File file(String path) throws Exception {
        File f = new File(app.getFilesDir(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), path.getBytes());
        return f;
    }

    Intent picked(File... files) {
        Intent data = new Intent();
        for (File f : files) {
            Uri uri = FileProvider.getUriForFile(app, "apace.mymedicalreports.provider", f);
            if (data.getClipData() == null) data.setClipData(ClipData.newRawUri("", uri));
            else data.getClipData().addItem(new ClipData.Item(uri));
        }
        return data;
    }

    static String text(NuovoDocumentoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void categoryIsCreatedAndSelected() throws Exception {
        NuovoDocumentoActivity a = start(null);
        assertEquals(View.VISIBLE, a.noFoldersLabel.getVisibility());
        a.findViewById(R.id.btn_scegli_categoria).performClick();
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, open.requestCode);
        CreaCategoriaActivity c = Robolectric.buildActivity(CreaCategoriaActivity.class, open.intent).setup().get();
        c.findViewById(R.id.btn_creacategoria).performClick();
        assertEquals(str(R.string.creacategoria_error_toast_nomevuoto), ShadowToast.getTextOfLatestToast());
        ((TextView) c.findViewById(R.id.editext_catname)).setText(" Visite ");
        c.findViewById(R.id.btn_creacategoria).performClick();
        settle();
        assertTrue(c.isFinishing());
        shadowOf(a).receiveResult(open.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        settle();
        RecyclerView list = a.findViewById(R.id.recycler_categorie);
        assertEquals(View.GONE, a.noFoldersLabel.getVisibility());
        assertEquals(1, list.getChildCount());
        assertEquals("Visite", ((TextView) list.getChildAt(0).findViewById(R.id.txt_nomecategoria)).getText());

        CreaCategoriaActivity again = Robolectric.buildActivity(CreaCategoriaActivity.class).setup().get();
        ((TextView) again.findViewById(R.id.editext_catname)).setText("VISITE");
        again.findViewById(R.id.btn_creacategoria).performClick();
        settle();
        assertEquals(str(R.string.creacategoria_error_toast_esistegia), ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals(1, dao().getAll().size());

        list.getChildAt(0).performClick();
        settle();
        assertEquals("Visite", a.categoryAdapter.getSelectedItem().name);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_cart_check_true).getVisibility());
        list.getChildAt(0).performClick();
        settle();
        assertNull(a.categoryAdapter.getSelectedItem());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_cart_check_true).getVisibility());
    }

    @Test
    public void examDateIsSetAndRemoved() throws Exception {
        NuovoDocumentoActivity a = start(null);
        a.findViewById(R.id.btn_impostadataesame).performClick();
        settle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(2024, 2, 5);
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("05/03/2024", text(a, R.id.button_dataesame));
        assertEquals("2024-03-05", a.document.modificationDate.toString());
        assertEquals(View.VISIBLE, a.dateSetLayout.getVisibility());
        assertEquals(View.GONE, a.dateUnsetLayout.getVisibility());
        a.removeDateButton.performClick();
        settle();
        assertNull(a.document.modificationDate);
        assertEquals(View.GONE, a.dateSetLayout.getVisibility());
        assertEquals(View.VISIBLE, a.dateUnsetLayout.getVisibility());
    }

    @Test
    public void photosAreTakenPickedDeletedMovedAndOpened() throws Exception {
        NuovoDocumentoActivity a = start(null);
        a.findViewById(R.id.fab).performClick();
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a).getNextStartedActivityForResult();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(34963, chooser.requestCode);
        String shot = a.easyImage.a_4.f_4.getPath();
        shadowOf(a).receiveResult(chooser.intent, RESULT_OK, null);
        assertEquals(Arrays.asList(shot), a.photoAdapter.photoPaths);
        assertEquals(View.GONE, a.findViewById(R.id.lbl_hint_scattafoto).getVisibility());

        a.findViewById(R.id.fab).performClick();
        chooser = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(chooser.intent, RESULT_OK, picked(file("g1.jpg"), file("g2.jpg")));
        assertEquals(3, a.photoAdapter.photoPaths.size());
        assertEquals("g2.jpg", new String(Files.readAllBytes(new File(a.photoAdapter.photoPaths.get(2)).toPath())));
        assertEquals(a.photoAdapter.photoPaths, a.selectedPhotoPaths);

        RecyclerView strip = a.findViewById(R.id.recycler_foto_nuovo);
        strip.getChildAt(0).findViewById(R.id.btn_deletephoto).performClick();
        assertEquals(Arrays.asList(shot), a.photoAdapter.removedPhotos);
        assertEquals(2, strip.getChildCount());
        String first = a.photoAdapter.photoPaths.get(0), second = a.photoAdapter.photoPaths.get(1);

        settle();
        View row0 = strip.getChildAt(0), row1 = strip.getChildAt(1);
        long down = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row0.getLeft() + 5, row0.getTop() + 50, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, row1.getLeft() + 5, row1.getTop() + 50, 0));
        assertEquals(Arrays.asList(second, first), a.photoAdapter.photoPaths);

        strip.getChildAt(0).findViewById(R.id.adapter_img_foto_documento).performClick();
        Intent view = null;
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) { view = next; System.out.println("STARTED " + next); }
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
    }

    @Test
    public void pdfsAreAddedRemovedAndCounted() throws Exception {
        NuovoDocumentoActivity a = start(null);
        assertEquals(View.GONE, a.pdfCountCard.getVisibility());
        a.managePdfFab.performClick();
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(21, open.requestCode);
        GestionePdfActivity g = Robolectric.buildActivity(GestionePdfActivity.class, open.intent).setup().get();
        assertEquals(View.VISIBLE, g.txtLabelRecyclerEmpty.getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        g.addPdfButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(g).getNextStartedActivityForResult();
        assertEquals(30, pick.requestCode);
        shadowOf(g).receiveResult(pick.intent, RESULT_OK, picked(file("in/a.pdf"), file("in/b.pdf")));
        assertEquals(2, g.pdfRecyclerView.getChildCount());
        assertEquals(View.GONE, g.txtLabelRecyclerEmpty.getVisibility());
        String kept = g.adapter.pdfPaths.get(1);
        assertTrue(kept, kept.matches(app.getFilesDir() + "/b_\\d+\\.pdf"));
        assertEquals("in/b.pdf", new String(Files.readAllBytes(new File(kept).toPath())));
        g.pdfRecyclerView.getChildAt(0).findViewById(R.id.btn_deletepdf).performClick();
        String removed = g.adapter.removedPaths.get(0);
        g.onBackPressed();
        assertTrue(g.isFinishing());

        shadowOf(a).receiveResult(open.intent, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
        settle();
        assertEquals(Arrays.asList(kept), a.pdfPaths);
        assertEquals(Arrays.asList(removed), a.deletedPdfPaths);
        assertEquals("1", a.pdfCountText.getText().toString());
        assertEquals(View.VISIBLE, a.pdfCountCard.getVisibility());
        shadowOf(a).receiveResult(open.intent, RESULT_OK, new Intent().putExtra("pathsPdf", kept + "|" + removed));
        settle();
        assertEquals("2", a.pdfCountText.getText().toString());
        shadowOf(a).receiveResult(open.intent, RESULT_OK, new Intent().putExtra("pathsPdf", ""));
        settle();
        assertEquals("0", a.pdfCountText.getText().toString());
        assertEquals(View.GONE, a.pdfCountCard.getVisibility());
    }

    @Test
    public void saveNeedsTitleAndCategoryThenStoresFiles() throws Exception {
        int cat = cat("Esami");
        NuovoDocumentoActivity a = start(null);
        View save = a.findViewById(R.id.btn_savedocument);
        String main = str(R.string.crea_error_toast_main);
        save.performClick();
        assertEquals(String.format(main, str(R.string.crea_error_toast_titolo), str(R.string.crea_error_toast_congiunzione),
                str(R.string.crea_error_toast_categoria)), ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.editxt_titolo_documento)).setText(" Emocromo ");
        save.performClick();
        assertEquals(String.format(main, str(R.string.crea_error_toast_categoria), "", ""), ShadowToast.getTextOfLatestToast());

        a.onActivityResult(34962, RESULT_OK, picked(file("p.jpg")));
        String photo = a.photoAdapter.photoPaths.get(0);
        a.onActivityResult(21, RESULT_OK, new Intent().putExtra("pathsPdf", file("r.pdf").getPath()));
        ((RecyclerView) a.findViewById(R.id.recycler_categorie)).getChildAt(0).performClick();
        e.c.b.a.a.y.a ad = a.interstitialAd;
        save.performClick();
        settle();
        assertTrue(ad.shown);
        assertEquals(str(R.string.crea_success_toast_documentocreato), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        int id = new RecentDocuments().loadRecentIds(app.getSharedPreferences("DOCUMENTI_RECENTI", 0)).getFirst();
        DocumentRecord d = dao().getById(id);
        assertEquals("Emocromo", d.title);
        assertEquals(cat, d.documentId);
        File stored = new File(new File(app.getFilesDir(), "images"), new File(photo).getName());
        assertEquals(stored.getPath(), d.keywords);
        assertTrue(stored.exists() && !new File(photo).exists());
        assertEquals(new File(app.getFilesDir(), "pdfs/r.pdf").getPath(), d.categories);
        assertNotNull(d.deadlineDate);
    }

    @Test
    public void leavingAFilledFormAsksFirst() throws Exception {
        NuovoDocumentoActivity a = start(null);
        a.onBackPressed();
        assertTrue(a.isFinishing());

        a = start(null);
        a.onActivityResult(34962, RESULT_OK, picked(file("p.jpg")));
        File photo = new File(a.photoAdapter.photoPaths.get(0)), pdf = file("r.pdf");
        a.onActivityResult(21, RESULT_OK, new Intent().putExtra("pathsPdf", pdf.getPath()));
        a.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(a.isFinishing());
        assertFalse(photo.exists() || pdf.exists());
    }

    @Test
    public void editFillsTheFormAndSavesOnlyChanges() throws Exception {
        cat("Altro");
        DocumentRecord d = new DocumentRecord();
        d.documentId = cat("Esami");
        d.title = "Emocromo";
        d.description = "a digiuno";
        d.creationDate = d.deadlineDate = Date.valueOf("2024-01-01");
        d.modificationDate = Date.valueOf("2024-03-05");
        d.keywords = file("images/x.jpg").getPath();
        d.categories = file("pdfs/y.pdf").getPath();
        int id = (int) dao().insert(d);
        Intent edit = new Intent().putExtra("modifica", true).putExtra("idModifica", id);

        NuovoDocumentoActivity a = start(edit);
        assertEquals("Emocromo", text(a, R.id.editxt_titolo_documento));
        assertEquals("a digiuno", text(a, R.id.editxt_note));
        assertEquals("Esami", a.categoryAdapter.getSelectedItem().name);
        assertEquals(Arrays.asList(d.keywords), a.photoAdapter.photoPaths);
        assertEquals("05/03/2024", text(a, R.id.button_dataesame));
        assertEquals(Arrays.asList(d.categories), a.pdfPaths);
        assertEquals("1", a.pdfCountText.getText().toString());
        a.findViewById(R.id.btn_savedocument).performClick();
        settle();
        assertEquals(str(R.string.crea_success_toast_documentoinvariato), ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(a).getResultCode());
        assertTrue(new File(d.keywords).exists() && new File(d.categories).exists());

        a = start(edit);
        ((TextView) a.findViewById(R.id.editxt_titolo_documento)).setText("Emocromo 2");
        a.findViewById(R.id.btn_savedocument).performClick();
        settle();
        assertEquals(str(R.string.crea_success_toast_documentomodificato), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, shadowOf(a).getResultCode());
        assertEquals("Emocromo 2", dao().getById(id).title);
        assertEquals(d.keywords, dao().getById(id).keywords);
    }
}
