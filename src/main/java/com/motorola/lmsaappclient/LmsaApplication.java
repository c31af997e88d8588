package com.motorola.lmsaappclient;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.CallLog;
import android.provider.ContactsContract;

import app.contact.Logger2;
import app.ui.ActivityLifecycleLogger;
import app.ui.UiMessageHandler;

import me.jessyan.autosize.AutoSizeConfig;

import prefs.PreferenceStore;

/**
 * The application: holds the app Context and the state other parts read statically, tracks the
 * current activity through ActivityLifecycleLogger, and owns the mode-0 handler that reloads the
 * installed-app and video lists.
 */
public class LmsaApplication extends Application {
    public static LmsaApplication instance;
    public static Activity currentActivity;
    public static boolean isForeground;
    public static int batteryLevel;
    public static boolean smsSwitchEnabled;
    public static boolean supportSms;
    public static boolean supportCallLog;
    public static boolean supportContact;
    public static boolean hasLogPermission;
    public static boolean hasStoragePermission;
    public static boolean hasNotificationPermission;
    public static int hardwareTestStatus;

    /** Mode 0: what == 1 clears and reloads the app-info and video lists. */
    public UiMessageHandler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceStore.init(this);
        AutoSizeConfig.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
        this.handler = new UiMessageHandler(this, 0);
        // The battery level shown on the device info screen follows the sticky battery broadcast.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                if (level >= 0 && scale > 0) {
                    batteryLevel = level * 100 / scale;
                }
            }
        }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        Logger2.info("LmsaApplication", "onCreate");
        reloadAppInfo();
    }

    /**
     * Takes what the phone has (its SMS, call-log and contacts providers; with SMS, a default SMS
     * app the app may ask to become) and what the person has granted (call log, all-files access, notifications), each
     * time a screen is created or comes back, as a permission step or settings screen may have
     * changed them. The PC's getIsSupportSmsCallLogContact, the default-SMS-app request and the
     * other phone's handshake read them.
     */
    public static void readPhone(Context context) {
        supportSms = hasProvider(context, "sms");
        supportCallLog = hasProvider(context, CallLog.AUTHORITY);
        supportContact = hasProvider(context, ContactsContract.AUTHORITY);
        smsSwitchEnabled = supportSms;
        hasLogPermission = granted(context, "android.permission.READ_CALL_LOG") && granted(context, "android.permission.WRITE_CALL_LOG");
        hasStoragePermission = Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager() : granted(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        hasNotificationPermission = Build.VERSION.SDK_INT < 33 || granted(context, "android.permission.POST_NOTIFICATIONS");
    }

    private static boolean hasProvider(Context context, String authority) {
        try (ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(authority)) {
            return client != null;
        }
    }

    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the handler to reload the installed-app and video lists. */
    public void reloadAppInfo() {
        Message message = Message.obtain();
        message.what = 1;
        this.handler.sendMessage(message);
    }
}
