/*
 * Drives the gravity sensor check across three screens. getIntent opens DetectionDescActivity with
 * a title, the descriptions and the handler class name; getDetectionIntent opens
 * HwGravityTestActivity; getDetectionCompletedIntent stores whether the sensor behaved normally
 * and opens BaseHwTestActivity. executeTask, run on a BaseHwTestActivity, either posts this task
 * as a sticky EventBus event and moves to the detection screen, or shows pass or fail from the
 * stored flag. Because that flag is shared state, getDetectionCompletedIntent must run before a
 * result is shown with testFinished false.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.resources.StringResources;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.DetectionDescActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwGravityTestActivity;

import text.LazyFactory;

import org.greenrobot.eventbus.EventBus;

public final class GravityTask extends HwBaseTask {
    private BaseHwTestActivity activity;
    /**
     * Defaults to false, so a result shown before getDetectionCompletedIntent has run is a
     * failure.
     */
    private boolean isNormal;

    public GravityTask() {
        super("GravitySensor");
    }

    @Override
    public void finishTask(FragmentActivity context) {
        activity = null;
        super.finishTask(context);
    }

    @Override
    public Intent getIntent(FragmentActivity context) {
        Intent intent = new Intent(context, DetectionDescActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("class_name", getHandlerClassFullName());
        bundle.putString("detection_desc", context.getString(StringResources.ht_gravity_detection));
        bundle.putString("desc_title", context.getString(StringResources.ht_gravity_sensor));
        String string = context.getString(StringResources.ht_gravity_desc);
        // Only the body text passes through LazyFactory.formatDescription; the title and detection
        // strings are stored as they are.
        bundle.putString("desc", LazyFactory.formatDescription(string));
        intent.putExtra("desc_info", bundle);
        return intent;
    }

    @Override
    public Intent getDetectionIntent(FragmentActivity context) {
        Intent intent = new Intent(context, HwGravityTestActivity.class);
        intent.putExtra("class_name", getHandlerClassFullName());
        return intent;
    }

    @Override
    public void executeTask(FragmentActivity context, Boolean testFinished) {
        executeTask(context, testFinished.booleanValue());
    }

    public void executeTask(FragmentActivity context, boolean testFinished) {
        BaseHwTestActivity baseHwTestActivity = (BaseHwTestActivity) context;
        activity = baseHwTestActivity;
        // With testFinished true, the task publishes itself (sticky), opens the detection screen and
        // closes the current one. Otherwise it only shows the stored outcome.
        if (testFinished) {
            // EventBus keeps a sticky event and delivers it to subscribers that register later as
            // well as to current ones.
            EventBus.getDefault().postSticky(this);
            BaseHwTestActivity baseHwTestActivity2 = activity;
            baseHwTestActivity2.startActivity(getDetectionIntent(context));
            Activity currentActivity = this.activity;
            // Finishing this screen after starting the next one takes it out of the back stack.
            currentActivity.finish();
        } else if (this.isNormal) {
            baseHwTestActivity.showPassStatus();
        } else {
            baseHwTestActivity.showFailStatus("");
        }
    }

    @Override
    public Intent getDetectionCompletedIntent(FragmentActivity context, Boolean isNormal) {
        return getDetectionCompletedIntent(context, isNormal.booleanValue());
    }

    public Intent getDetectionCompletedIntent(FragmentActivity context, boolean isNormal) {
        // Stored before the intent is built, so the later executeTask call with testFinished false
        // reads this outcome.
        this.isNormal = isNormal;
        Intent intent = new Intent(context, BaseHwTestActivity.class);
        Bundle bundle = new Bundle();
        // The result screen gets an empty description.
        bundle.putString("test_desc", "");
        bundle.putString("handlerClassFullName", getHandlerClassFullName());
        intent.putExtra("test_info", bundle);
        return intent;
    }
}
