/*
 * Drives the notification shown during screen recording, with pause/resume, stop and home buttons,
 * and keeps it current through RecordListener callbacks. buildNotification must run first because
 * it fills notificationManager, views and notification, which every callback reuses. Each callback
 * changes the shared RemoteViews and re-posts the same Notification under id 2561, so the one
 * notification is updated in place. onStatusChanged maps the raw status through
 * StateCategory.categoryOf: categories 0 and 1 remove the notification, 3 and 5 swap button icons,
 * 8 swaps the stop icon and then removes it, and others are ignored.
 */
package app.notify;

import app.util.DataUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.graphics.drawable.Icon;
import android.view.View;
import android.widget.RemoteViews;

import app.screenrecord.RecordListener;

import com.motorola.lmsaappclient.R;

import state.StateCategory;

import intents.Checks;

public final class ScreenRecordNotifier implements RecordListener {

    public final Context context;
    public NotificationManager notificationManager;
    public Notification notification;

    public ScreenRecordNotifier(Context context){
        this.context = context;
    }

    /**
     * Besides returning the notification, this posts it under id 2561, the id the callbacks later
     * re-post and cancel.
     */
    public final Notification buildNotification() {
        Context context = this.context;
        this.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Inflate the custom remote view layout for the notification
        this.views = new RemoteViews(context.getPackageName(), R.layout.recording_notification_layout);

        // Set intents for the control buttons based on the Android version.
        if (Build.VERSION.SDK_INT >= 24) {
            views.setViewVisibility(R.id.iv_pause, View.VISIBLE);
            // Each button is wired to a command intent named by its string ("pauseOrResume",
            // "stop", "home").
            views.setOnClickPendingIntent(R.id.iv_pause, Checks.pendingIntent(Checks.commandIntent(context, "pauseOrResume"), 0));
        } else {
            views.setViewVisibility(R.id.iv_pause, View.GONE);
        }
        views.setOnClickPendingIntent(R.id.iv_stop, Checks.pendingIntent(Checks.commandIntent(context, "stop"), 1));
        views.setOnClickPendingIntent(R.id.iv_home, Checks.pendingIntent(Checks.commandIntent(context, "home"), 2));
        // Low importance on its own channel, separate from the "001" channel the other notifiers
        // use.
        NotificationChannel channel = new NotificationChannel("SCREEN_RECORD_NOTIFY_CHANNEL_ID", "LMSA_ANDROID_APP_CLIENT", NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(channel);
        Notification notification = new Notification.Builder(context, "SCREEN_RECORD_NOTIFY_CHANNEL_ID")
                .setSmallIcon(Icon.createWithResource(context, R.drawable.app_logo1))
                .setContentTitle("Screen Recording in Progress")
                .setContentText("Recording your screen. Tap for options.")
                .setCustomBigContentView(views)
                .setStyle(new Notification.DecoratedCustomViewStyle())
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .build();

        this.notification = notification;
        // FLAG_NO_CLEAR stops the user's clear-all from removing it, so only cancel(2561) below
        // takes it away.
        notification.flags |= Notification.FLAG_NO_CLEAR;

        notificationManager.notify(2561, notification);
        return this.notification;
    }

    /**
     * Shared mutable layout that the callbacks edit. It stays null until buildNotification has
     * run.
     */
    public RemoteViews views;

    @Override
    public final void onElapsedChanged(int elapsedTime) {
        String formattedTime = DataUtils.formatTime(elapsedTime);
        views.setTextViewText(R.id.tv_time, formattedTime);
        // The view change only reaches the screen when the notification is posted again with the
        // same id.
        notificationManager.notify(2561, this.notification);
    }

    @Override
    public final void onStatusChanged(int status) {
        switch (StateCategory.categoryOf(status)) {
            case 0:
            case 1:
                NotificationManager nm = this.notificationManager;
                // The null check lets a status update arrive before buildNotification without
                // failing.
                if (nm != null) {
                    nm.cancel(2561);
                }
                break;
            case 3:
                if (Build.VERSION.SDK_INT >= 24) {
                    views.setImageViewResource(R.id.iv_pause, R.drawable.baseline_pause_24);
                }
                // Category 3 restores the pause icon (on API 24+) and also replaces the stop icon.
                views.setImageViewResource(R.id.iv_stop, 2131231300);
                this.notificationManager.notify(2561, this.notification);
                break;
            case 5:
                // Below API 24 the pause button is hidden, so category 5 neither changes the views
                // nor re-posts.
                if (Build.VERSION.SDK_INT >= 24) {
                    views.setImageViewResource(R.id.iv_pause, R.drawable.baseline_play_arrow_24);
                    this.notificationManager.notify(2561, this.notification);
                }
                break;
            // Category 8 first shows the changed stop icon and then cancels the notification
            // straight away.
            case 8:
                // Update the stop button, then remove the notification.
                views.setImageViewResource(R.id.iv_stop, 2131231301);
                this.notificationManager.notify(2561, this.notification);
                NotificationManager notificationManager = this.notificationManager;
                if (notificationManager != null) {
                    notificationManager.cancel(2561);
                    break;
                } else return;
            default:
                break;
        }
    }

    /**
     * Low-storage events leave the notification unchanged.
     */
    @Override
    public final void onLowStorage() {}

}
