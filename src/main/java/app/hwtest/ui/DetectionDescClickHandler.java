/*
 * Handles clicks on DetectionDescActivity. Action 0 launches the intent that the activity's task
 * returns for detection and then closes this screen. Any other action forwards to back-press
 * handling.
 */
package app.hwtest.ui;

import android.view.View;

import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.DetectionDescActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetectionDescClickHandler implements View.OnClickListener {
    // Selects which button of the activity this listener serves.
    public final int action;
    public final DetectionDescActivity activity;

    public DetectionDescClickHandler(DetectionDescActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DetectionDescActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = DetectionDescActivity.TEST_TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HwBaseTask hwBaseTask = activity.mInstance;
                if (hwBaseTask != null) {
                    // startActivity runs before finish, so the detection screen is launched while
                    // this one is still open. A null mInstance throws
                    // UninitializedPropertyAccessException instead.
                    activity.startActivity(hwBaseTask.getDetectionIntent(activity));
                    activity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                throw null;
            // This branch never reads mInstance, so going back works even before the task is set.
            default:
                int i2 = DetectionDescActivity.TEST_TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
        }
    }
}
