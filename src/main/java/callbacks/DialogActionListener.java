package callbacks;

import android.app.Activity;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwBacklightTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwCameraTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwDisplayTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwMultiTouchActivity;

import app.dialog.AlertDialogBuilder;
import app.dialog.DialogListener;

/**
 * Answers of the hardware-test dialogs, chosen by kind. Either button dismisses the dialog first.
 * 12: a test on the generic test screen, "exit the full test?": yes drops the rest of the run and goes back.
 * 13: backlight screen, "exit the full test?": yes drops the rest of the run and goes back.
 * 14: camera screen, "exit the full test?": the same.
 * 15: display screen, "did every colour show?": yes reports a pass, no a fail; either ends the screen.
 * 16: multi-touch screen, "exit the full test?": the same as 13.
 */
public final class DialogActionListener implements DialogListener {
    public final Activity activity;
    public final int kind;

    public DialogActionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfirm(AlertDialogBuilder dialog) {
        dialog.dismiss();
        switch (this.kind) {
            case 12: {
                BaseHwTestActivity test = (BaseHwTestActivity) this.activity;
                test.taskInstance.setNextTask(null);
                test.onBackPressed();
                return;
            }
            case 13: {
                HwBacklightTestActivity backlight = (HwBacklightTestActivity) this.activity;
                backlight.mInstance.setNextTask(null);
                backlight.onBackPressed();
                return;
            }
            case 16: {
                HwMultiTouchActivity multiTouch = (HwMultiTouchActivity) this.activity;
                multiTouch.mInstance.setNextTask(null);
                multiTouch.onBackPressed();
                return;
            }
            case 14: {
                HwCameraTestActivity camera = (HwCameraTestActivity) this.activity;
                camera.mTaskInstance.setNextTask(null);
                camera.onBackPressed();
                return;
            }
            case 15: {
                HwDisplayTestActivity display = (HwDisplayTestActivity) this.activity;
                display.startActivity(display.mInstance.getDetectionCompletedIntent(display, Boolean.TRUE));
                display.finish();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onCancel(AlertDialogBuilder dialog) {
        dialog.dismiss();
        switch (this.kind) {
            case 15: {
                HwDisplayTestActivity display = (HwDisplayTestActivity) this.activity;
                display.startActivity(display.mInstance.getDetectionCompletedIntent(display, Boolean.FALSE));
                display.finish();
                return;
            }
            default:
                // 12-14, 16: staying on the screen needs nothing more
                return;
        }
    }
}
