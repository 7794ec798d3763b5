package app.core;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import apace.mymedicalreports.NuovoDocumentoActivity;
import apace.mymedicalreports.R;

/**
 * Interstitial ad callback for the document creation activity.
 */
public class DocumentCreatedCallback extends FullScreenContentCallback {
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
    public void onAdShowedFullScreenContent() {
        // Once the ad is shown, clearing this field means the activity no longer holds the object.
        activity.interstitialAd = null;
    }

    /**
     * Empty override of parent class.
     * @param adError Error occurred.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    /**
     * Show the success toast.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // The success toast uses the activity as its context.
        Toast.makeText(activity, activity.getResources().getString(R.string.crea_success_toast_documentocreato), Toast.LENGTH_SHORT).show();
    }
}
