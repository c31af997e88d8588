/*
 * Runs the vibration test, driven by touches on the test icon of a BaseHwTestActivity. executeTask
 * builds a countdown timer and installs a touch listener through setTouchListener. A press
 * restarts the timer, whose ticks ask the Vibrator for a short pattern about once a second. Moving
 * or lifting the finger cancels the timer and shows the retry button. finishTask cancels and drops
 * the timer, so it must only follow executeTask, since it dereferences the timer without a check.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.contact.Logger2;

import com.motorola.app.lmsalibrary.R;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;

/**
 * Vibration Test.
 */
public class VibrationTask extends HwBaseTask {

    private static final String TAG = "VibrationTask";

    /**
     * Created anew on each executeTask call; the touch listener restarts and cancels it, and
     * finishTask clears it.
     */
    private CountDownTimer vibrateCountDownTimer;

    private BaseHwTestActivity activity;

    public VibrationTask() {
        super("Vibration");
    }

    @Override
    public void executeTask(FragmentActivity context, Boolean isNormalTask) {
        activity = (BaseHwTestActivity) context;
        // CHECKSTYLE IGNORE MagicNumber FOR NEXT 1 LINE
        vibrateCountDownTimer = new CountDownTimer(86400000, 1000) {
            public void onTick(long millisUntilFinished) {
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

                // The pattern waits 100 ms, then vibrates for 900 ms; a repeat index of -1 plays
                // it once per tick.
                vibrator.vibrate(new long[]{
                        // CHECKSTYLE IGNORE MagicNumber FOR NEXT 2 LINES
                        100,
                        900
                }, -1);
            }

            // Nothing happens when the 24 hours run out; vibration simply stops.
            public void onFinish() {
            }
        };

        activity.setTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                Logger2.log(TAG, "" + event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Cancelling before starting makes a second press restart the countdown
                        // rather than run two timers.
                        vibrateCountDownTimer.cancel();
                        vibrateCountDownTimer.start();
                        Logger2.log(TAG, "ACTION_DOWN");
                        break;
                    }

                    // Any move event stops the vibration and offers a retry, as lifting the finger
                    // does.
                    case MotionEvent.ACTION_MOVE: {
                        Logger2.log(TAG, "ACTION_MOVE");
                        vibrateCountDownTimer.cancel();
                        activity.showRetryButton();
                        break;
                    }

                    // A cancelled gesture is handled like a lifted finger.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        Logger2.log(TAG, "ACTION_UP");
                        vibrateCountDownTimer.cancel();
                        activity.showRetryButton();
                        break;
                    }
                    default:
                        break;
                }
                // Returning false passes the event on to the icon's own handling; setTouchListener
                // made it long-clickable, so the later move and up events keep arriving.
                return false;
            }
        });
    }

    @Override
    public void finishTask(FragmentActivity context) {
        activity = null;
        vibrateCountDownTimer.cancel();
        vibrateCountDownTimer = null;
        super.finishTask(context);
    }

    @Override
    public Intent getIntent(FragmentActivity context) {
        // Opens the shared test screen, which uses handlerClassFullName to find this task among
        // the sticky events.
        Intent intent = new Intent(context, BaseHwTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("test_desc",
                context.getString(R.string.ht_vibration_desc));
        bundle.putString("handlerClassFullName", getHandlerClassFullName());
        intent.putExtra("test_info", bundle);
        return intent;
    }
}
