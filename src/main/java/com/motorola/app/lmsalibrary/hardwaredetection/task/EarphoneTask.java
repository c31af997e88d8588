/*
 * Runs the earphone check on a BaseHwTestActivity. executeTask shows the neutral test icon and,
 * while the test is unfinished, registers an inner receiver for headset-plug broadcasts. While the
 * detect result is still 0, the receiver switches the icon to a pass tick on state 1 and back to
 * the test icon on state 0. finishTask unregisters the receiver, drops the activity reference and
 * then lets the base class mark the task finished. getIntent builds the screen intent that carries
 * the description and the handler class name.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.motorola.app.lmsalibrary.databinding.ActivityBaseHwTestBinding;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;

import app.contact.Logger2;

import app.resources.DrawableIds;
import app.resources.StringResources;

public final class EarphoneTask extends HwBaseTask {
    /**
     * One receiver instance lives as long as the task, so finishTask unregisters the same object
     * that executeTask registered.
     */
    private final EarphoneStatusReceiver earphoneStatusReceiver;
    private final String TAG;
    /**
     * Set by executeTask and read by the receiver to update the icon. finishTask clears it.
     */
    private BaseHwTestActivity activity;

    public EarphoneTask() {
        super("EarPhone");
        TAG = "EarphoneTask";
        earphoneStatusReceiver = new EarphoneStatusReceiver();
    }

    @Override
    public void finishTask(FragmentActivity context) {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, for example after executeTask ran with testFinished true. Catching it lets
        // the finish still reach the base class.
        try {
            context.unregisterReceiver(earphoneStatusReceiver);
        } catch (IllegalArgumentException e) {
            Logger2.log(TAG, "finishTask: receiver was not registered");
        }
        activity = null;
        // Called last, so the status-changed event fires after the receiver is gone.
        super.finishTask(context);
    }

    @Override
    public void executeTask(FragmentActivity context, Boolean testFinished) {
        // Unboxing here means a null Boolean throws NullPointerException.
        executeTask(context, testFinished.booleanValue());
    }

    public void executeTask(FragmentActivity context, boolean testFinished) {
        BaseHwTestActivity baseHwTestActivity = (BaseHwTestActivity) context;
        activity = baseHwTestActivity;
        ((ActivityBaseHwTestBinding) baseHwTestActivity.getBinding()).testIconImage.setTag("test");
        ((ActivityBaseHwTestBinding) baseHwTestActivity.getBinding()).testIconImage.setImageResource(baseHwTestActivity.testIcon);
        // Headset plug events are only listened for while the test is still running
        if (!testFinished) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.HEADSET_PLUG");
            // HEADSET_PLUG is a sticky broadcast, so registering normally delivers the current
            // plug state at once. A headset that is already plugged in can therefore pass without
            // being re-plugged.
            context.registerReceiver(earphoneStatusReceiver, intentFilter);
        }
        baseHwTestActivity.showRetryButton();
    }

    @Override
    public Intent getIntent(FragmentActivity context) {
        Intent intent = new Intent(context, BaseHwTestActivity.class);
        Bundle bundle = new Bundle();
        // Both strings travel inside a nested Bundle under the "test_info" extra.
        bundle.putString("test_desc", context.getString(StringResources.ht_earphone_desc));
        bundle.putString("handlerClassFullName", getHandlerClassFullName());
        intent.putExtra("test_info", bundle);
        return intent;
    }

    public final EarphoneStatusReceiver getEarphoneStatusReceiver() {
        return earphoneStatusReceiver;
    }

    public final class EarphoneStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.log(TAG, "onReceive: " + getDetectResult());
            // Once any result other than 0 has been set, broadcasts are ignored and the icon stops
            // following the plug.
            if (getDetectResult() == 0 && "android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
                if (intent.hasExtra("state")) {
                    // The default 0 is never used because hasExtra was checked first. Any state
                    // other than 0 or 1 leaves the icon unchanged.
                    int intExtra = intent.getIntExtra("state", 0);
                    if (intExtra == 0) {
                        Logger2.log(TAG, "onReceive: 未检测到耳机插入");
                        BaseHwTestActivity baseHwTestActivity = activity;
                        ((ActivityBaseHwTestBinding) baseHwTestActivity.getBinding()).testIconImage.setTag("test");
                        ((ActivityBaseHwTestBinding) baseHwTestActivity.getBinding()).testIconImage.setImageResource(baseHwTestActivity.testIcon);
                    } else if (intExtra == 1) {
                        Logger2.log(TAG, "onReceive: 检测到耳机插入");
                        BaseHwTestActivity baseHwTestActivity = activity;
                        ((ActivityBaseHwTestBinding) baseHwTestActivity.getBinding()).testIconImage.setTag("pass");
                        ((ActivityBaseHwTestBinding) baseHwTestActivity.getBinding()).testIconImage.setImageResource(DrawableIds.icon_status_pass_tick);
                    }
                }
            }
        }
    }
}
