// Stand-in for AppCompat's AppCompatActivity under its short name (c.b.c.h_2): base of the Java screens.
package c.b.c;

import android.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {

    /** The back dispatcher; b() runs the default back handling. */
    public final BackDispatcher i_3 = new BackDispatcher();

    /** The action bar, or null when the screen's theme has none. */
    public Bar q() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new Bar(bar);
    }

    /** The action bar seen through its short names. */
    public static final class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** Shows the up arrow. */
        public void m(boolean show) {
            bar.setDisplayHomeAsUpEnabled(show);
        }

        /** Shows home. */
        public void n(boolean show) {
            bar.setDisplayShowHomeEnabled(show);
        }
    }

    public final class BackDispatcher {
        /** Default back handling of a screen opened by another one: it closes the screen. */
        public void b() {
            finish();
        }
    }
}
