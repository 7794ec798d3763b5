// Stand-in for AppCompat's AppCompatActivity (androidx.appcompat.app): an Activity that hands its action bar and fragments to the framework.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Uses the toolbar as this screen's action bar (the theme must have none). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    /** The fragment manager that dialog fragments are shown with. */
    public FragmentManager l() {
        return getFragmentManager();
    }
}
