package callbacks;

import android.app.Activity;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwBacklightTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwDisplayTestActivity;

/**
 * One tick of a hardware test screen's step loop: sends message 1 to the screen's handler, which
 * performs the step and posts this runnable again.
 * 8: backlight screen (next brightness step). 9: display screen (next colour).
 */
public final class ExecutorTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ExecutorTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 8) {
            HwBacklightTestActivity backlight = (HwBacklightTestActivity) this.activity;
            backlight.handler.sendEmptyMessage(backlight.startStep);
        } else {
            HwDisplayTestActivity display = (HwDisplayTestActivity) this.activity;
            display.handler.sendEmptyMessage(display.colorCount);
        }
    }
}
