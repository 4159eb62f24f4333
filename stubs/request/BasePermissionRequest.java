// Stands in for the permission library's request with its permissions and handler provider.
package request;

import handler.FragmentHandlerProvider;

public abstract class BasePermissionRequest implements PermissionRequest {
    public String[] permissions;
    public FragmentHandlerProvider runtimeHandlerProvider;
}
