/*
 * No-op listener for the Google Mobile Ads initialization callback, for callers that need a
 * listener but want nothing done on completion.
 */
package app.security;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * @brief Callback che ignora lo stato ricevuto
 */
public final class IgnoringCallback implements OnInitializationCompleteListener {

    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final IgnoringCallback INSTANCE = new IgnoringCallback();

    /**
     * Non esegue alcuna operazione
     * @param status Stato ricevuto
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
