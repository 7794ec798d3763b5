/*
 * Robolectric tests of the launcher and the home screen. Each test first writes preferences and
 * database rows, then starts LoginActivity or Home. It then checks the counters, lists, panel,
 * theme and the screens opened by clicks. The launcher and Home start worker threads, so settle()
 * waits until none is alive and runs their posts before any assertion. The @Before step marks the
 * privacy notice as seen, so only the test that clears it sees Home open the notice.
 */
package apace.mymedicalreports;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import apace.mymedicalreports.database.AppDatabase;
import apace.mymedicalreports.dialog.RecensioneActivity;
import apace.mymedicalreports.informazioni_privacy_tos.PrivacyInfoFullActivity;
import apace.mymedicalreports.informazioni_privacy_tos.TosActivity;
import apace.mymedicalreports.preferiti.PreferitiActivity;
import apace.mymedicalreports.security.LockAppActivity;
import apace.mymedicalreports.security.LoginActivity;
import app.core.AppUtils;
import app.dao.CategoriaDao;
import app.model.DocumentRecord;
import app.model.DocumentRef;
import app.sort.RecentDocuments;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import java.sql.Date;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The application object is the AppDatabase class, so the cast gives the tests its preference
     * files.
     */
    private final AppDatabase app = (AppDatabase) RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static CategoriaDao dao() {
        return AppDatabase.getInstance().getCategoriaDao();
    }

    private static int cat(String name) {
        DocumentRef r = new DocumentRef();
        r.name = name;
        return (int) dao().insert(r);
    }

    private static int doc(int catId, String title) {
        DocumentRecord d = new DocumentRecord();
        d.categoryId = catId;
        d.title = title;
        d.lastModifiedDate = new Date(System.currentTimeMillis());
        return (int) dao().insert(d);
    }

    /** Idles the main looper until the app's threads (login, ads, Home's loaders) have ended. */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (boolean busy = true; busy; ) {
            assertTrue("threads did not end", System.currentTimeMillis() < end);
            busy = false;
            // Threads are matched by class name prefix. That covers anything under app.core.Home,
            // every class in app.security such as LoginInitThread, and classes whose names begin
            // with LoginActivity's, its nested ones included.
            for (Thread t : Thread.getAllStackTraces().keySet())
                busy |= t.getClass().getName().startsWith("app.core.Home") || t.getClass().getName().startsWith("app.security.")
                        || t.getClass().getName().startsWith(LoginActivity.class.getName());
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ActivityController<Home> home() throws InterruptedException {
        // setup() runs Home's whole start, and settle lets its loader and ad threads finish before
        // the caller asserts.
        ActivityController<Home> c = Robolectric.buildActivity(Home.class).setup();
        settle();
        return c;
    }

    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Each row of a Home list as "name|category". */
    private static List<String> rows(Activity a, int list) {
        List<String> out = new ArrayList<>();
        ViewGroup g = a.findViewById(list);
        for (int i = 0; i < g.getChildCount(); i++) {
            // Each list item's first child holds the name at index 0 and the category at index 1.
            ViewGroup row = (ViewGroup) ((ViewGroup) g.getChildAt(i)).getChildAt(0);
            out.add(((TextView) row.getChildAt(0)).getText() + "|" + ((TextView) row.getChildAt(1)).getText());
        }
        return out;
    }

    private static int openRow(Activity a, int list, int i) {
        ((ViewGroup) a.findViewById(list)).getChildAt(i).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VisualizzaDocumentoActivity.class.getName(), next.getComponent().getClassName());
        // Gives -1 when the intent has no docId extra.
        return next.getIntExtra("docId", -1);
    }

    @Before
    public void privacyAccepted() {
        prefs("PrivacyNotice").edit().putBoolean("Viewed", true).commit();
    }

    @Test
    public void launcherWithoutPasswordOpensHomeAfterDelayAndLogo() throws Exception {
        MobileAdsSettingManager ads = MobileAdsSettingManager.getInstance();
        // Clearing both flags lets the test see the launcher start ads initialization itself.
        ads.isInitializing = ads.isInitialized = false;
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The launcher keeps out of the back stack, so Back on Home leaves the app.
        assertNotEquals(0, a.getPackageManager().getActivityInfo(a.getComponentName(), 0).flags & ActivityInfo.FLAG_NO_HISTORY);
        // With no password the form stays hidden and Home opens on a timer: nothing by 450 ms,
        // Home by 2.45 s.
        assertEquals(View.GONE, a.loginItemsLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertNull(started(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Home.class.getName(), started(a));
        settle();
        assertTrue(ads.isInitialized);
    }

    @Test
    public void storedPasswordShowsFormAndOnlyTheRightOneOpensHome() throws InterruptedException {
        // The password is stored as typed, not as a PasswordHash string.
        prefs("Sicurezza").edit().putString("Password", "1234").commit();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.loginItemsLayout.getVisibility());
        // The button stays off until the field has text; any text, even a wrong one, turns it on.
        assertFalse(a.loginButton.isEnabled());
        a.passwordField.setText("12");
        assertTrue(a.loginButton.isEnabled());
        a.loginButton.performClick();
        // A wrong password shows a toast and opens nothing, even after the timer has had time to
        // run.
        assertEquals(a.getString(R.string.login_toastIncorrect), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(started(a));
        a.passwordField.setText("1234");
        a.loginButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Home.class.getName(), started(a));
        settle();
        // A password kept as typed by an earlier version opens the app once, then is kept hashed.
        assertNotEquals("1234", prefs("Sicurezza").getString("Password", ""));
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.passwordField.setText("1234");
        a.loginButton.performClick();
        // The stored hash accepts the same password, which disables the field as the login
        // proceeds.
        assertFalse(a.passwordField.isEnabled());
    }

    @Test
    public void cardsCountAndOpenTheirScreensAndRefreshOnResume() throws InterruptedException {
        int c = cat("Blood");
        doc(c, "A");
        doc(c, "B");
        // One Preferiti entry gives a count of 1; the singular and plural labels are checked as
        // whole phrases.
        prefs("Preferiti").edit().putBoolean("7", true).commit();
        ActivityController<Home> controller = home();
        Home h = controller.get();
        assertEquals("1 category", text(h, R.id.txt_card_arch_numcats) + " " + text(h, R.id.txt_card_arch_lblcats));
        assertEquals("2 documents", text(h, R.id.txt_card_arch_numdocs) + " " + text(h, R.id.txt_card_arch_lbldocs));
        assertEquals("1 favourite", text(h, R.id.txt_card_prefs_numdocs) + " " + text(h, R.id.txt_card_prefs_lblcats));

        h.findViewById(R.id.card_home_archivio).performClick();
        assertEquals(ArchivioActivity.class.getName(), started(h));
        h.findViewById(R.id.card_home_preferiti).performClick();
        assertEquals(PreferitiActivity.class.getName(), started(h));
        h.findViewById(R.id.fab_home_nuovodocumento).performClick();
        assertEquals(NuovoDocumentoActivity.class.getName(), started(h));

        doc(cat("Eyes"), "C");
        prefs("Preferiti").edit().clear().commit();
        // Pause and resume reload the counts: 2 categories, 3 documents, and 0 favourites after
        // the clear.
        controller.pause().resume();
        settle();
        assertEquals("2 categories", text(h, R.id.txt_card_arch_numcats) + " " + text(h, R.id.txt_card_arch_lblcats));
        assertEquals("3 documents", text(h, R.id.txt_card_arch_numdocs) + " " + text(h, R.id.txt_card_arch_lbldocs));
        assertEquals("0 favourites", text(h, R.id.txt_card_prefs_numdocs) + " " + text(h, R.id.txt_card_prefs_lblcats));
    }

    @Test
    public void recentsShowLastThreeSavedNewestFirstDroppingDeletedOnes() throws InterruptedException {
        int c = cat("Heart");
        int ecg = doc(c, "ECG"), echo = doc(c, "Echo"), holter = doc(c, "Holter");
        RecentDocuments recents = new RecentDocuments();
        // The ids are saved in order ECG, Echo, Holter, then 999, which has no document. The last
        // three, newest first, are 999, Holter and Echo. 999 is dropped from the list and from the
        // stored ids, leaving Holter and Echo; ECG falls out as the fourth newest.
        for (int id : new int[] {ecg, echo, holter, 999})
            recents.addRecent(app, id);
        Home h = home().get();
        assertEquals(Arrays.asList("Holter|Heart", "Echo|Heart"), rows(h, R.id.recycler_home_recenti));
        assertEquals(Arrays.asList(holter, echo), recents.loadRecentIds(prefs("DOCUMENTI_RECENTI")));
        assertEquals(echo, openRow(h, R.id.recycler_home_recenti, 1));
    }

    @Test
    public void searchFiltersByTitleSortedAndFollowsChangesOnResume() throws InterruptedException {
        int c = cat("Lab");
        doc(c, "blood test");
        doc(c, "X-ray");
        int allergy = doc(c, "Allergy Test");
        ActivityController<Home> controller = home();
        Home h = controller.get();
        // Matching ignores case, so "TEST" finds both test titles but not "X-ray"; setting the
        // query without submitting is enough to filter.
        h.searchView.setQuery("TEST", false);
        assertEquals(Arrays.asList("Allergy Test|Lab", "blood test|Lab"), rows(h, R.id.recycler_home_ricerca));
        assertEquals(allergy, openRow(h, R.id.recycler_home_ricerca, 0));

        // A document deleted elsewhere leaves the results when Home comes back.
        AppDatabase.getInstance().getDocumentoDao().deleteById(allergy);
        controller.pause().resume();
        settle();
        assertEquals(Arrays.asList("blood test|Lab"), rows(h, R.id.recycler_home_ricerca));
        // An empty query clears the results rather than listing every document.
        h.searchView.setQuery("", false);
        assertEquals(0, rows(h, R.id.recycler_home_ricerca).size());
    }

    @Test
    public void menuItemSlidesThePanelWhoseEntriesOpenTheirScreens() throws InterruptedException {
        Home h = home().get();
        PopupMenu popup = new PopupMenu(h, h.navigationView);
        h.onCreateOptionsMenu(popup.getMenu());
        MenuItem item = popup.getMenu().findItem(R.id.menu_item_home_navigazione);
        // There are two selections: the first slides the panel in to translation 0, the second out
        // to minus its width, where it is still VISIBLE.
        for (float end : new float[] {0f, -h.navigationView.getWidth()}) {
            assertTrue(h.onOptionsItemSelected(item));
            // The menu item is disabled while the slide runs and is enabled again within a second.
            assertFalse(item.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(item.isEnabled());
            assertEquals(View.VISIBLE, h.navigationView.getVisibility());
            assertEquals(end, h.navigationView.getTranslationX(), 0.01f);
        }
        // The panel's children, in order, open these six screens.
        Class<?>[] screens = {ArchivioActivity.class, PreferitiActivity.class, LockAppActivity.class,
                AltreAppActivity.class, PrivacyInfoFullActivity.class, TosActivity.class};
        for (int i = 0; i < screens.length; i++) {
            h.navigationView.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), started(h));
        }
    }

    /** A dark screen draws light text on a dark background, Home's cards and panel included; a light one the reverse. */
    private static void assertLook(Activity a, boolean dark) {
        // A luminance under 0.5 counts as dark; the theme's window background is checked on every
        // screen.
        TypedArray theme = a.getTheme().obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        assertEquals(dark, Color.luminance(theme.getColor(0, 0)) < 0.5f);
        theme.recycle();
        if (a instanceof Home) {
            // On Home the label text must be the opposite of the background, and the archive card
            // and the panel must match the mode.
            assertEquals(dark, Color.luminance(((TextView) a.findViewById(R.id.txt_card_arch_lblcats)).getCurrentTextColor()) > 0.5f);
            for (int id : new int[] {R.id.card_home_archivio, R.id.navigationview_home})
                assertEquals(dark, Color.luminance(((ColorDrawable) a.findViewById(id).getBackground()).getColor()) < 0.5f);
        }
    }

    @Test
    public void darkModeSwitchSavesAppliesAndIsReappliedAtStart() throws InterruptedException {
        ActivityController<Home> controller = home();
        Home h = controller.get();
        assertLook(h, false);
        UiModeManager ui = (UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE);
        // The switch saves DarkMode/Abilitata and sets the application night mode. It also
        // recreates Home, so controller.get() returns a new instance after settle.
        h.findViewById(R.id.switch_home_darkmode).performClick();
        assertTrue(prefs("DarkMode").getBoolean("Abilitata", false));
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(ui).getApplicationNightMode());
        assertTrue(AppUtils.isNightMode(h));
        // Home is recreated dark, and the screens opened after it are dark too.
        settle();
        assertNotSame(h, controller.get());
        assertLook(controller.get(), true);
        // Screens opened afterwards take the same mode; their threads are waited for through their
        // own tests' settle methods.
        assertLook(ArchivioTest.archive(), true);
        assertLook(Robolectric.buildActivity(NuovoDocumentoActivity.class).setup().get(), true);
        NuovoDocumentoTest.settle();
        controller.pause().stop().destroy();

        controller = home();
        Home again = controller.get();
        assertTrue(((android.widget.Switch) again.findViewById(R.id.switch_home_darkmode)).isChecked());
        ColorDrawable adBackground = (ColorDrawable) again.findViewById(R.id.layout_nativeadview).getBackground();
        // A fresh Home shows the switch on and colours the ad background with the dark-mode
        // colour.
        assertEquals(again.getColor(R.color.ad_gradient_a_1_darkmode), adBackground.getColor());

        ui.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
        // Running the application's onCreate again reapplies night mode from the saved switch,
        // overriding the reset.
        app.onCreate();
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(ui).getApplicationNightMode());

        // Turning the switch off recreates the screen light; every kind of thread started so far
        // is waited for before the check.
        again.findViewById(R.id.switch_home_darkmode).performClick();
        settle();
        ArchivioTest.settle();
        NuovoDocumentoTest.settle();
        assertLook(controller.get(), false);
    }

    @Test
    public void privacyNoticeOpensUntilAccepted() throws InterruptedException {
        // Clearing the notice flag makes Home open the privacy screen. Accepting stores Viewed and
        // closes it, and the next Home opens nothing.
        prefs("PrivacyNotice").edit().clear().commit();
        assertEquals(PrivacyInfoActivity.class.getName(), started(home().get()));
        PrivacyInfoActivity p = Robolectric.buildActivity(PrivacyInfoActivity.class).setup().get();
        p.findViewById(R.id.btn_privacy_accetta).performClick();
        assertTrue(p.isFinishing());
        assertTrue(prefs("PrivacyNotice").getBoolean("Viewed", false));
        assertNull(started(home().get()));
    }

    @Test
    public void reviewPromptOnFifthStartNeverAfterNever() throws InterruptedException {
        // With a password stored, LoginActivity shows its form instead of opening Home. Each pass
        // therefore runs the start-up thread that counts launches, then a separate Home.
        prefs("Sicurezza").edit().putString("Password", "1234").commit();
        for (int start = 1; start <= 6; start++) {
            Robolectric.buildActivity(LoginActivity.class).setup();
            settle();
            String opened = started(home().get());
            // The count reaches 5 on the fifth start, when Home opens the review prompt. "Never"
            // there disables the counting, so the sixth start leaves it at 5 and shows nothing.
            assertEquals(start == 5 ? RecensioneActivity.class.getName() : null, opened);
            if (start == 5)
                Robolectric.buildActivity(RecensioneActivity.class).setup().get().findViewById(R.id.btn_maipiu).performClick();
        }
        assertEquals(5, prefs("Recensione").getInt("Contatore", 0));
    }

    @Test
    public void nativeAdIsBuiltIntoItsFrameAndSlidesIn() throws InterruptedException {
        Home h = home().get();
        FrameLayout frame = h.findViewById(R.id.framelayout_home_nativead);
        // The frame is shown with the test ad's headline, and it slides in through a
        // TranslateAnimation.
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("Test ad", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        assertTrue(shadowOf(frame).getAnimations().get(0) instanceof TranslateAnimation);
    }
}
