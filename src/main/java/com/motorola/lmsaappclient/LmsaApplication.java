package com.motorola.lmsaappclient;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Message;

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

    /** Asks the handler to reload the installed-app and video lists. */
    public void reloadAppInfo() {
        Message message = Message.obtain();
        message.what = 1;
        this.handler.sendMessage(message);
    }
}
