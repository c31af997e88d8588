package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwBacklightTestActivity;
import com.motorola.app.lmsalibrary.ui.view.MutilTouchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The screen tests started from their rows: display, backlight, multi-touch and touch screen (a pass and a timeout). */
@RunWith(RobolectricTestRunner.class)
public class HwScreenTestsTest {
    private AppHost host;

    static void passTime(AppHost host, long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        host.settle();
    }

    /** Touches every cell of the touch screen test. */
    static void touchEveryCell(AppHost host) throws Exception {
        ViewGroup cells = (ViewGroup) host.find("screen_test_view");
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.getChildCount(); i++) {
            cells.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        host.settle();
    }

    private void assertStored(String id, String code) {
        String record = prefs.PreferenceStore.prefs.getString(id, "");
        assertTrue(id + " " + record, record.startsWith(code + "+"));
    }

    @Test
    public void displayStepsThroughTheColoursThenAsks() throws Exception {
        host = HwDetectionTest.openRow("Display");
        host.command("click ll_hw_display");
        passTime(host, 16);
        assertTrue(host.dump(), host.dump().contains("alert_message"));
        host.command("click alert_confirm");
        assertTrue(host.top() instanceof BaseHwTestActivity);
        assertTrue(host.dump(), host.dump().contains("Working properly"));
        host.command("click button_test_completed");
        assertStored("Display", "1");
    }

    @Test
    public void backlightDimsStepByStepThenAsks() throws Exception {
        host = HwDetectionTest.openRow("Backlight");
        HwBacklightTestActivity screen = (HwBacklightTestActivity) host.top();
        passTime(host, 3);
        float dim = screen.getWindow().getAttributes().screenBrightness;
        assertTrue("brightness " + dim, dim >= 0f && dim < 1f);
        passTime(host, 10);
        host.command("click alert_cancel");
        assertTrue(host.dump(), host.dump().contains("is not working properly"));
        // Check again runs the brightness steps once more.
        host.command("click button_test_check_again");
        assertTrue(String.valueOf(host.top()), host.top() instanceof HwBacklightTestActivity);
        passTime(host, 13);
        host.command("click alert_cancel");
        host.command("click button_test_close");
        assertStored("Backlight", "2");
    }

    @Test
    public void multiTouchDrawsEveryFinger() throws Exception {
        host = HwDetectionTest.openRow("Multi-Touch");
        host.command("click content");
        MutilTouchView view = (MutilTouchView) host.find("mutil_touch_view");
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 100; at[0].y = 200; at[1].x = 300; at[1].y = 400;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0));
        assertEquals(2, view.getPoints().size());
        assertEquals(300f, view.getPoints().get(1).x, 0.1f);
        host.command("click button_test_yes");
        assertTrue(host.top() instanceof BaseHwTestActivity);
        host.command("click button_test_completed");
        assertStored("Multi-Touch", "1");
    }

    @Test
    public void touchScreenPassesWhenEveryCellIsTouchedAndFailsOnTimeout() throws Exception {
        host = HwDetectionTest.openRow("TouchScreen");
        host.command("click ll");
        touchEveryCell(host);
        assertTrue(host.top() instanceof BaseHwTestActivity);
        assertTrue(host.dump(), host.dump().contains("Working properly"));
        host.command("click button_test_completed");
        assertStored("TouchScreen", "1");

        // Again from the grid, touching nothing: the 15 s timer fails the test.
        HwDetectionTest.clickRow(host, "TouchScreen");
        host.command("click ll");
        passTime(host, 16);
        assertTrue(host.dump(), host.dump().contains("is not working properly"));
        host.command("click button_test_close");
        assertStored("TouchScreen", "2");
    }
}
