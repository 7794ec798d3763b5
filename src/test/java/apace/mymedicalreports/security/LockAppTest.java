/*
 * Tests the app-lock screen and the login screen, both of which read the "Password" entry of the
 * "Sicurezza" preferences. The first test sets a password and checks that login then asks for it;
 * the second starts from a stored password, cancels a removal, changes the password and then
 * removes it. confirm fills both password fields, presses confirm and returns the last toast
 * shown, which is how each outcome is read.
 */
package apace.mymedicalreports.security;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import apace.mymedicalreports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockAppTest {
    /**
     * Robolectric gives every test a fresh application, so each test starts without a stored
     * password unless it writes one.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Sicurezza", Context.MODE_PRIVATE);

    private static LockAppActivity open() {
        return Robolectric.buildActivity(LockAppActivity.class).setup().get();
    }

    private static boolean shown(LockAppActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String confirm(LockAppActivity a, String first, String second) {
        ((EditText) a.findViewById(R.id.editxt_password_first)).setText(first);
        ((EditText) a.findViewById(R.id.editxt_password_reconfirm)).setText(second);
        a.findViewById(R.id.btn_lock_conferma).performClick();
        // Idling the main looper runs whatever the click posted, so the toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void setPasswordThenLoginAsksForIt() {
        LockAppActivity a = open();
        assertTrue(shown(a, R.id.btn_impostalock));
        // With no password stored, only the set button is offered.
        assertFalse(shown(a, R.id.btn_resetlock) || shown(a, R.id.btn_eliminalock));
        a.findViewById(R.id.btn_impostalock).performClick();
        assertTrue(shown(a, R.id.layout_lockmain) && !shown(a, R.id.layout_bottoniselezione));
        a.passwordReconfirm.setText("1234");
        // The button stays disabled while the first field is empty, even though the second one is
        // filled.
        assertFalse(a.confirmButton.isEnabled()); // first field still empty
        assertEquals(text(R.string.applock_toast_error_doesnotmatch), confirm(a, "1234", "4321"));
        assertTrue(a.confirmButton.isEnabled());
        // A mismatch stores nothing.
        assertEquals("", prefs.getString("Password", ""));
        assertEquals(text(R.string.applock_toast_success_new), confirm(a, "1234", "1234"));
        // What is stored is not the typed text, so checks on the stored password cannot compare it
        // with the text typed.
        assertNotEquals("the password is not kept as typed", "1234", prefs.getString("Password", ""));
        assertTrue(a.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.findViewById(R.id.layout_loginitems).getVisibility() == View.VISIBLE);
        login.passwordField.setText("1234");
        login.loginButton.performClick();
        // A disabled field shows that the password was accepted.
        assertFalse(login.passwordField.isEnabled()); // accepted: the form is locked while Home opens
    }

    @Test
    public void changeAfterCancelledRemoveThenRemove() {
        // Written directly as stored text, with no set flow involved.
        prefs.edit().putString("Password", "old").commit();
        LockAppActivity a = open();
        assertFalse(shown(a, R.id.btn_impostalock));
        a.findViewById(R.id.btn_eliminalock).performClick();
        // Cancel returns to the three choices and hides the input layout.
        a.findViewById(R.id.btn_lock_annulla).performClick();
        assertTrue(shown(a, R.id.layout_bottoniselezione) && !shown(a, R.id.layout_lockmain));
        a.findViewById(R.id.btn_resetlock).performClick();
        assertTrue(shown(a, R.id.layout_lock_input)); // the old password's field is back
        // In change mode the first field takes the current password and the second takes the new
        // one, so a wrong first field is refused.
        assertEquals(text(R.string.applock_error_toast_password_incorrect), confirm(a, "wrong", "new"));
        assertEquals(text(R.string.applock_toast_success_new), confirm(a, "old", "new"));
        assertNotEquals("new", prefs.getString("Password", ""));

        a = open();
        a.findViewById(R.id.btn_eliminalock).performClick();
        assertFalse(shown(a, R.id.layout_lock_input));
        // Removal checks the second field against the password set at the change above, so "old"
        // fails here and "new" succeeds.
        assertEquals(text(R.string.applock_error_toast_password_incorrect), confirm(a, "", "old"));
        assertTrue(prefs.contains("Password"));
        assertEquals(text(R.string.applock_toast_success_passworddeleted), confirm(a, "", "new"));
        assertFalse(prefs.contains("Password"));
        assertTrue(a.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no password left, login hides its form.
        assertTrue(login.findViewById(R.id.layout_loginitems).getVisibility() == View.GONE);
    }
}
