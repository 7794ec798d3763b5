package app.security;

/**
 * @brief Callback che ignora lo stato ricevuto
 */
public final class IgnoringCallback implements e.c.b.a.a.w.c_2 {

    public static final IgnoringCallback INSTANCE = new IgnoringCallback();

    /**
     * Non esegue alcuna operazione
     * @param status Stato ricevuto
     */
    @Override
    public final void a(e.c.b.a.a.w.b_2 status) {
    }
}
