package com.motorola.lmsaappclient.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.motorola.lmsaappclient.ui.HomepageActivity;

/**
 * Tap on the status notification (app/notify/StatusNotifier, id 3073, action "notification_clicked"):
 * brings the home screen to the front, where the PC's request (a permission, the clipboard) can be
 * answered.
 */
public class ToMainActivityBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("notification_clicked".equals(intent.getAction())) {
            Intent main = new Intent(context, HomepageActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(main);
        }
    }
}
