/*
 * Builds and posts the foreground notification for a capture service. A custom RemoteViews layout
 * gets three buttons, each broadcasting its own action to ScreenCaptureBroadcastReceiver, and the
 * pause button's image follows HomepageActivity's capture state. startForegroundNotification casts
 * context to Context, so the helper must come from the one-argument constructor given a Context.
 * It leaves the RemoteViews, service and NotificationManager in primary, secondary and tertiary.
 */
package app.delegate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.motorola.lmsaappclient.notification.ScreenCaptureBroadcastReceiver;
import com.motorola.lmsaappclient.ui.HomepageActivity;

// Shared holder: what each field stores depends on the constructor that was used.
public final class ServiceHelper {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public static ServiceHelper instance = null;
    public Object context;

    public ServiceHelper() {
    }

    public ServiceHelper(Object source) {
        this.context = source;
    }

    public void startForegroundNotification(Service service) {
        Context applicationContext = (Context) this.context;
        this.secondary = service;
        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService("notification");
        this.tertiary = notificationManager;
        this.primary = new RemoteViews(applicationContext.getPackageName(), 2131493056);
        // Importance 4 is IMPORTANCE_HIGH, and the Builder below must use the same channel id
        // "001" for the notification to post.
        notificationManager.createNotificationChannel(new NotificationChannel("001", "LMSA_ANDROID_APP_CLIENT", 4));
        Notification build = new Notification.Builder(applicationContext, "001").build();
        Intent intent = new Intent(applicationContext, (Class<?>) ScreenCaptureBroadcastReceiver.class);
        // The three PendingIntents share request code 3329 and differ only by action, which keeps
        // them distinct; 134217728 is FLAG_UPDATE_CURRENT, combined with FLAG_IMMUTABLE.
        intent.setAction("stop_notification_clicked");
        ((RemoteViews) this.primary).setOnClickPendingIntent(2131296611, PendingIntent.getBroadcast(applicationContext, 3329, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE));
        Intent intent2 = new Intent(applicationContext, (Class<?>) ScreenCaptureBroadcastReceiver.class);
        intent2.setAction("pause_notification_clicked");
        ((RemoteViews) this.primary).setOnClickPendingIntent(2131296610, PendingIntent.getBroadcast(applicationContext, 3329, intent2, 134217728 | PendingIntent.FLAG_IMMUTABLE));
        int connectState = HomepageActivity.connectState;
        HomepageActivity activity = HomepageActivity.instance;
        // HomepageActivity.instance must already be set or this call throws; the pause icon gets
        // one image when capture idle is 0 and it is not the first capture, and the other image
        // otherwise.
        if (activity.getCaptureIdle() == 0 && !activity.getFirstCapture()) {
            ((RemoteViews) this.primary).setImageViewResource(2131296610, 2131231299);
        } else {
            ((RemoteViews) this.primary).setImageViewResource(2131296610, 2131231298);
        }
        Intent intent3 = new Intent(applicationContext, (Class<?>) ScreenCaptureBroadcastReceiver.class);
        intent3.setAction("to_main_page_notification_clicked");
        ((RemoteViews) this.primary).setOnClickPendingIntent(2131296609, PendingIntent.getBroadcast(applicationContext, 3329, intent3, 134217728 | PendingIntent.FLAG_IMMUTABLE));
        build.contentView = (RemoteViews) this.primary;
        // 16 is FLAG_AUTO_CANCEL, so tapping the notification body dismisses it.
        build.flags |= 16;
        build.icon = 2131689473;
        ((NotificationManager) this.tertiary).notify(3329, build);
        // Using the same id 3329 as notify lets startForeground take over the notification already
        // posted instead of adding a second one.
        service.startForeground(3329, build);
    }
}
