package permission;

/**
 * Receives the outcome of a runtime permission request, in the form Activity.onRequestPermissionsResult
 * reports it.
 */
public interface PermissionCallback {
    void onRequestPermissionsResult(String[] permissions, int[] grantResults);
}
