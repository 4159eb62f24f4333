// Stands in for the permission library's provider of a handler over a fragment manager.
package handler;

import androidx.fragment.app.FragmentManager;

public final class FragmentHandlerProvider {
    public final FragmentManager fragmentManager;

    public FragmentHandlerProvider(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
