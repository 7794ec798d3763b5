/*
 * Robolectric tests of the archive screen. Categories and documents are written straight into the
 * shared database by small helpers. The screen is driven through menu clicks, list clicks and
 * activity results delivered by hand. The screen reloads on worker threads that post back to the
 * main thread, so every step that triggers a reload is followed by settle(). Other test classes
 * reuse these static helpers.
 */
package apace.mymedicalreports;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;

import apace.mymedicalreports.database.AppDatabase;
import apace.mymedicalreports.tutorial.TutorialOrdinamentoFotoActivity;
import apace.mymedicalreports.tutorial.TutorialRenDelCatActivity;
import app.core.CategoryInsertThread;
import app.core.DeleteCategoryThread;
import app.dao.CategoriaDao;
import app.model.DocumentRecord;
import app.model.DocumentRef;

import java.sql.Date;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ArchivioTest {

    static CategoriaDao dao() {
        return AppDatabase.getInstance().getCategoriaDao();
    }

    /**
     * Inserts a category with only a name set and returns the id the DAO reports, narrowed to int.
     */
    static int cat(String name) {
        DocumentRef r = new DocumentRef();
        r.name = name;
        return (int) dao().insert(r);
    }

    /**
     * The date must be in yyyy-mm-dd form, which java.sql.Date.valueOf parses; other forms throw
     * IllegalArgumentException.
     */
    static int doc(int catId, String title, String date) {
        DocumentRecord d = new DocumentRecord();
        d.categoryId = catId;
        d.title = title;
        d.lastModifiedDate = Date.valueOf(date);
        return (int) dao().insert(d);
    }

    /** Idles the main looper until the app's worker threads are done and their posts have run. */
    static void settle() throws InterruptedException {
        // Gives the threads ten seconds in all; the assertion then fails the test instead of
        // letting it hang.
        long end = System.currentTimeMillis() + 10000;
        boolean busy = true;
        while (busy) {
            assertTrue("worker threads did not end", System.currentTimeMillis() < end);
            busy = false;
            // Any live thread of one of the three worker classes keeps the loop going for another
            // pass.
            for (Thread t : Thread.getAllStackTraces().keySet())
                busy |= t instanceof ArchivioActivity.AdapterUpdater || t instanceof DeleteCategoryThread
                        || t instanceof CategoryInsertThread;
            // Sleeping and idling also happen on the last pass, so the posts of a thread that has
            // just ended still run before settle returns.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static ArchivioActivity archive() throws InterruptedException {
        ArchivioActivity a = Robolectric.buildActivity(ArchivioActivity.class).setup().get();
        settle();
        return a;
    }

    /** Drains the started activities; the last one of the given type, or null. */
    static Intent started(Class<?> type) {
        Intent found = null, i;
        // Each call takes intents out of the queue, so a later call sees only activities started
        // after it.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (i.getComponent().getClassName().equals(type.getName())) found = i;
        return found;
    }

    static ShadowActivity.IntentForResult forResult(Activity a, int code) {
        // Discards started results with other request codes; when none is left, the null entry
        // throws and fails the test.
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(a).getNextStartedActivityForResult()).requestCode != code) ;
        return r;
    }

    static List<String> titles(ArchivioActivity a, int group) {
        List<String> out = new ArrayList<>();
        for (DocumentRecord d : a.childrenByGroup.get(a.groupRefs.get(group))) out.add(d.title);
        return out;
    }

    static List<String> sortBy(ArchivioActivity a, int menuItem) throws InterruptedException {
        shadowOf(a).clickMenuItem(menuItem);
        settle();
        return titles(a, 1);
    }

    @Test
    public void archiveListsSortsExpandsAndOpensDocuments() throws Exception {
        // The first visit with an empty database starts the rename/delete tutorial and shows the
        // empty label.
        ArchivioActivity a = archive();
        assertNotNull(started(TutorialRenDelCatActivity.class));
        assertEquals(View.VISIBLE, a.emptyLabel.getVisibility());

        int beta = cat("beta");
        cat("Alpha");
        doc(beta, "b-doc", "2021-01-01");
        doc(beta, "A-doc", "2022-01-01");
        doc(beta, "c-doc", "2020-01-01");
        // Categories added after the screen was built show up because the sort reloads it;
        // descending by name gives c, b, A.
        assertEquals(Arrays.asList("c-doc", "b-doc", "A-doc"), sortBy(a, R.id.menu_item_archivio_filtraper_nome_disc));
        assertEquals(View.GONE, a.emptyLabel.getVisibility());
        assertEquals("Alpha", a.groupRefs.get(0).name);
        assertEquals(0, a.adapter.getChildrenCount(0));
        // Each date sort's title says the order that it lists.
        Menu menu = new PopupMenu(a, a.expandableList).getMenu();
        a.onCreateOptionsMenu(menu);
        assertEquals("Date (newest first)", menu.findItem(R.id.menu_item_archivio_filtraper_datamodifica_asc).getTitle());
        // A-doc is dated 2022, b-doc 2021 and c-doc 2020. So the item whose id ends in "asc" lists
        // newest first, and the one ending in "disc" lists oldest first.
        assertEquals(Arrays.asList("A-doc", "b-doc", "c-doc"), sortBy(a, R.id.menu_item_archivio_filtraper_datamodifica_asc));
        assertEquals("Date (oldest first)", menu.findItem(R.id.menu_item_archivio_filtraper_datamodifica_disc).getTitle());
        assertEquals(Arrays.asList("c-doc", "b-doc", "A-doc"), sortBy(a, R.id.menu_item_archivio_filtraper_datamodifica_disc));

        ExpandableListView list = a.expandableList;
        // With every group collapsed, flat position 1 is the header of group 1, so this click
        // expands "beta"; the next sort keeps it expanded.
        list.performItemClick(null, 1, 1);
        assertTrue(list.isGroupExpanded(1));
        assertEquals(Arrays.asList("A-doc", "b-doc", "c-doc"), sortBy(a, R.id.menu_item_archivio_filtraper_nome_asc));
        assertTrue(list.isGroupExpanded(1));
        // The refresh thread hands its lists to the UI thread: nothing shown changes before that runs.
        List<DocumentRef> shown = a.groupRefs;
        shadowOf(a).clickMenuItem(R.id.menu_item_archivio_filtraper_nome_disc);
        // Joining the refresh thread lets its work finish while its post stays queued, since
        // nothing idles the main looper here.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t instanceof ArchivioActivity.AdapterUpdater) t.join(10000);
        assertSame(shown, a.groupRefs);
        assertSame(shown, a.adapter.groups);
        settle();
        assertEquals(Arrays.asList("c-doc", "b-doc", "A-doc"), titles(a, 1));
        assertSame(a.groupRefs, a.adapter.groups);

        // With "beta" open, the flat positions are Alpha 0, beta 1, and its children at 2 and 3.
        // Position 3 is therefore the second child, b-doc in the c, b, A order.
        list.performItemClick(null, 3, 0);
        ShadowActivity.IntentForResult opened = forResult(a, 10);
        assertEquals(VisualizzaDocumentoActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(a.childrenByGroup.get(a.groupRefs.get(1)).get(1).id, opened.intent.getIntExtra("docId", -1));

        // A category added while the document is open appears once the OK result triggers a
        // reload; "gamma" sorts after "beta", so group 1 stays the expanded one.
        cat("gamma");
        shadowOf(a).receiveResult(opened.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(3, a.adapter.getGroupCount());
        assertTrue(list.isGroupExpanded(1));

        // Clicking the same header collapses it, and selectedPositions, which tracks the expanded
        // groups, becomes empty.
        list.performItemClick(null, 1, 1);
        assertFalse(list.isGroupExpanded(1));
        assertTrue(a.selectedPositions.isEmpty());
    }

    @Test
    public void longPressDeletesThroughEditScreenAndShiftsOpenGroups() throws Exception {
        for (String n : new String[] {"A", "B", "C"}) doc(cat(n), n + "-doc", "2021-01-01");
        ArchivioActivity a = archive();
        a.expandableList.expandGroup(0);
        a.expandableList.expandGroup(2);

        // With groups 0 and 2 open, the flat positions are A 0, A-doc 1, B 2, C 3 and C-doc 4, so
        // a long press at 2 targets B.
        a.expandableList.getOnItemLongClickListener().onItemLongClick(a.expandableList, null, 2, 0);
        ShadowActivity.IntentForResult edit = forResult(a, 11);
        assertEquals("B", edit.intent.getStringExtra("nomeOriginale"));
        assertEquals(a.groupRefs.get(1).id, edit.intent.getIntExtra("idCat", -1));
        assertEquals(1, edit.intent.getIntExtra("cartPos", -1));

        EliminaRinominaCategoriaActivity e =
                Robolectric.buildActivity(EliminaRinominaCategoriaActivity.class, edit.intent).setup().get();
        // The first click shows the delete information and the second confirms; settle waits for
        // the delete thread.
        e.deleteButton.performClick();
        e.deleteButton.performClick();
        settle();
        assertTrue(e.isFinishing());
        // The edit screen's result code and intent are handed to the archive, which reloads on
        // receiving them.
        shadowOf(a).receiveResult(edit.intent, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        settle();

        // B was at 1, so removing it moves the open group C from 2 to 1: {0, 2} becomes {0, 1}.
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), a.selectedPositions);
        assertEquals("C", a.groupRefs.get(1).name);
        assertTrue(a.expandableList.isGroupExpanded(0) && a.expandableList.isGroupExpanded(1));
    }

    @Test
    public void tutorialsRunUntilClosedWithSwitchOn() throws Exception {
        // The tutorials loop for ever: frames must only come when the test advances the clock.
        ShadowChoreographer.setPaused(true);
        ActivityController<TutorialRenDelCatActivity> t = Robolectric.buildActivity(TutorialRenDelCatActivity.class).setup();
        // play(2500) advances the clock in 157 frames of 16 ms, about 2.5 s.
        play(2500);
        assertTrue(t.get().findViewById(R.id.img_tutorial_rendel_selezione).getLayoutParams().width > 1);
        play(6000);
        // Closing with the switch on stops the tutorial from opening again, as the next archive
        // visit shows.
        close(t.get(), R.id.switch_tutorial_archivio, R.id.btn_tutorial_archivio_dismiss);
        t.pause().stop().destroy();
        archive();
        assertNull(started(TutorialRenDelCatActivity.class));

        Robolectric.buildActivity(NuovoDocumentoActivity.class).setup();
        Intent next = started(TutorialOrdinamentoFotoActivity.class);
        ActivityController<TutorialOrdinamentoFotoActivity> o =
                Robolectric.buildActivity(TutorialOrdinamentoFotoActivity.class, next).setup();
        View card = o.get().findViewById(R.id.tutorial_ordinamento_card_left);
        play(1800);
        assertNotEquals(0f, card.getTranslationX(), 0f);
        play(8000);
        close(o.get(), R.id.switch_tutorial_crea, R.id.btn_tutorial_crea_dismiss);
        o.pause().stop().destroy();
        Robolectric.buildActivity(NuovoDocumentoActivity.class).setup();
        assertNull(started(TutorialOrdinamentoFotoActivity.class));
    }

    static void play(int ms) {
        // Moves the clock in 16 ms steps, about one frame at 60 Hz each, so every frame callback
        // due in between runs; ms is rounded up to a multiple of 16.
        for (int t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    static void close(Activity tutorial, int switchId, int buttonId) {
        ((CompoundButton) tutorial.findViewById(switchId)).setChecked(true);
        // The switch is set before this click, so the click sees it checked.
        tutorial.findViewById(buttonId).performClick();
        assertTrue(tutorial.isFinishing());
    }
}
