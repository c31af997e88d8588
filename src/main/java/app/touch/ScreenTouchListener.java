/*
 * Handles touches on one cell of a screen touch test. Once the shared ScreenTouchTestView reports
 * the test as started, the first press on a cell tags it "normal", repaints it and raises the
 * view's touchedCount. When that count reaches testViewCount, the activity's exit timer is
 * cancelled, a completion intent carrying TRUE is started and the activity finishes. Each listener
 * pairs the one view that holds the counters with a single cell TextView.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.contact.Logger2;
import app.resources.DrawableIds;

import com.motorola.app.lmsalibrary.hardwaredetection.task.HwBaseTask;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwTouchScreenTestActivity;
import com.motorola.app.lmsalibrary.ui.view.ScreenTouchTestView;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenTouchListener implements View.OnTouchListener {
    public final ScreenTouchTestView screenTouchView;
    public final TextView statusText;

    public ScreenTouchListener(ScreenTouchTestView screenTouchTestView, TextView textView) {
        this.screenTouchView = screenTouchTestView;
        this.statusText = textView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ScreenTouchTestView screenTouchTestView = this.screenTouchView;
        // Before the test starts every touch returns false and is left unconsumed.
        if (screenTouchTestView.getStartTest()) {
            Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
            // Action 0 is ACTION_DOWN; moves, releases and a null event return false, so only
            // presses count.
            if (!(action != null && action.intValue() == 0)) {
                return false;
            }
            TextView textView = this.statusText;
            // Each cell counts only once.
            if (Intrinsics.areEqual(textView.getTag(), "normal")) {
                // A repeat press on a cell already counted is still consumed but changes nothing.
                return true;
            }
            textView.setTag("normal");
            // touchedCount holds the touched-cell count. It must rise by exactly one per cell,
            // because completion needs it to equal testViewCount exactly.
            int touchedCount = screenTouchTestView.touchedCount + 1;
            // Example: with testViewCount 20, the twentieth distinct cell moves touchedCount from
            // 19 to 20 and triggers completion below.
            screenTouchTestView.touchedCount = touchedCount;
            String str = "onTouch: " + touchedCount + "  " + screenTouchTestView.testViewCount;
            Logger2.log(screenTouchTestView.logTag, str);
            textView.setBackground(screenTouchTestView.getResources().getDrawable(DrawableIds.shape_screen_touch_touch_back));
            // All cells touched: report the test as passed and close the screen.
            if (screenTouchTestView.touchedCount == screenTouchTestView.testViewCount) {
                HwTouchScreenTestActivity hwTouchScreenTestActivity = screenTouchTestView.activity;
                // activity is a late-initialized property; if it is unset, Kotlin's
                // uninitialized-property exception is thrown, so the following throw is never
                // reached.
                if (hwTouchScreenTestActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                hwTouchScreenTestActivity.exitTimer.cancel();
                HwTouchScreenTestActivity hwTouchScreenTestActivity2 = screenTouchTestView.activity;
                if (hwTouchScreenTestActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                if (hwTouchScreenTestActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                HwBaseTask taskInstance = hwTouchScreenTestActivity2.mInstance;
                HwTouchScreenTestActivity hwTouchScreenTestActivity3 = screenTouchTestView.activity;
                if (hwTouchScreenTestActivity3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // The task held in mInstance builds the completion intent with TRUE as the result,
                // and the activity starts it.
                hwTouchScreenTestActivity2.startActivity(taskInstance.getDetectionCompletedIntent(hwTouchScreenTestActivity3, Boolean.TRUE));
                HwTouchScreenTestActivity hwTouchScreenTestActivity4 = screenTouchTestView.activity;
                if (hwTouchScreenTestActivity4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // The test screen closes only after the completion screen has been started.
                hwTouchScreenTestActivity4.finish();
            }
            return true;
        }
        return false;
    }
}
