package app.core;

import apace.mymedicalreports.Home;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds only the Home instance passed at construction.
 */
public final class HomeNavigationListener implements NavigationView.a {
    public final Home home;

    public HomeNavigationListener(Home home) {
        this.home = home;
    }
}
