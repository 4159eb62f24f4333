// Stands in for the permission library's request.
package request;

public interface PermissionRequest {
}
