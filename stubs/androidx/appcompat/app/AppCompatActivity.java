// Stand-in for AppCompat's AppCompatActivity (androidx.appcompat.app): an Activity that hands its action bar and fragments to the framework.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.core.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Extends android.app.Activity directly, whereas AppCompat's AppCompatActivity extends
 * FragmentActivity.
 */
public class AppCompatActivity extends Activity {

    /** The live screens, recreated by applyDayNight when the night mode changes. */
    private static final Set<AppCompatActivity> ACTIVE = Collections.newSetFromMap(new WeakHashMap<>());

    /** As AppCompat does, the app's night mode (AppUtils.isNightMode) overrides the system's in this screen. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration night = new Configuration();
        night.uiMode = AppUtils.isNightMode(base) ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        applyOverrideConfiguration(night);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVE.add(this);
    }

    @Override
    protected void onDestroy() {
        ACTIVE.remove(this);
        super.onDestroy();
    }

    /** Recreates each live screen of the context's app whose night mode is not the app's one. */
    public static void applyDayNight(Context context) {
        boolean wanted = AppUtils.isNightMode(context);
        for (AppCompatActivity activity : new ArrayList<>(ACTIVE)) {
            boolean night = (activity.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            if (activity.getApplication() == context.getApplicationContext() && night != wanted)
                activity.recreate();
        }
    }

    /** Uses the toolbar as this screen's action bar (the theme must have none). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    /** The fragment manager that dialog fragments are shown with. */
    public FragmentManager getSupportFragmentManager() {
        // Returns the framework's android.app.FragmentManager, whereas AppCompat's returns an
        // androidx.fragment manager.
        return getFragmentManager();
    }
}
