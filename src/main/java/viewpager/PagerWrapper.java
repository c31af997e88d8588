/*
 * Dialog button handler shared by several hardware-test screens, where kind chooses which activity
 * type target is cast to. Every callback first dismisses the dialog, then acts by kind. On
 * confirm, most kinds clear the test task's next task and go back, but kind 17 opens the
 * completion screen with TRUE and finishes. On cancel, kind 17 does the same with FALSE, the
 * default restarts the touch-screen exit timer, and 16, 18 and 19 do nothing more. Any kind other
 * than 16 to 19 needs a HwTouchScreenTestActivity target, or the cast fails.
 */
package viewpager;

import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.DetectionDescActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwBacklightTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwDisplayTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwGravityTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwTouchScreenTestActivity;

import app.dialog.AlertDialogBuilder;
import app.dialog.DialogListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared implementation of several callbacks: {@code kind} selects the behaviour
 * and {@code target} holds the object it acts on.
 */
public class PagerWrapper implements DialogListener {
    public final int kind;
    public final Object target;

    public PagerWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel(AlertDialogBuilder dialog) {
        // The dialog is dismissed before the switch, so it closes even for kinds that do nothing
        // else.
        dialog.dismiss();
        switch (this.kind) {
            case 16:
                return;
            case 17: {
                HwBacklightTestActivity activity = (HwBacklightTestActivity) this.target;
                HwBaseTask hw_base_task = activity.mInstance;
                if (hw_base_task == null) {
                    // This Kotlin helper throws when mInstance was never set, so the throw null
                    // below is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                    throw null;
                }
                // FALSE passes the cancelled result; onConfirm passes TRUE for the same kind.
                activity.startActivity(hw_base_task.getDetectionCompletedIntent(activity, Boolean.FALSE));
                activity.finish();
                return;
            }
            case 18:
            case 19:
                break;
            default:
                ((HwTouchScreenTestActivity) this.target).exitTimer.start();
                break;
        }
    }

    @Override
    public void onConfirm(AlertDialogBuilder dialog) {
        dialog.dismiss();
        switch (this.kind) {
            case 16: {
                DetectionDescActivity activity = (DetectionDescActivity) this.target;
                HwBaseTask hw_base_task = activity.mInstance;
                if (hw_base_task == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                    throw null;
                }
                // The next task is cleared before onBackPressed, so going back does not move on to
                // a further test.
                hw_base_task.setNextTask(null);
                activity.onBackPressed();
                return;
            }
            case 17: {
                HwBacklightTestActivity activity = (HwBacklightTestActivity) this.target;
                HwBaseTask hw_base_task = activity.mInstance;
                if (hw_base_task == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                    throw null;
                }
                // The activity finishes right after starting the completion screen, so the
                // backlight test is not left on the back stack.
                activity.startActivity(hw_base_task.getDetectionCompletedIntent(activity, Boolean.TRUE));
                activity.finish();
                return;
            }
            case 18: {
                HwDisplayTestActivity activity = (HwDisplayTestActivity) this.target;
                HwBaseTask hw_base_task = activity.mInstance;
                if (hw_base_task == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                    throw null;
                }
                hw_base_task.setNextTask(null);
                activity.onBackPressed();
                return;
            }
            case 19: {
                HwGravityTestActivity activity = (HwGravityTestActivity) this.target;
                HwBaseTask hw_base_task = activity.mInstance;
                if (hw_base_task == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInstance");
                    throw null;
                }
                hw_base_task.setNextTask(null);
                activity.onBackPressed();
                return;
            }
            default: {
                HwTouchScreenTestActivity activity = (HwTouchScreenTestActivity) this.target;
                // This branch reads mInstance directly, without the Kotlin initialization check
                // the other branches use.
                activity.mInstance.setNextTask(null);
                activity.onBackPressed();
                return;
            }
        }
    }
}
