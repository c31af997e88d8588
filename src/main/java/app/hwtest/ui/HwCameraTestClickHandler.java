package app.hwtest.ui;

import android.view.View;
import android.widget.TextView;

import com.motorola.app.lmsalibrary.databinding.CameraActivityBinding;
import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwCameraTestActivity;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.StringResources;
import v3.h_2;

/**
 * Actions: 0 records a failure, 1 a pass, 2 and 4 finish, 3 retests. Any other value behaves as
 * back.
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
            case 0:
                int i = HwCameraTestActivity.TYPE_DEFAULT;
                h_2.e(activity, "this$0");
                HwBaseTask hwBaseTask = activity.currentTask;
                if (hwBaseTask != null) {
                    // Result 1 is stored before the failure view is shown.
                    hwBaseTask.setDetectResult(1);
                    activity.showFailure();
                    return;
                }
                h_2.h("mTaskInstance");
                throw null;
            case 1:
                int i2 = HwCameraTestActivity.TYPE_DEFAULT;
                h_2.e(activity, "this$0");
                HwBaseTask hwBaseTask2 = activity.currentTask;
                if (hwBaseTask2 != null) {
                    hwBaseTask2.setDetectResult(2);
                    activity.getResources().getColor(ColorResources.hardware_test_title_back_color, null);
                    activity.getResources().getColor(ColorResources.hardware_test_recyclerview_back_color, null);
                    // Pass screen: the last-test text is set first. Then the retest and note
                    // layouts become GONE (8) and the pass and action layouts VISIBLE (0).
                    HwBaseTask hwBaseTask3 = activity.currentTask;
                    if (hwBaseTask3 != null) {
                        // getLastTestTime must not return null, since equals is called on it. An
                        // empty value clears the text. Otherwise the ht_last_test string, one
                        // space and the time are joined, so label "L" and time "T" give "L T".
                        if (!hwBaseTask3.getLastTestTime().equals("")) {
                            TextView textView = ((CameraActivityBinding) activity.getBinding()).lastTestTimeText;
                            String string = activity.getString(StringResources.ht_last_test);
                            HwBaseTask hwBaseTask4 = activity.currentTask;
                            if (hwBaseTask4 != null) {
                                textView.setText(string + " " + hwBaseTask4.getLastTestTime());
                            } else {
                                h_2.h("mTaskInstance");
                                throw null;
                            }
                        } else {
                            ((CameraActivityBinding) activity.getBinding()).lastTestTimeText.setText("");
                        }
                        ((CameraActivityBinding) activity.getBinding()).retestLayout.setVisibility(8);
                        ((CameraActivityBinding) activity.getBinding()).noteLayout.setVisibility(8);
                        ((CameraActivityBinding) activity.getBinding()).statusIcon.setImageResource(DrawableIds.icon_status_pass);
                        ((CameraActivityBinding) activity.getBinding()).statusDescText.setText(activity.getString(StringResources.ht_work_properly));
                        ((CameraActivityBinding) activity.getBinding()).passLayout.setVisibility(0);
                        ((CameraActivityBinding) activity.getBinding()).actionLayout.setVisibility(0);
                        return;
                    }
                    h_2.h("mTaskInstance");
                    throw null;
                }
                h_2.h("mTaskInstance");
                throw null;
            case 2:
                int i3 = HwCameraTestActivity.TYPE_DEFAULT;
                h_2.e(activity, "this$0");
                HwBaseTask hwBaseTask5 = activity.currentTask;
                if (hwBaseTask5 != null) {
                    // Cases 2 and 4 are identical. They store no result here, only finish the task
                    // and then the activity.
                    hwBaseTask5.finishTask(activity);
                    activity.finish();
                    return;
                }
                h_2.h("mTaskInstance");
                throw null;
            case 3:
                int i4 = HwCameraTestActivity.TYPE_DEFAULT;
                h_2.e(activity, "this$0");
                ((CameraActivityBinding) activity.getBinding()).passLayout.setVisibility(8);
                ((CameraActivityBinding) activity.getBinding()).retestLayout.setVisibility(0);
                // The pass layout is hidden and the retest layout shown just before this restart.
                // The stored detect result is left unchanged.
                HwBaseTask hwBaseTask6 = activity.currentTask;
                if (hwBaseTask6 != null) {
                    hwBaseTask6.startTask(activity, true);
                    return;
                }
                h_2.h("mTaskInstance");
                throw null;
            case 4:
                int i5 = HwCameraTestActivity.TYPE_DEFAULT;
                h_2.e(activity, "this$0");
                HwBaseTask hwBaseTask7 = activity.currentTask;
                if (hwBaseTask7 != null) {
                    hwBaseTask7.finishTask(activity);
                    activity.finish();
                    return;
                }
                h_2.h("mTaskInstance");
                throw null;
            default:
                int i6 = HwCameraTestActivity.TYPE_DEFAULT;
                h_2.e(activity, "this$0");
                activity.onBackPressed();
                return;
        }
    }
}
