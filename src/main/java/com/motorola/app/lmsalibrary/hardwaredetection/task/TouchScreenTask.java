/*
 * Runs the touch-screen test in two modes on the BaseHwTestActivity that calls it. A normal run
 * posts this task as a sticky EventBus event, opens HwTouchScreenTestActivity with the handler
 * class name and closes the calling screen. Any other run shows pass or fail from the flag stored
 * by getDetectionCompletedIntent. That method also builds an intent back to BaseHwTestActivity
 * whose "test_info" bundle carries an empty description and the handler class name. So it must run
 * before the result run, or the flag is still false and fail is shown.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwTouchScreenTestActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * TouchScreen Test.
 */
public final class TouchScreenTask extends HwBaseTask {

    /**
     *  if normal result is true, normal, else is false, abnormal.
     */
    private boolean isNormal;
    /**
     * Screen the task drives; it is set on each executeTask call and cleared in finishTask.
     */
    private BaseHwTestActivity activity;

    public TouchScreenTask() {
        super("TouchScreen");
    }

    @Override
    public void executeTask(FragmentActivity context, Boolean isNormalTask) {
        // Unboxing makes a null flag throw a NullPointerException here.
        executeTask(context, isNormalTask.booleanValue());
    }

    public void executeTask(FragmentActivity context, boolean isNormalTask) {
        // The context must be a BaseHwTestActivity, or this cast throws a ClassCastException.
        activity = (BaseHwTestActivity) context;
        if (isNormalTask) {
            // Publish this task so the test screen can look it up by class name.
            EventBus.getDefault().postSticky(this);
            activity.startActivity(getIntent(context));
            activity.finish();
        } else {
            if (isNormal) {
                activity.showPassStatus();
            } else {
                // An empty text makes showFailStatus fall back to its generic error message naming
                // the test.
                activity.showFailStatus("");
            }
        }
    }

    @Override
    public void finishTask(FragmentActivity context) {
        // Drops the screen reference so the task does not hold on to a finished activity.
        activity = null;
        super.finishTask(context);
    }

    @Override
    public Intent getIntent(FragmentActivity context) {
        Intent intent = new Intent(context, HwTouchScreenTestActivity.class);
        intent.putExtra("class_name", getHandlerClassFullName());
        return intent;
    }

    @Override
    public Intent getDetectionCompletedIntent(FragmentActivity context, Boolean isNormal) {
        return getDetectionCompletedIntent(context, isNormal.booleanValue());
    }

    @NonNull
    public Intent getDetectionCompletedIntent(@NonNull FragmentActivity context, boolean isNormal) {
        // Kept for the next executeTask call with a false flag, which picks pass or fail from it.
        this.isNormal = isNormal;
        Intent intent = new Intent(context, BaseHwTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("test_desc", "");
        bundle.putString("handlerClassFullName", getHandlerClassFullName());
        intent.putExtra("test_info", bundle);
        return intent;
    }
}
