package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.widget.TextView;

import com.motorola.lmsaappclient.service.SocketService;
import com.motorola.lmsaappclient.ui.DeviceOrCPUInfoActivity;
import com.motorola.lmsaappclient.ui.HomepageActivity;
import com.motorola.lmsaappclient.ui.ScanActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.USBTutorialsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The home screen: its start state, the more menu, the device and CPU information screens, its states and exits. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final AppHost host = new AppHost();

    private HomepageActivity startHome() throws Exception {
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        host.start().waitFor(1500);
        return (HomepageActivity) host.top();
    }

    @Test
    public void showsDisconnectedStateAndTheSigningCheckDialog() throws Exception {
        HomepageActivity home = startHome();
        String screen = host.dump();
        assertTrue(screen, screen.contains("There is a signature exception."));
        assertTrue(screen, screen.contains(home.getString(R.string.home_disconnected)));
        assertTrue(screen, screen.indexOf("There is a signature exception.") < screen.indexOf("window HomepageActivity"));
        assertFalse(screen, screen.contains(home.getString(R.string.h_pad_ui)));
    }

    @Test
    public void tabletShowsTheNotice() throws Exception {
        ShadowBuild.setModel("Lenovo PB2-690Y");
        HomepageActivity home = startHome();
        String screen = host.dump();
        assertTrue(screen, screen.contains(home.getString(R.string.h_pad_ui)));
        assertTrue(screen, screen.contains(home.getString(R.string.h_got_it)));
    }

    @Test
    public void moreMenu_helpTipsLinkHistoryAndUploadLog() throws Exception {
        HomepageActivity home = startHome();
        host.command("click more_button");
        String screen = host.dump();
        assertTrue(screen, screen.contains("window popup") && screen.contains("help_tips: " + home.getString(R.string.home_help_tips)));

        host.command("click help_tips");
        assertEquals(USBTutorialsActivity.class, host.top().getClass());
        host.command("click ib_back");
        assertEquals(home, host.top());

        host.command("click link_history");
        assertEquals(ScanActivity.class, host.top().getClass());
        host.command("back");
        assertEquals(home, host.top());

        // Upload log sends the log file to the log server (its stand-in on loopback).
        logserver.LogServer server = new logserver.LogServer(0, java.nio.file.Files.createTempDirectory("logserver").toFile()).pointAppHere();
        try {
            host.command("click more_button");
            host.command("click upload_log");
            assertEquals(home.getString(R.string.home_log_uploading), ShadowToast.getTextOfLatestToast());
            assertEquals(logserver.LogServer.UPLOAD_PATH, server.next(5000).path);
        } finally {
            server.stop();
        }
    }

    @Test
    public void deviceModelOpensDeviceInfo_longPressCpuInfoRefreshedEvery3s() throws Exception {
        HomepageActivity home = startHome();
        host.command("click device_model");
        assertEquals(DeviceOrCPUInfoActivity.class, host.top().getClass());
        String screen = host.dump();
        assertTrue(screen, screen.contains("device_info_title: Device info"));
        assertTrue(screen, screen.contains("device_info_value_1: " + android.os.Build.MODEL));
        assertTrue(screen, screen.contains("device_info_label_7: Up Time"));
        host.command("click device_info_back");
        assertEquals(home, host.top());

        host.find("device_model").performLongClick();
        host.settle();
        assertEquals(DeviceOrCPUInfoActivity.class, host.top().getClass());
        screen = host.dump();
        assertTrue(screen, screen.contains("device_info_title: CPU info"));
        assertTrue(screen, screen.contains("device_info_label_6: RAM"));
        TextView current = (TextView) host.find("device_info_value_6");
        current.setText("");
        host.waitFor(3200);
        assertTrue(current.getText().toString(), current.getText().toString().contains(" free of ") && !current.getText().toString().endsWith(" of 0 B"));   // this machine's memory
    }

    @Test
    public void deviceInfoWithARefusedPermissionAsksForSettings() throws Exception {
        HomepageActivity home = startHome();
        host.command("refuse READ_SMS");
        host.command("click device_model");
        assertEquals(home, host.top());
        String screen = host.dump();
        assertTrue(screen, screen.contains(home.getString(R.string.h_permission, " READ_SMS")));
    }

    @Test
    public void whileConnected_transferShowsTheGuestPopup_notificationTapOpensHome() throws Exception {
        int port = PcLinkTest.pair(host);
        HomepageActivity home = (HomepageActivity) host.top();
        try (pcstandin.PcStandIn pc = PcLinkTest.connect(host, port, "1234")) {
            pc.request("setConnectStatus", "4");
        }
        host.waitFor(300);
        assertEquals(4, HomepageActivity.connectState);
        host.command("click connect_button");
        String screen = host.dump();
        assertTrue(screen, screen.contains("window popup") && screen.contains(home.getString(R.string.home_guest_tip)));
        host.waitFor(1000);
        assertEquals(0.7f, home.getWindow().getAttributes().alpha, 0.01f);
        host.command("back");
        host.waitFor(1000);
        assertFalse(host.dump().contains(home.getString(R.string.home_guest_tip)));
        assertEquals(1.0f, home.getWindow().getAttributes().alpha, 0.01f);

        host.command("click device_model");
        assertEquals(DeviceOrCPUInfoActivity.class, host.top().getClass());
        host.command("notification");                              // the connected notification's tap
        assertSame(home, host.top());                              // the one home screen, back on top
        host.command("click device_model");
        host.command("notification");                              // the foreground service's notification stays: a second tap
        assertSame(home, host.top());
    }

    @Test
    public void backTwiceWithin1500msStopsTheServiceAndEndsTheApp() throws Exception {
        PcLinkTest.pair(host);
        HomepageActivity home = (HomepageActivity) host.top();
        // The signing-check dialog (the host's certificate fails it) covers the window, so the back
        // key goes straight to the screen.
        home.onBackPressed();
        assertEquals(home.getString(R.string.h_exit), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        host.waitFor(1600);
        home.onBackPressed();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        host.waitFor(500);
        home.onBackPressed();
        host.settle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(host.top());
        assertNull(shadowOf(home).getNextStartedService());
        assertEquals(SocketService.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
    }
}
