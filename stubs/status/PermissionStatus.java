// Stands in for the permission library's result of one permission.
package status;

public abstract class PermissionStatus {
    public static final class Granted extends PermissionStatus {
    }

    public static final class Denied extends PermissionStatus {
    }
}
