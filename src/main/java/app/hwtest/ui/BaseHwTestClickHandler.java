/*
 * Handles the button clicks of BaseHwTestActivity through one listener type, whose action number
 * picks the branch. Actions 0 and 1 first clear the touch listener for the Vibration and Flash
 * tasks, record result 1 or 2, and show the fail or pass status. Actions 2 and 4 record 2 or 1,
 * finish the task and close the activity. Action 3 resets the result to 0, rebuilds the views and
 * restarts the task. Any other value goes back. Each branch that reads taskInstance throws
 * UninitializedPropertyAccessException when it is null.
 */
package app.hwtest.ui;

import android.view.View;

import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several buttons. Each registered listener is built with a fixed action, and
 * values outside 0 to 4 fall to the back-press branch.
 */
public final class BaseHwTestClickHandler implements View.OnClickListener {
    // Selects which button of the activity this listener serves.
    public final int action;
    public final BaseHwTestActivity activity;

    public BaseHwTestClickHandler(BaseHwTestActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseHwTestActivity activity = this.activity;
        // This is the property name passed to every uninitialized-access error below, so each null
        // read of taskInstance reports mTaskInstance.
        String str = "mTaskInstance";
        switch (action) {
            // Action 0 handles Vibration or Flash tasks by removing the touch listener before
            // anything else. Then result 1 is recorded and the fail status is shown with an empty
            // message.
            case 0:
                int i = BaseHwTestActivity.defaultStatus;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HwBaseTask hwBaseTask = activity.taskInstance;
                if (hwBaseTask != null) {
                    String taskId = hwBaseTask.getTaskId();
                    if (taskId.equals("Vibration")) {
                        activity.setTouchListener(null);
                    } else {
                        // The Flash check is reached only when the id is not Vibration. Both ids
                        // get the same single step, and other ids skip it.
                        HwBaseTask hwBaseTask2 = activity.taskInstance;
                        if (hwBaseTask2 != null) {
                            if (hwBaseTask2.getTaskId().equals("Flash")) {
                                activity.setTouchListener(null);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                    }
                    // taskInstance is read again instead of reusing the earlier local, and each
                    // read carries its own null check and throw.
                    HwBaseTask hwBaseTask3 = activity.taskInstance;
                    if (hwBaseTask3 != null) {
                        hwBaseTask3.setDetectResult(1);
                        activity.showFailStatus("");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            // Action 1 follows the same steps as action 0 up to the result. It records 2 and calls
            // showPassStatus instead of the fail status.
            case 1:
                int i2 = BaseHwTestActivity.defaultStatus;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HwBaseTask hwBaseTask4 = activity.taskInstance;
                if (hwBaseTask4 != null) {
                    if (hwBaseTask4.getTaskId().equals("Vibration")) {
                        activity.setTouchListener(null);
                    } else {
                        HwBaseTask hwBaseTask5 = activity.taskInstance;
                        if (hwBaseTask5 != null) {
                            if (hwBaseTask5.getTaskId().equals("Flash")) {
                                activity.setTouchListener(null);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                    }
                    HwBaseTask hwBaseTask6 = activity.taskInstance;
                    if (hwBaseTask6 != null) {
                        hwBaseTask6.setDetectResult(2);
                        activity.showPassStatus();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            // Action 2 records 2 and then ends the test. finishTask receives the activity before
            // the activity itself finishes.
            case 2:
                int i3 = BaseHwTestActivity.defaultStatus;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HwBaseTask hwBaseTask7 = activity.taskInstance;
                if (hwBaseTask7 != null) {
                    hwBaseTask7.setDetectResult(2);
                    HwBaseTask hwBaseTask8 = activity.taskInstance;
                    if (hwBaseTask8 != null) {
                        hwBaseTask8.finishTask(activity);
                        activity.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            // Action 3 sets the result back to 0 and rebuilds the views with initView. Only after
            // that does it call startTask with true, so the task starts on the rebuilt views.
            case 3:
                int i4 = BaseHwTestActivity.defaultStatus;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HwBaseTask hwBaseTask9 = activity.taskInstance;
                if (hwBaseTask9 != null) {
                    hwBaseTask9.setDetectResult(0);
                    activity.initView();
                    HwBaseTask hwBaseTask10 = activity.taskInstance;
                    if (hwBaseTask10 != null) {
                        hwBaseTask10.startTask(activity, true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            // Action 4 takes the same path as action 2, but records 1.
            case 4:
                int i5 = BaseHwTestActivity.defaultStatus;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HwBaseTask hwBaseTask11 = activity.taskInstance;
                if (hwBaseTask11 != null) {
                    hwBaseTask11.setDetectResult(1);
                    HwBaseTask hwBaseTask12 = activity.taskInstance;
                    if (hwBaseTask12 != null) {
                        hwBaseTask12.finishTask(activity);
                        activity.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            // Every other value, including negative ones, forwards to onBackPressed without
            // reading taskInstance, so it works even when the task is unset.
            default:
                int i6 = BaseHwTestActivity.defaultStatus;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
        }
    }
}
