/*
 * Contract for a kind of permission: request starts granting the given permissions, and getDenied
 * returns those not yet granted.
 */
package permission;

import android.content.Context;

import permission.PermissionCallback;

public interface PermissionHandler {
    void request(Context context, String[] permissions, PermissionCallback callback);
    String[] getDenied(Context context, String[] permissions);
}
