/*
 * Runnable that, when run, asks LoginActivity to animate its logo with false as the second
 * argument. LoginButtonListener passes true instead, and only after a correct password.
 */
package app.security;

import apace.mymedicalreports.security.LoginActivity;

/**
 * @brief Task che avvia l'animazione del logo
 */
public final class DelayedLoginCheck implements Runnable {

    /** Istanza della {@link LoginActivity} contenente anche il riferimento al logo */
    public final LoginActivity activity;

    /**
     * Costruttore di {@link DelayedLoginCheck}
     * @param parent {@link LoginActivity}
     */
    public DelayedLoginCheck(LoginActivity parent) {
        activity = parent;
    }

    /**
     * Richiama l'animazione del logo --> stop [isAfterLogin]
     */
    @Override
    public final void run() {
        activity.animateLogo(activity.appLogo, false);
    }
}
