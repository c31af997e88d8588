/*
 * Handles system-settings write access, which the user grants on a per-app settings screen. When
 * Settings.System.canWrite is false, request opens that screen for this package in a new task,
 * because it starts from the application context, and never calls the callback. getDenied returns
 * the given array unchanged in that case and an empty array otherwise.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import permission.PermissionCallback;

public final class WriteSettingsPermissionHandler implements PermissionHandler {
    @Override
    public final void request(Context context, String[] permissions, PermissionCallback callback) {
        Context ctx = context.getApplicationContext();
        if (!Settings.System.canWrite(ctx)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + ctx.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

    @Override
    public final String[] getDenied(Context context, String[] permissions) {
        Context ctx = context.getApplicationContext();
        if (Settings.System.canWrite(ctx)) {
            return new String[0];
        } else {
            return permissions;
        }
    }
}
