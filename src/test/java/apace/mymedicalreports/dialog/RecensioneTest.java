/*
 * Tests the rate-the-app screen. Each of its three buttons writes to the "Recensione" preferences
 * and finishes the screen; the rate button also opens the store listing, or the web listing when
 * only a browser can answer. click seeds Contatore with 7 before every press, so that it is
 * visible whether a choice keeps the counter or resets it to 0.
 */
package apace.mymedicalreports.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import apace.mymedicalreports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecensioneTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("Recensione", 0);

    private RecensioneActivity click(int button) {
        // commit rather than apply, so the value is stored before the activity reads it during
        // setup.
        prefs.edit().putInt("Contatore", 7).commit();
        RecensioneActivity a = Robolectric.buildActivity(RecensioneActivity.class).setup().get();
        a.findViewById(button).performClick();
        assertTrue(a.isFinishing());
        return a;
    }

    @Test
    public void eachChoiceSetsThePromptAndCloses() {
        click(R.id.btn_maipiu);
        assertFalse(prefs.getBoolean("Abilitata", true));
        // "Never again" turns the prompt off and leaves the counter at 7.
        assertEquals(7, prefs.getInt("Contatore", -1));

        // Clearing first means a true Abilitata afterwards proves that "not now" did not write
        // false.
        prefs.edit().clear().commit();
        click(R.id.btn_nonora);
        assertEquals(0, prefs.getInt("Contatore", -1));
        assertTrue(prefs.getBoolean("Abilitata", true));

        Intent store = shadowOf(click(R.id.btn_recensisci)).getNextStartedActivity();
        assertEquals(0, prefs.getInt("Contatore", -1));
        assertEquals(Uri.parse("market://details?id=apace.mymedicalreports"), store.getData());
    }

    @Test
    public void rateOpensTheWebPageWhereNoStoreAnswers() {
        String web = "http://play.google.com/store/apps/details?id=apace.mymedicalreports";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, Robolectric's startActivity throws for an intent that no
        // activity resolves. Only the web URL is registered, so the market intent fails and the
        // screen has to fall back to the web page.
        shadowOf(app).checkActivities(true);

        Intent page = shadowOf(click(R.id.btn_recensisci)).getNextStartedActivity();
        assertEquals(Uri.parse(web), page.getData());
    }
}
