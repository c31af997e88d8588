package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwDisplayTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hardware detection from the home screen's entry: the grid, the run-all chain, a failed test, clearing. */
@RunWith(RobolectricTestRunner.class)
public class HwDetectionTest {
    @Test
    public void gridRunsTheChainStoresAFailedResultAndClearsIt() throws Exception {
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        AppHost host = new AppHost().start();
        host.waitFor(1500);
        host.command("click hw_detection_entry");
        String grid = host.dump();
        assertTrue(grid, grid.contains("item_title: Vibration") && grid.contains("item_title: Backlight"));

        // The start control runs every test in turn; the first is the vibration test.
        host.command("click tv_start_test");
        Activity first = host.top();
        assertTrue(first instanceof BaseHwTestActivity);
        assertTrue(host.dump(), host.dump().contains("tv_title: Vibration"));
        // The user answers no (it did not vibrate), then closes: the result is stored, the next test opens.
        first.findViewById(R.id.button_test_no).performClick();
        host.settle();
        assertTrue(host.dump(), host.dump().contains("is not working properly"));
        host.command("click button_test_close");
        String record = prefs.PreferenceStore.prefs.getString("Vibration", "");
        assertTrue(record, record.startsWith("2+"));
        assertTrue(String.valueOf(host.top()), host.top() instanceof HwDisplayTestActivity);

        // Back to the grid: the more menu's item clears every stored result.
        host.top().finish();
        host.settle();
        host.command("click iv_more");
        host.command("click about_test");
        assertEquals("", prefs.PreferenceStore.prefs.getString("Vibration", ""));
    }
}
