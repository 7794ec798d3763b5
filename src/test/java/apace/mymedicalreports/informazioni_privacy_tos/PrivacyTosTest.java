/*
 * Opens the privacy and terms screens and checks that the chosen texts contain the app name with
 * no unfilled "%" placeholder, then that the Up button finishes the screen.
 */
package apace.mymedicalreports.informazioni_privacy_tos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import apace.mymedicalreports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTosTest {
    private static void check(Activity a, int... views) {
        String name = a.getString(R.string.app_name);
        for (int v : views) {
            String shown = ((TextView) a.findViewById(v)).getText().toString();
            // A leftover "%" would mean a format placeholder was shown without being replaced by
            // the app name.
            assertTrue(shown, shown.contains(name) && !shown.contains("%"));
        }
        // android.R.id.home is the item the action bar's Up arrow sends.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void textsNameTheAppAndUpGoesBack() {
        check(Robolectric.buildActivity(PrivacyInfoFullActivity.class).setup().get(),
                R.id.txt_privacy1_descrizione_1, R.id.txt_privacy_2_descrizione);
        check(Robolectric.buildActivity(TosActivity.class).setup().get(), R.id.txt_tos_1);
    }
}
