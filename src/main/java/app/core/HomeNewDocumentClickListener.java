/*
 * Click handler on the home screen that starts NuovoDocumentoActivity with no extras, so it opens
 * for a new document instead of an edit.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import apace.mymedicalreports.Home;
import apace.mymedicalreports.NuovoDocumentoActivity;

public final class HomeNewDocumentClickListener implements View.OnClickListener {
    public final Home home;
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        // The intent is built from the stored activity while Home starts it; both come from the
        // constructor.
        home.startActivity(new Intent(activity, NuovoDocumentoActivity.class));
    }

    public HomeNewDocumentClickListener(Home home, Activity activity) {
        this.home = home;
        this.activity = activity;
    }
}
