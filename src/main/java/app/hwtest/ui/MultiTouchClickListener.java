/*
 * Runs the same three-way dispatch for the multi-touch test activity. Code 0 starts the
 * detection-completed intent from mInstance with false and code 1 with true, each then finishing
 * the activity; any other code calls onBackPressed.
 */
package app.hwtest.ui;

import android.view.View;

import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwMultiTouchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTouchClickListener implements View.OnClickListener {
    public final int action;
    public final HwMultiTouchActivity activity;

    public MultiTouchClickListener(HwMultiTouchActivity hwMultiTouchActivity, int i) {
        this.action = i;
        this.activity = hwMultiTouchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HwMultiTouchActivity hwMultiTouchActivity = this.activity;
        switch (this.action) {
            case 0:
                int TYPE_DEFAULT = HwMultiTouchActivity.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(hwMultiTouchActivity, "this$0");
                // The task in mInstance must be set before any tap; a null value ends the click in
                // Kotlin's uninitialized-property exception.
                HwBaseTask hwBaseTask = hwMultiTouchActivity.mInstance;
                if (hwBaseTask == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                    throw null;
                }
                // The activity is passed as context and the intent is started before finish, so
                // control moves to the completed screen.
                hwMultiTouchActivity.startActivity(hwBaseTask.getDetectionCompletedIntent(hwMultiTouchActivity, Boolean.FALSE));
                hwMultiTouchActivity.finish();
                return;
            case 1:
                int TYPE_DEFAULT2 = HwMultiTouchActivity.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(hwMultiTouchActivity, "this$0");
                HwBaseTask hwBaseTask2 = hwMultiTouchActivity.mInstance;
                if (hwBaseTask2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                    throw null;
                }
                hwMultiTouchActivity.startActivity(hwBaseTask2.getDetectionCompletedIntent(hwMultiTouchActivity, Boolean.TRUE));
                hwMultiTouchActivity.finish();
                return;
            // Codes other than 0 and 1, including negative ones, fall through to the back-button
            // behaviour.
            default:
                int TYPE_DEFAULT3 = HwMultiTouchActivity.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(hwMultiTouchActivity, "this$0");
                hwMultiTouchActivity.onBackPressed();
                return;
        }
    }
}
