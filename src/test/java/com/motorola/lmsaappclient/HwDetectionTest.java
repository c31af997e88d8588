package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwDisplayTestActivity;
import com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowScanResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import pcstandin.PcStandIn;

/** Hardware detection from the home screen's entry (the grid, the run-all chain, a failed test, clearing) and from the PC's commands. */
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

    @Test
    public void pcOpensTheGrid_listsTheTests_readsAResultBackAfterATestRan() throws Exception {
        AppHost host = new AppHost();
        int port = PcLinkTest.pair(host);
        try (PcStandIn pc = PcLinkTest.connect(host, port, "1234")) {
            assertEquals("{\"action\":\"hardwareTestHomePageResponse\",\"sequence\":\"1\",\"params\":[{\"key\":\"actionStatus\",\"value\":\"0\"}]}",
                    pc.request("hardwareTestHomePage"));
            host.waitFor(300);
            assertTrue(String.valueOf(host.top()), host.top() instanceof HomePageHwDetectionActivity);
            String list = pc.request("hardwareTestList");
            assertTrue(list, list.startsWith("{\"action\":\"hardwareTestListResponse\"")
                    && list.contains("\"params\":[\"Vibration\",\"Display\"") && list.contains("\"Backlight\",\"Microphone\",\"Wi-Fi-Auto\",\"RearCamera\",\"FrontCamera\"]"));
            String before = pc.request("readHardwareTestResult");
            assertTrue(before, before.contains("{\"name\":\"Vibration\",\"time\":0,\"result\":0}"));

            // The user runs the proximity test (its yes/no shows at once) from its row and answers yes: the PC reads the pass back.
            ((RecyclerView) host.find("rv_hardware_list")).getChildAt(7).performClick();
            host.settle();
            host.command("click button_test_yes");
            host.command("click button_test_completed");
            String time = prefs.PreferenceStore.prefs.getString("ProximitySensor", "").substring(2);
            String after = pc.request("readHardwareTestResult");
            assertTrue(after, after.contains("{\"name\":\"ProximitySensor\",\"time\":" + time + ",\"result\":1}")
                    && after.contains("{\"name\":\"Backlight\",\"time\":0,\"result\":0}"));

            // While a test screen is open the PC is told a test is running.
            ((RecyclerView) host.find("rv_hardware_list")).getChildAt(7).performClick();
            host.settle();
            String running = pc.request("hardwareTestHomePage");
            assertTrue(running, running.contains("{\"key\":\"actionStatus\",\"value\":\"1\"}"));
        }
    }
}
