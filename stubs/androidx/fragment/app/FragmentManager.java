// Stands in for the fragment library's fragment manager.
package androidx.fragment.app;

/**
 * Has no members in this stub, unlike the fragment library's manager, which adds, finds and
 * removes fragments.
 */
public final class FragmentManager {
}
