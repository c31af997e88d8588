package com.motorola.lmsaappclient.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.contact.Logger2;

import com.motorola.lmsaappclient.ui.HomepageActivity;

/**
 * Buttons of the screen-cast notification (ServiceHelper.startForegroundNotification, id 3329).
 * "stop" ends the cast to the PC; "to main page" brings the home screen to the front. The cast has
 * no paused state in the project (the encoder only starts and stops), so "pause" is logged only.
 */
public class ScreenCaptureBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "ScreenCaptureBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger2.info(TAG, "onReceive: " + action);
        HomepageActivity home = HomepageActivity.instance;
        if ("stop_notification_clicked".equals(action)) {
            if (home != null) {
                home.stopCaptureCast();
            }
        } else if ("to_main_page_notification_clicked".equals(action)) {
            Intent main = new Intent(context, HomepageActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(main);
        } else if ("pause_notification_clicked".equals(action)) {
            Logger2.info(TAG, "the screen cast has no pause; capture goes on");
        }
    }
}
