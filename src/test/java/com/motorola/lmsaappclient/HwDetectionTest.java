package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwDisplayTestActivity;
import com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import pcstandin.PcStandIn;

/** Hardware detection from the home screen's entry (the grid, the run-all chain, a failed test, clearing) and from the PC's commands. */
@RunWith(RobolectricTestRunner.class)
public class HwDetectionTest {
    /** The grid's rows, in order: the ids of the tests. */
    static final List<String> ROWS = Arrays.asList("Vibration", "Display", "Speaker", "EarSpeaker", "TouchScreen", "Battery", "EarPhone", "ProximitySensor",
            "GravitySensor", "Wi-Fi", "Multi-Touch", "Bluetooth", "Backlight", "Microphone", "Wi-Fi-Auto", "RearCamera", "FrontCamera");

    /** Agrees to the privacy terms, starts the app, opens the detection grid and runs the host commands given (e.g. a refusal). */
    static AppHost openGrid(String... hostCommands) throws Exception {
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        AppHost host = new AppHost().start();
        host.waitFor(1500);
        host.command("click hw_detection_entry");
        for (String c : hostCommands) host.command(c);
        return host;
    }

    /** Opens the detection grid, runs the host commands given, and clicks the row of that test id. */
    static AppHost openRow(String id, String... hostCommands) throws Exception {
        AppHost host = openGrid(hostCommands);
        clickRow(host, id);
        return host;
    }

    /** Clicks the grid's row of that test id. */
    static void clickRow(AppHost host, String id) throws Exception {
        host.command("click item_title:" + (ROWS.indexOf(id) + 1));
    }

    @Test
    public void gridRunsTheChainStoresAFailedResultAndClearsIt() throws Exception {
        AppHost host = openGrid();
        String grid = host.dump();
        assertTrue(grid, grid.contains("item_title: Vibration") && grid.contains("item_title: Backlight"));

        // The start control runs every test in turn; the first is the vibration test. Back asks
        // whether to leave the whole run; yes goes back to the grid.
        host.command("click tv_start_test");
        host.back();
        host.settle();
        assertTrue(host.dump(), host.dump().contains("Exit the full hardware test?"));
        host.command("click alert_confirm");
        assertTrue(String.valueOf(host.top()), host.top() instanceof com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity);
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
            clickRow(host, "ProximitySensor");
            host.command("click button_test_yes");
            host.command("click button_test_completed");
            String time = prefs.PreferenceStore.prefs.getString("ProximitySensor", "").substring(2);
            String after = pc.request("readHardwareTestResult");
            assertTrue(after, after.contains("{\"name\":\"ProximitySensor\",\"time\":" + time + ",\"result\":1}")
                    && after.contains("{\"name\":\"Backlight\",\"time\":0,\"result\":0}"));

            // While a test screen is open the PC is told a test is running.
            clickRow(host, "ProximitySensor");
            String running = pc.request("hardwareTestHomePage");
            assertTrue(running, running.contains("{\"key\":\"actionStatus\",\"value\":\"1\"}"));
        }
    }

    @Test
    public void runAllGoesThroughEveryScreenAndStoresEachResult() throws Exception {
        AppHost host = openGrid("click tv_start_test");

        // Each screen of the chain in turn, as a person answers it ("yes, it works"); the automatic Wi-Fi test needs nobody.
        String yes = "click button_test_yes;click button_test_completed";
        String[][] chain = {{"Vibration", "press iv_test_icon 300;" + yes}, {"Display", "click ll_hw_display;time 16;click alert_confirm;click button_test_completed"},
                {"Speaker", "click alert_confirm;wait 1200;" + yes}, {"EarSpeaker", "click alert_confirm;wait 1200;" + yes},
                {"TouchScreen", "click ll;touch cells;click button_test_completed"}, {"Battery", "click button_test_completed"},
                {"EarPhone", yes}, {"ProximitySensor", yes}, {"GravitySensor", "click content;" + yes}, {"Wi-Fi", "wait 200;click button_test_completed"},
                {"Multi-Touch", "click content;" + yes}, {"Bluetooth", yes}, {"Backlight", "time 13;click alert_confirm;click button_test_completed"},
                {"Microphone", "click alert_confirm;wait 6500;" + yes}, {"RearCamera", "wait 1000;" + yes}, {"FrontCamera", "wait 1000;" + yes}};
        try {
            for (String[] step : chain) {
                String before = host.dump();
                for (String c : step[1].split(";")) {
                    if (c.startsWith("time ")) {
                        HwScreenTestsTest.passTime(host, Long.parseLong(c.substring(5)));
                    } else if (c.equals("touch cells")) {
                        HwScreenTestsTest.touchEveryCell(host);
                    } else try {
                        host.command(c);
                    } catch (IllegalArgumentException e) {
                        throw new AssertionError(step[0] + ": " + c + "\n" + host.dump(), e);
                    }
                }
                String record = prefs.PreferenceStore.prefs.getString(step[0], "");
                assertTrue(step[0] + " " + record + "\n" + before, record.startsWith("1+"));
            }
            // The chain is over: the grid is back, no test runs.
            assertTrue(String.valueOf(host.top()), host.top() instanceof HomePageHwDetectionActivity);
            assertEquals(0, LmsaApplication.hardwareTestStatus);
        } finally {
            androidx.camera.lifecycle.ProcessCameraProvider.shutdown().get(5, java.util.concurrent.TimeUnit.SECONDS);
        }
    }
}
