// Stand-in for the support DialogFragment (androidx.fragment.app): the framework dialog fragment.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
}
