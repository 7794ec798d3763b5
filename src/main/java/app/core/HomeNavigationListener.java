/*
 * Handles the home drawer menu. It maps each known item id to a screen class and starts that
 * screen from Home. Returning true marks the item as handled; an unknown id returns false and
 * starts nothing.
 */
package app.core;

import android.content.Intent;
import android.view.MenuItem;

import apace.mymedicalreports.AltreAppActivity;
import apace.mymedicalreports.ArchivioActivity;
import apace.mymedicalreports.Home;
import apace.mymedicalreports.R;
import apace.mymedicalreports.informazioni_privacy_tos.PrivacyInfoFullActivity;
import apace.mymedicalreports.informazioni_privacy_tos.TosActivity;
import apace.mymedicalreports.preferiti.PreferitiActivity;
import apace.mymedicalreports.security.LockAppActivity;

import com.google.android.material.navigation.NavigationView;

public final class HomeNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final Home home;

    public HomeNavigationListener(Home home) {
        this.home = home;
    }

    /**
     * Opens the screen of the panel's entry.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Class<?> screen;
        int id = item.getItemId();
        // The ids are tried in order and the first match picks the screen; for example, the
        // archive item opens ArchivioActivity.
        if (id == R.id.menu_item_drawer_archivio) screen = ArchivioActivity.class;
        else if (id == R.id.menu_item_drawer_preferiti) screen = PreferitiActivity.class;
        else if (id == R.id.menu_item_drawer_lockapp) screen = LockAppActivity.class;
        else if (id == R.id.menu_item_drawer_altreapp) screen = AltreAppActivity.class;
        else if (id == R.id.menu_item_drawer_privacy) screen = PrivacyInfoFullActivity.class;
        else if (id == R.id.menu_item_drawer_tos) screen = TosActivity.class;
        else return false;

        // Every drawer entry starts its screen with a plain intent that carries no extras.
        home.startActivity(new Intent(home, screen));
        return true;
    }
}
