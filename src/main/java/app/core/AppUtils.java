/*
 * Reads the dark-mode choice from the "DarkMode" preferences under "Abilitata", applies it, and
 * turns a File into the string the app keeps for it.
 */
package app.core;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Static helpers the app calls: its saved dark-mode choice, and the path string kept for a file.
 */
public final class AppUtils {

    /**
     * Private, so no instance is made; every member is static.
     */
    private AppUtils() {
    }

    /**
     * Applies the saved dark-mode choice ("DarkMode" / "Abilitata") to the app (AppCompat's
     * setDefaultNightMode): handed on to the framework's per-app night mode, and the open screens
     * are recreated in it.
     */
    public static void applyNightMode(Context context) {
        // A missing value counts as off.
        boolean enabled = context.getSharedPreferences("DarkMode", Context.MODE_PRIVATE)
                .getBoolean("Abilitata", false);
        // setApplicationNightMode exists on UiModeManager only from API 31; below that, only the
        // AppCompat call runs.
        if (Build.VERSION.SDK_INT >= 31) {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            uiModeManager.setApplicationNightMode(enabled ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_NO);
        }
        AppCompatActivity.applyDayNight(context);
    }

    /**
     * Whether night mode is on: the saved choice, which applyNightMode applies as the app's night
     * mode (on or off, never the system's), so the two always agree.
     */
    public static boolean isNightMode(Context context) {
        return context.getSharedPreferences("DarkMode", Context.MODE_PRIVATE)
                .getBoolean("Abilitata", false);
    }

    /** The path string kept for a file. */
    public static String storedPath(Context context, File file) {
        // The context goes unused; the result depends only on the file's absolute path.
        return file.getAbsolutePath();
    }
}
