// Stands in for the fragment library's fragment, attached to an activity or to none.
package androidx.fragment.app;

public class Fragment {
    public FragmentActivity activity;

    public final FragmentActivity requireActivity() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
