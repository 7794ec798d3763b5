/*
 * Keeps the confirm button of LockAppActivity enabled only while the code typed so far is usable.
 * In new-code mode both fields must hold text; in any other mode the watched field alone decides.
 */
package app.security;

import android.text.Editable;
import android.text.TextWatcher;

import apace.mymedicalreports.security.LockAppActivity;

/**
 * @brief Osservatore dell'inserimento testo nella password
 */
public class LockInputWatcher implements TextWatcher {

    /** Istanza della {@link LockAppActivity} */
    public final LockAppActivity activity;

    /**
     * Costruttore della classe {@link LockInputWatcher}
     * @param parent Riferimento alla {@link LockAppActivity}
     */
    public LockInputWatcher(LockAppActivity parent) {
        activity = parent;
    }

    // Intercetta tutti gli eventi di input nella casella di testo
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the watched field's text after the change. For example, with isPasswordEntered set
        // and passwordFirst holding "12", typing one character makes s non-empty and enables the
        // button, while an empty passwordFirst keeps it off.
        boolean enabled;
        if (activity.isPasswordEntered)
            // Controllo entrambe le caselle
            enabled = s.length() > 0 && activity.passwordFirst.getText().toString().length() > 0;
        else
            // Mi basta una casella piena
            enabled = s.length() > 0;

        // Se vero vuol dire che se entrambe le caselle sano piene abilito il confirmButton altrimenti lo inibisco
        activity.confirmButton.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        /* Serve a niente */
    }

    @Override
    public void afterTextChanged(Editable s) {
        /* Serve a niente */
    }
}
