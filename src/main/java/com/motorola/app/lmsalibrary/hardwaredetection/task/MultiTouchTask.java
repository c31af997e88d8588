/*
 * Drives the multi-touch check across screens. getIntent opens a description screen. executeTask
 * with launchDetection true posts this task as a sticky EventBus event, opens the touch screen and
 * finishes the current one. A later call with false shows pass or fail from isNormal, which
 * getDetectionCompletedIntent records, so that call must come first. The Boolean overrides unbox
 * and forward to primitive overloads, so a null argument throws NullPointerException.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.DetectionDescActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwMultiTouchActivity;

import org.greenrobot.eventbus.EventBus;

import app.resources.StringResources;

import text.LazyFactory;

public final class MultiTouchTask extends HwBaseTask {

    private BaseHwTestActivity activity;

    /**
     * Starts false, so without a recorded result the result screen shows fail.
     */
    private boolean isNormal;

    public MultiTouchTask() {
        super("Multi-Touch");
    }

    @Override
    public void finishTask(FragmentActivity context) {
        activity = null;
        super.finishTask(context);
    }

    /* Intent for the test description screen */
    @Override
    public Intent getIntent(FragmentActivity context) {
        Intent intent = new Intent(context, DetectionDescActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("class_name", getHandlerClassFullName());
        bundle.putString("detection_desc", context.getString(StringResources.ht_multi_detection));
        bundle.putString("desc_title", context.getString(StringResources.ht_multi_touch));
        bundle.putString("desc", LazyFactory.formatDescription(context.getString(StringResources.ht_multi_desc)));
        intent.putExtra("desc_info", bundle);
        return intent;
    }

    /* Intent that launches the multi-touch detection screen */
    @Override
    public Intent getDetectionIntent(FragmentActivity context) {
        Intent intentMultiTouch = new Intent(context, HwMultiTouchActivity.class);
        intentMultiTouch.putExtra("class_name", getHandlerClassFullName());
        return intentMultiTouch;
    }

    @Override
    public Intent getDetectionCompletedIntent(FragmentActivity context, Boolean result) {
        // Unboxing here throws NullPointerException on a null result.
        return getDetectionCompletedIntent(context, result.booleanValue());
    }

    /* Intent to get detection results ui */
    public Intent getDetectionCompletedIntent(FragmentActivity context, boolean result) {
        // Records the outcome for the next executeTask. The intent carries an empty description
        // and the handler class name for BaseHwTestActivity.
        isNormal = result;
        Intent intent = new Intent(context, BaseHwTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("test_desc", "");
        bundle.putString("handlerClassFullName", this.getHandlerClassFullName());
        intent.putExtra("test_info", bundle);
        return intent;
    }

    @Override
    public void executeTask(FragmentActivity context, Boolean launchDetection) {
        executeTask(context, launchDetection.booleanValue());
    }

    /* Shows the detection result, or launches the detection screen */
    public void executeTask(FragmentActivity context, boolean launchDetection) {
        activity = (BaseHwTestActivity) context;
        if (!launchDetection) {
            if (isNormal) {
                activity.showPassStatus();
            } else {
                activity.showFailStatus("");
            }
        } else {
            // A sticky event stays available to subscribers that register later, so the screen
            // started next can still receive this task.
            EventBus.getDefault().postSticky(this);
            activity.startActivity(getDetectionIntent(context));
            activity.finish();
        }
    }
}
