/*
 * Builds AltreAppActivity under Robolectric and checks that an ad view has been put into its
 * frame. It then clicks each of the three install buttons, expecting each to start an intent whose
 * data is the store details link for the matching package.
 */
package apace.mymedicalreports;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AltreAppTest {
    @Test
    public void buttonsOpenTheirStorePagesAndBannerShows() {
        AltreAppActivity a = Robolectric.buildActivity(AltreAppActivity.class).setup().get();
        // Runs the posts waiting on the main looper; the ad frame check relies on them having run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((FrameLayout) a.findViewById(R.id.framelayout_oapps_ads)).getChildCount() > 0);

        int[] buttons = { R.id.btn_oapps_install_0, R.id.btn_oapps_install_1, R.id.btn_oapps_install_2 };
        String[] packs = { "apace.cosamangiooggi", "apace.coltivainarmonia", "apace.sommelier" };
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            assertEquals("market://details?id=" + packs[i], shadowOf(a).getNextStartedActivity().getDataString());
        }
    }
}
