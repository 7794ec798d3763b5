/*
 * Tests how the app sets up ads. The AltreAppActivity screen must put an anchored adaptive banner,
 * with the app's unit id, into its ad frame, with a size taken from the screen; the tests check
 * two screen sizes. Opening LoginActivity must start the mobile ads service and call the
 * registered listeners once initialization is done.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import apace.mymedicalreports.AltreAppActivity;
import apace.mymedicalreports.R;
import apace.mymedicalreports.security.LoginActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static AdSize bannerSize() {
        AltreAppActivity a = Robolectric.buildActivity(AltreAppActivity.class).setup().get();
        // The banner is added by work posted to the main looper, so the looper is idled before the
        // frame is read.
        shadowOf(Looper.getMainLooper()).idle();
        AdView banner = (AdView) ((FrameLayout) a.findViewById(R.id.framelayout_oapps_ads)).getChildAt(0);
        assertEquals(a.getString(R.string.banner_id), banner.getAdUnitId());
        assertTrue(banner.getAdSize().anchoredAdaptive);
        return banner.getAdSize();
    }

    // 700 dp wide: the 728x90 tier scaled to 87 dp, under the 15% cap of a 1000 dp screen.
    @Test
    @Config(qualifiers = "w700dp-h1000dp-xhdpi")
    public void bannerGetsAdaptiveSizeFromScreenWidth() {
        AdSize size = bannerSize();
        assertEquals(700, size.getWidth());
        assertEquals(87, size.getHeight());
    }

    // 411 dp wide gives 64 dp, capped at 15% of a 300 dp screen (45), then raised to the 50 dp floor.
    @Test
    @Config(qualifiers = "w411dp-h300dp")
    public void bannerHeightOnShortScreenIsCappedThenFloored() {
        AdSize size = bannerSize();
        assertEquals(411, size.getWidth());
        assertEquals(50, size.getHeight());
    }

    @Test
    public void loginStartsAdServiceAndCallsListeners() throws InterruptedException {
        MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
        AtomicReference<InitializationStatus> status = new AtomicReference<>();
        // The shared manager is reset under its own lock, so that opening the login screen starts
        // a fresh initialization and the listener only records its status.
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = false;
            manager.listeners.clear();
            manager.listeners.add(status::set);
        }
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Initialization finishes asynchronously, so the test polls for up to 5 seconds, idling
        // the main looper each round so that callbacks posted to it can run.
        long end = System.currentTimeMillis() + 5000;
        while (status.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(status.get());
        assertTrue(manager.isInitialized);
        assertFalse(manager.isInitializing);
        // The listeners are removed once they have been called.
        assertTrue(manager.listeners.isEmpty());
    }
}
