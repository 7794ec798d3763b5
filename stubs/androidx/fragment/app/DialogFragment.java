// Stand-in for the support DialogFragment (androidx.fragment.app): the framework dialog fragment.
package androidx.fragment.app;

import android.app.FragmentManager;

public class DialogFragment extends android.app.DialogFragment {

    /** Shows the dialog. */
    public void t0(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
