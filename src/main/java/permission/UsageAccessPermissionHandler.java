/*
 * Handles usage-stats access, which is granted on a settings screen rather than through a runtime
 * prompt. Both methods read the app op for the app's own uid and package. request opens the usage
 * access settings when the op is not allowed and never calls the callback. getDenied treats the
 * given permissions as all granted or all denied.
 */
package permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import permission.PermissionCallback;

public final class UsageAccessPermissionHandler implements PermissionHandler {
    @Override
    public final void request(Context context, String[] permissions, PermissionCallback callback) {
        AppOpsManager aom = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = aom.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName());
        if (mode != AppOpsManager.MODE_ALLOWED) {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public final String[] getDenied(Context context, String[] permissions) {
        AppOpsManager aom = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = aom.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName());
        // Any mode other than allowed, such as ignored or default, counts as denied.
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return new String[0];
        } else {
            return permissions;
        }
    }
}
