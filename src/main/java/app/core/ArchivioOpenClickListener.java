/*
 * Click handler that opens ArchivioActivity from whichever view was tapped.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import apace.mymedicalreports.ArchivioActivity;

public final class ArchivioOpenClickListener implements View.OnClickListener {
    /**
     * Holds no state, so this one instance can be set on any number of views.
     */
    public static final ArchivioOpenClickListener INSTANCE = new ArchivioOpenClickListener();

    @Override
    public final void onClick(View view) {

        // The tapped view's own context builds and starts the intent, so no activity reference is
        // stored.
        Intent intent = new Intent(view.getContext(), ArchivioActivity.class);

        view.getContext().startActivity(intent);
    }
}
