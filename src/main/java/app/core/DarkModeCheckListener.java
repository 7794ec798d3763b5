/*
 * Saves the switch state to the private "DarkMode" preferences under the key "Abilitata", then
 * applies the night mode through the application context.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import apace.mymedicalreports.Home;

public final class DarkModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Home home;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean value) {

        Context context = home.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences("DarkMode", Context.MODE_PRIVATE);
        SharedPreferences.Editor saveMode = preferences.edit();
        saveMode.putBoolean("Abilitata", value);
        // apply() writes to disk in the background but updates the in-memory preferences at once.
        // A read of the same preferences right after this line therefore sees the new value.
        saveMode.apply();
        AppUtils.applyNightMode(context);
    }

    public DarkModeCheckListener(Home home) {
        this.home = home;
    }
}
