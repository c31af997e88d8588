/*
 * Drives periodic work and timeouts for three owners with one CountDownTimer subclass, choosing
 * its behaviour by mode. Modes 0 and 1 serve the USB accessory and host services, mode 2 the
 * gravity test activity, and mode 3 the touch screen test activity. Each constructor fixes the
 * total duration and the tick interval for its owner. onTick refreshes the gravity readouts in
 * mode 2 and otherwise only logs or does nothing. onFinish raises the service's connect-timeout
 * flag, restarts the gravity timer, or ends the touch test.
 */
package app.host;

import android.app.Service;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.CountDownTimer;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwGravityTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwTouchScreenTestActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbAccessoryService;
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbHostService;

import com.motorola.app.lmsalibrary.databinding.ActivityHwGravityTestBinding;
import app.contact.Logger2;

public final class ConnectionTimer extends CountDownTimer {
    /**
     * Selects the branch in onTick and onFinish, and each branch casts context to a specific
     * class. A service timer therefore needs 0 for a UsbAccessoryService and 1 for a
     * UsbHostService.
     */
    public final int mode;
    public final ContextWrapper context;

    public ConnectionTimer(HwGravityTestActivity context) {
        // Runs for 86,400,000 ms (one day) with a tick every 50 ms, and onFinish restarts it, so
        // the gravity readouts keep refreshing for as long as the timer is not cancelled.
        super(86400000L, 50L);
        this.mode = 2;
        this.context = context;
    }

    public ConnectionTimer(Service context, int mode) {
        // A 15 s connect timeout that ticks once a second.
        super(15000L, 1000L);
        this.mode = mode;
        this.context = (ContextWrapper) context;
    }

    public ConnectionTimer(HwTouchScreenTestActivity context) {
        // Runs for 15 s with a tick every 5 s; when it finishes, the touch test is closed through
        // the default branch of onFinish.
        super(15000L, 5000L);
        this.mode = 3;
        this.context = context;
    }

    private void onIntervalA(long millisUntilFinished) {
    }

    private void onIntervalB(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        switch (this.mode) {
            case 0:
                Logger2.log("UsbAccessoryService", "onFinish: ");
                ((UsbAccessoryService) this.context).getViewModel().connectTimeout.compareAndSet(Boolean.FALSE, Boolean.TRUE);
                return;
            case 1:
                Logger2.log("UsbHostService", "onFinish: ");
                ((UsbHostService) this.context).getViewModel().connectTimeout.compareAndSet(Boolean.FALSE, Boolean.TRUE);
                return;
            case 2:
                // Restarting from onFinish makes the gravity refresh run without end.
                start();
                return;
            default:
                HwTouchScreenTestActivity touchActivity = (HwTouchScreenTestActivity) this.context;
                Boolean bool = Boolean.FALSE;
                // Passes Boolean.FALSE when the touch test runs out of time, then starts that
                // intent and finishes the activity.
                Intent intent = touchActivity.getMInstance().getDetectionCompletedIntent(touchActivity, bool);
                touchActivity.startActivity(intent);
                touchActivity.finish();
                return;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                Logger2.log("UsbAccessoryService", "onTick: ");
                return;
            case 1:
                return;
            case 2:
                // Worked example for each axis: a reading of 4.903325 gives 4.903325 × 50 /
                // 9.80665 + 50 = 75, and -9.80665 gives 0; the int cast truncates toward zero.
                HwGravityTestActivity activity = (HwGravityTestActivity) this.context;
                // Maps -g..+g onto a 0..100 progress range
                int age = (int) (((activity.axisX * 50.0f) / 9.80665f) + 50.0f);
                ((ActivityHwGravityTestBinding) activity.getBinding()).progressX.setProgress(age);
                int age2 = (int) (((activity.axisY * 50.0f) / 9.80665f) + 50.0f);
                ((ActivityHwGravityTestBinding) activity.getBinding()).progressY.setProgress(age2);
                int age3 = (int) (((activity.axisZ * 50.0f) / 9.80665f) + 50.0f);
                ((ActivityHwGravityTestBinding) activity.getBinding()).progressZ.setProgress(age3);
                ((ActivityHwGravityTestBinding) activity.getBinding()).tvProgressX.setText(String.valueOf(activity.axisX));
                ((ActivityHwGravityTestBinding) activity.getBinding()).tvProgressY.setText(String.valueOf(activity.axisY));
                ((ActivityHwGravityTestBinding) activity.getBinding()).tvProgressZ.setText(String.valueOf(activity.axisZ));
                return;
            default:
                return;
        }
    }
}
