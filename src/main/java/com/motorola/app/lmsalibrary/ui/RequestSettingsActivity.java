package com.motorola.app.lmsalibrary.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import app.runtime.PendingValueStore;
import setting.SettingCallback;

/**
 * Opens the Settings screen named by the "settingKey" extra (a Settings action) and, when the user
 * comes back, hands the result to the SettingCallback kept in PendingValueStore under the
 * "setting_callback" extra (see HwBaseTask.requestSetting). It shows nothing itself.
 */
public class RequestSettingsActivity extends Activity {
    public static final String EXTRA_CALLBACK_KEY = "com.lmsa.lmsaappclient.hardwaredetection.ui.setting_callback";
    public static final String EXTRA_SETTING_KEY = "com.lmsa.lmsaappclient.hardwaredetection.ui.settingKey";
    private static final int REQUEST_CODE = 1;

    private SettingCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String callbackKey = getIntent().getStringExtra(EXTRA_CALLBACK_KEY);
        Object retained = getLastNonConfigurationInstance();
        if (retained instanceof SettingCallback) {
            this.callback = (SettingCallback) retained;
        } else if (callbackKey != null) {
            this.callback = (SettingCallback) PendingValueStore.getInstance().takeValue(callbackKey);
        }
        String settingKey = getIntent().getStringExtra(EXTRA_SETTING_KEY);
        if (savedInstanceState != null) {
            return;
        }
        if (settingKey == null) {
            finishWithResult(null);
            return;
        }
        try {
            startActivityForResult(new Intent(settingKey), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            finishWithResult(null);
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return callback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            finishWithResult(data);
        }
    }

    private void finishWithResult(Intent data) {
        SettingCallback cb = this.callback;
        this.callback = null;
        if (cb != null) {
            cb.onRequestSettingsResult(REQUEST_CODE, data);
        }
        finish();
    }
}
