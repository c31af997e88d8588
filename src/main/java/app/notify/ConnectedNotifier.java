/*
 * Posts a "Mobile Assistant Connected" notification and makes the given Service a foreground
 * service with it. The method reads its Context from the untyped context field, so that field must
 * already hold a Context. It clears the app's notifications, ensures channel "001" exists, and
 * builds the notification from a custom layout. It then posts the notification and passes it to
 * startForeground under the same id. The manager and the built notification are kept in the public
 * fields, and state is set to 2 before the service is promoted.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.ui.HomepageActivity;

public final class ConnectedNotifier {

    public int state;
    public Object notification;
    public Object notificationManager;
    public Object context;

    public void showConnectedNotification(Service service){
        Intent intent = new Intent();
        // The field is typed Object, so any non-Context value stored there makes this cast throw
        // ClassCastException.
        Context context = (Context) this.context;
        intent.setClass(context, HomepageActivity.class);
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
        NotificationManager manager = (NotificationManager)this.notificationManager;
        // cancelAll removes every notification this app has posted, including those of the other
        // notifiers, such as ids 2561 and 3073.
        manager.cancelAll();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.assistant_connected_layout);
        manager = (NotificationManager)this.notificationManager;
        // Channel id "001" is also used by StatusNotifier, so both notifications share one
        // high-importance channel.
        NotificationChannel channel = new NotificationChannel("001", "LMSA_ANDROID_APP_CLIENT", NotificationManager.IMPORTANCE_HIGH);
        manager.createNotificationChannel(channel);
        Notification.Builder builder = new Notification.Builder(context, "001");
        manager = (NotificationManager)this.notificationManager;
        // The layout is the notification's view and a tap opens the home screen (the flag 16 below
        // cancels the notification on that tap).
        Notification notification = builder.setCustomContentView(remoteViews)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                .setContentTitle("Mobile Assistant Connected")
                .setContentText("Connected with client. Don't close.")
                .build();
        this.notification = notification;
        notification.flags |= 16;
        notification.icon = R.drawable.app_logo1;
        // Posting and starting the foreground service with the same id 2817 keeps this as a single
        // notification.
        manager.notify(2817, notification);

        this.state = 2;
        service.startForeground(2817, (Notification) this.notification);
    }
}
