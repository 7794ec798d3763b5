package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import apace.mymedicalreports.AltreAppActivity;
import apace.mymedicalreports.R;
import apace.mymedicalreports.security.LoginActivity;

import e.c.b.a.a.f_2;
import e.c.b.a.a.h_2;
import e.c.b.a.g.a.ru;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static f_2 bannerSize() {
        AltreAppActivity a = Robolectric.buildActivity(AltreAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        h_2 banner = (h_2) ((FrameLayout) a.findViewById(R.id.framelayout_oapps_ads)).getChildAt(0);
        assertEquals(a.getString(R.string.banner_id), banner.adUnitId);
        assertTrue(banner.adSize.d);
        return banner.adSize;
    }

    // 700 dp wide: the 728x90 tier scaled to 87 dp, under the 15% cap of a 1000 dp screen.
    @Test
    @Config(qualifiers = "w700dp-h1000dp-xhdpi")
    public void bannerGetsAdaptiveSizeFromScreenWidth() {
        f_2 size = bannerSize();
        assertEquals(700, size.a);
        assertEquals(87, size.b);
    }

    // 411 dp wide gives 64 dp, capped at 15% of a 300 dp screen (45), then raised to the 50 dp floor.
    @Test
    @Config(qualifiers = "w411dp-h300dp")
    public void bannerHeightOnShortScreenIsCappedThenFloored() {
        f_2 size = bannerSize();
        assertEquals(411, size.a);
        assertEquals(50, size.b);
    }

    @Test
    public void loginStartsAdServiceAndCallsListeners() throws InterruptedException {
        ru manager = ru.b();
        AtomicReference<e.c.b.a.a.w.b_2> status = new AtomicReference<>();
        synchronized (manager.b) {
            manager.d = false;
            manager.e_4 = false;
            manager.a_4.clear();
            manager.a_4.add(status::set);
        }
        Robolectric.buildActivity(LoginActivity.class).setup();
        long end = System.currentTimeMillis() + 5000;
        while (status.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(status.get());
        assertTrue(manager.e_4);
        assertFalse(manager.d);
        assertTrue(manager.a_4.isEmpty());
    }
}
