package app.core;

import android.widget.Toast;

import apace.mymedicalreports.NuovoDocumentoActivity;
import apace.mymedicalreports.R;

/**
 * Interstitial ad callback for the document creation activity.
 */
public class DocumentCreatedCallback extends e.c.b.a.a.k {
    public final NuovoDocumentoActivity activity;

    /**
     * Construct the callback with the reference to the calling activity.
     *
     * @param activity The document created activity.
     */
    public DocumentCreatedCallback(final NuovoDocumentoActivity activity) {
        this.activity = activity;
    }

    /**
     * Release the reference to the interstitial ad.
     */
    @Override
    public void c() {
        // Once c() is called, clearing this field means the activity no longer holds the object.
        activity.interstitialAd = null;
    }

    /**
     * Empty override of parent class.
     * @param adError Error occurred.
     */
    @Override
    public void b(e.c.b.a.a.a adError) {

    }

    /**
     * Show the success toast.
     */
    @Override
    public void a() {
        // The success toast uses the activity as its context.
        Toast.makeText(activity, activity.getResources().getString(R.string.crea_success_toast_documentocreato), Toast.LENGTH_SHORT).show();
    }
}
