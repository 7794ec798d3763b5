/*
 * Click handler that starts PreferitiActivity from Home.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import apace.mymedicalreports.Home;
import apace.mymedicalreports.preferiti.PreferitiActivity;

public final class PreferitiOpenClickListener implements View.OnClickListener {
    public final Home home;

    @Override
    public final void onClick(View view) {
        // Home serves both as the context for the intent and as the caller that starts it.
        home.startActivity(new Intent(home, PreferitiActivity.class));
    }

    public PreferitiOpenClickListener(Home home) {
        this.home = home;
    }
}
