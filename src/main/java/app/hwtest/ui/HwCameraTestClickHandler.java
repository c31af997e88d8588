/*
 * Handles the button clicks of HwCameraTestActivity, with the action number picking the branch.
 * Action 0 records result 1 and shows the failure. Action 1 records 2 and builds the pass result
 * directly on the binding's views. Actions 2 and 4 finish the task and the activity. Action 3
 * hides the result page and restarts the task. Any other value goes back. Each read of
 * mTaskInstance that finds null throws UninitializedPropertyAccessException.
 */
package app.hwtest.ui;

import android.view.View;
import android.widget.TextView;

import com.motorola.app.lmsalibrary.databinding.HwCameraActivityBinding;
import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwCameraTestActivity;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.StringResources;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each registered listener carries a fixed action, and values outside 0 to 4 go to the back-press
 * branch.
 */
public final class HwCameraTestClickHandler implements View.OnClickListener {
    // Selects which button of the activity this listener serves.
    public final int action;
    public final HwCameraTestActivity activity;

    public HwCameraTestClickHandler(HwCameraTestActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HwCameraTestActivity activity = this.activity;
        switch (action) {
            // Action 0 records 1 and leaves the failure display to showFailure on the activity.
            case 0:
                int i = HwCameraTestActivity.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HwBaseTask hwBaseTask = activity.mTaskInstance;
                if (hwBaseTask != null) {
                    hwBaseTask.setDetectResult(1);
                    activity.showFailure();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mTaskInstance");
                throw null;
            // Action 1 records 2 and then sets up the pass screen inline, not through an activity
            // method.
            case 1:
                int i2 = HwCameraTestActivity.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HwBaseTask hwBaseTask2 = activity.mTaskInstance;
                if (hwBaseTask2 != null) {
                    hwBaseTask2.setDetectResult(2);
                    activity.getResources().getColor(ColorResources.hardware_test_title_back_color, null);
                    activity.getResources().getColor(ColorResources.hardware_test_recyclerview_back_color, null);
                    // After the last-test label, the confirm and retest panels become GONE (8).
                    // The status icon and description switch to the pass resources, and the result
                    // page and completed button become VISIBLE (0).
                    HwBaseTask hwBaseTask3 = activity.mTaskInstance;
                    if (hwBaseTask3 != null) {
                        // An empty last test time clears the label. Otherwise the label shows the
                        // ht_last_test string, one space and the stored time.
                        if (!hwBaseTask3.getLastTestTime().equals("")) {
                            TextView textView = ((HwCameraActivityBinding) activity.getBinding()).tvLastTestTimeResult;
                            String string = activity.getString(StringResources.ht_last_test);
                            HwBaseTask hwBaseTask4 = activity.mTaskInstance;
                            if (hwBaseTask4 != null) {
                                textView.setText(string + " " + hwBaseTask4.getLastTestTime());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTaskInstance");
                                throw null;
                            }
                        } else {
                            ((HwCameraActivityBinding) activity.getBinding()).tvLastTestTimeResult.setText("");
                        }
                        ((HwCameraActivityBinding) activity.getBinding()).clConfirm.setVisibility(8);
                        ((HwCameraActivityBinding) activity.getBinding()).clRetest.setVisibility(8);
                        ((HwCameraActivityBinding) activity.getBinding()).ivTestStatus.setImageResource(DrawableIds.icon_status_pass);
                        ((HwCameraActivityBinding) activity.getBinding()).statusDesc.setText(activity.getString(StringResources.ht_work_properly));
                        ((HwCameraActivityBinding) activity.getBinding()).detectionResultPage.setVisibility(0);
                        ((HwCameraActivityBinding) activity.getBinding()).buttonTestCompleted.setVisibility(0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mTaskInstance");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mTaskInstance");
                throw null;
            // Action 2 does not change the result, so finishTask sees whatever result was recorded
            // before.
            case 2:
                int i3 = HwCameraTestActivity.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HwBaseTask hwBaseTask5 = activity.mTaskInstance;
                if (hwBaseTask5 != null) {
                    hwBaseTask5.finishTask(activity);
                    activity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mTaskInstance");
                throw null;
            // Action 3 hides the result page and shows the confirm panel before it reads the task.
            // A null mTaskInstance therefore throws only after those view changes, and otherwise
            // startTask is called with true.
            case 3:
                int i4 = HwCameraTestActivity.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((HwCameraActivityBinding) activity.getBinding()).detectionResultPage.setVisibility(8);
                ((HwCameraActivityBinding) activity.getBinding()).clConfirm.setVisibility(0);
                HwBaseTask hwBaseTask6 = activity.mTaskInstance;
                if (hwBaseTask6 != null) {
                    hwBaseTask6.startTask(activity, true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mTaskInstance");
                throw null;
            // Action 4 runs the same two steps as action 2: finishTask with the activity, then
            // finish.
            case 4:
                int i5 = HwCameraTestActivity.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HwBaseTask hwBaseTask7 = activity.mTaskInstance;
                if (hwBaseTask7 != null) {
                    hwBaseTask7.finishTask(activity);
                    activity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mTaskInstance");
                throw null;
            // Every other value forwards to onBackPressed without reading mTaskInstance.
            default:
                int i6 = HwCameraTestActivity.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
        }
    }
}
