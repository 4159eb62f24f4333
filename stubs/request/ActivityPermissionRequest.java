// Stands in for the permission library's request made from an activity.
package request;

import androidx.fragment.app.FragmentActivity;

public final class ActivityPermissionRequest extends BasePermissionRequest {
    public final FragmentActivity activity;

    public ActivityPermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }
}
