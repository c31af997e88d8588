package intents;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.ui.ScreenRecordActivity;

/**
 * Command intents for the screen-record screen: the screen reads the command from the
 * "CommandType" extra in onCreate (desktop, pauseOrResume, stop, home, home&StorageNotEnough).
 */
public final class Checks {
    public static Intent commandIntent(Context context, String command) {
        Intent intent = new Intent(context, ScreenRecordActivity.class);
        intent.putExtra("CommandType", command);
        // Started from a service or the notification there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Each request code keeps its own PendingIntent, so the notification buttons do not replace each other. */
    public static PendingIntent pendingIntent(Intent intent, int requestCode) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(LmsaApplication.instance, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
