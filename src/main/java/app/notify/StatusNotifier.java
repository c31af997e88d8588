package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.notification.ToMainActivityBroadcastReceiver;

/**
 * Manages the foreground status notification of a service.
 *
 * It uses a custom RemoteViews layout so that a status text can be shown
 * in the notification.
 */
public final class StatusNotifier {
    public final Context context; // Service or application context
    public NotificationManager notificationManager;
    public Service service;
    /**
     * This context is used for the system service, the package name and the intents.
     */
    public StatusNotifier(Context context){
        this.context = context;
    }
    /**
     * Creates and displays the notification for the foreground service.
     *
     * @param serviceRef The [Service] instance that will be promoted to the foreground.
     * @param text The custom text to display in the notification's main body.
     */
    public final void showNotification(Service serviceRef, String text) {
        this.service = serviceRef;
        Context context = this.context;
        this.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.channel_service_status_notify_remote_views_layout);
        if (!TextUtils.isEmpty(text)) {
            views.setTextViewText(R.id.txt_status, text);
        }
        String channelId = "001";
        String name = "LMSA_ANDROID_APP_CLIENT";
        // The channel id "001" is shared with ConnectedNotifier. Creating a channel that already
        // exists does not change its importance.
        notificationManager.createNotificationChannel(new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH));
        Notification notification = new Notification.Builder(context, channelId)
                .build();

        // This intent will be triggered when the user taps on the notification itself.
        Intent contentIntentRef = new Intent(context, ToMainActivityBroadcastReceiver.class);
        contentIntentRef.setAction("notification_clicked");
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once, so a second tap does nothing
        // until showNotification runs again. Request code 3073 matches the notification id.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context,
                3073,
                contentIntentRef,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        notification.contentIntent = contentIntent;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.contentView = views;
        notification.icon = 2131689473;

        // The same id 3073 is used for notify and startForeground, so one notification serves
        // both. A later ConnectedNotifier.cancelAll also removes it.
        notificationManager.notify(3073, notification);
        this.service.startForeground(3073, notification);


    }
}
