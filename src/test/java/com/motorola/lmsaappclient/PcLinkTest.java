package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.motorola.lmsaappclient.ui.HomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import pcstandin.PcStandIn;

/**
 * The PC link over USB (the PC's start broadcast, the PIN, the encrypted command channel, the
 * heartbeat) and over Wi-Fi (the PC's QR code, the PIN, the phone's announcement of its ports).
 */
@RunWith(RobolectricTestRunner.class)
public class PcLinkTest {
    private static final String PIN_PROMPT = "Enter the PIN shown on the PC";
    private final AppHost host = new AppHost();

    /** The data and extend-data ports the PC named at the last pairing. */
    static int dataPort, extendPort;

    /**
     * Starts the app, sends the PC's broadcast, types the PIN; returns the command port (other PC
     * tests use it too) once the service has its worker (loaded on its own thread; a person typing
     * the PIN gives it that time) and its extend-data channel.
     */
    static int pair(AppHost host) throws Exception {
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        host.start().waitFor(1500);
        int cmd = freePort();
        dataPort = freePort();
        extendPort = freePort();
        host.command("broadcast SocketServiceStart cmdPort:int=" + cmd + " dataProt:int=" + dataPort + " extendDataPort:int=" + extendPort);
        assertTrue(host.dump().contains(PIN_PROMPT));
        host.command("type pin_input 1234");
        host.command("click pin_confirm");
        assertTrue(!host.dump().contains(PIN_PROMPT));
        for (int i = 0; i < 100; i++) {
            com.motorola.lmsaappclient.service.SocketService s = HomepageActivity.sharedSocketService;
            if (s != null && s.messageWorker != null && s.wifiChannel.port == extendPort) break;
            host.waitFor(100);
        }
        return cmd;
    }

    static PcStandIn connect(AppHost host, int port, String pin) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return new PcStandIn("127.0.0.1", port, pin);
            } catch (IOException e) {
                if (i == 50) throw e;
                host.waitFor(100);
            }
        }
    }

    /** Pairs (see pair) and connects the PC stand-in with the right PIN. */
    static PcStandIn paired(AppHost host) throws Exception {
        return connect(host, pair(host), "1234");
    }

    /** The "connected" notification (2817), or null when none is shown. */
    private static Notification connectedNotification() {
        return shadowOf((NotificationManager) LmsaApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2817);
    }

    /** The "connected" notification is shown: its layout, and a tap opens the home screen. */
    private static void assertConnectedNotification() {
        Notification n = connectedNotification();
        assertEquals(R.layout.assistant_connected_layout, n.contentView.getLayoutId());
        assertEquals(HomepageActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Test
    public void pairsByPinAndAnswersRequests_wrongPinBringsTheDialogBack() throws Exception {
        int port = pair(host);
        try (PcStandIn pc = connect(host, port, "1234")) {
            assertEquals("{\"action\":\"pingResponse\",\"sequence\":\"1\",\"params\":[{\"key\":\"actionStatus\",\"value\":\"allow\"}]}", pc.request("ping"));
            assertEquals("{\"action\":\"getServersAddressInfoResponse\",\"sequence\":\"2\",\"params\":[{\"key\":\"actionStatus\",\"value\":\"true\"}]}",
                    pc.request("getServersAddressInfo"));
        }
        try (PcStandIn wrong = connect(host, port, "9999")) {
            for (int i = 0; ; i++) {   // sealed with another key, a request unpads by chance about once in 256: no answer, the PC asks again
                try {
                    assertNull(wrong.request("ping"));
                    break;
                } catch (java.net.SocketTimeoutException unpadded) {
                    if (i == 2) throw unpadded;
                }
            }
        }
        host.waitFor(300);
        assertTrue(host.dump().contains(PIN_PROMPT));
        assertEquals(7, HomepageActivity.connectState);   // the failed state, back to disconnected after 3 s
        host.command("type pin_input 1234");   // at once: the new attempt takes that fallback back
        host.command("click pin_confirm");
        try (PcStandIn pc = connect(host, port, "1234")) {
            assertTrue(pc.request("setConnectStatus", "4").startsWith("{\"action\":\"setConnectStatusResponse\""));
            host.waitFor(3500);
            assertEquals(4, HomepageActivity.connectState);
        }
    }

    @Test
    public void heartbeatAndStatus_fiveSecondsWithoutHeartbeatDisconnects() throws Exception {
        int port = pair(host);
        HomepageActivity home = (HomepageActivity) host.top();
        assertTrue(host.dump().contains(home.getString(2131951773)));   // connecting
        try (PcStandIn pc = connect(host, port, "1234")) {
            assertTrue(pc.request("startHeartbeat").contains("\"actionStatus\",\"value\":\"true\""));
            assertTrue(pc.request("setConnectStatus", "4").startsWith("{\"action\":\"setConnectStatusResponse\""));
            host.waitFor(300);
            assertEquals(4, HomepageActivity.connectState);
            assertTrue(host.dump().contains(home.getString(2131951772)) && !host.dump().contains(home.getString(R.string.home_disconnected)));
            assertConnectedNotification();
            for (int i = 0; i < 3; i++) {
                host.waitFor(1000);
                assertTrue(pc.request("").startsWith("{\"action\":\"Response\""));
            }
            assertEquals(4, HomepageActivity.connectState);
            host.waitFor(6500);
            assertEquals(0, HomepageActivity.connectState);
            assertEquals(View.VISIBLE, home.findViewById(R.id.disconnected_view).getVisibility());
            assertTrue(!host.dump().contains(home.getString(2131951772)));   // the status row is gone
            assertNull(connectedNotification());
        }
    }

    @Test
    public void pairsOverWifiByQr_announcesItsPortsToThePc_statusWifi_pcDisconnects() throws Exception {
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        host.start().waitFor(1500);
        host.command("wifi on");
        try (ServerSocket pcListens = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            pcListens.setSoTimeout(10000);
            host.command("click reconnect_button");
            host.command("scan V:44115;IP:127.0.0.1:" + pcListens.getLocalPort());
            assertTrue(host.dump().contains(PIN_PROMPT));
            host.command("type pin_input 1234");
            host.command("click pin_confirm");
            PcStandIn.Announcement announced = PcStandIn.receiveAnnouncement(pcListens);
            try (PcStandIn pc = connect(host, announced.cmdPort(), "1234")) {
                assertEquals("{\"action\":\"pingResponse\",\"sequence\":\"1\",\"params\":[{\"key\":\"actionStatus\",\"value\":\"allow\"}]}", pc.request("ping"));
                HomepageActivity home = (HomepageActivity) host.top();
                pc.request("startHeartbeat");
                pc.request("setConnectStatus", "2");
                host.waitFor(300);
                assertEquals(2, HomepageActivity.connectState);
                assertTrue(host.dump().contains(home.getString(2131951774)));
                assertTrue(host.dump().contains(home.getString(R.string.home_footer)));   // with its footer
                assertConnectedNotification();
                // The PC asks to drop the link: the phone sends the request back, then its reply.
                assertEquals("{\"action\":\"disconnectTcp\",\"sequence\":\"4\",\"params\":[]}", pc.request("disconnectTcp"));
                assertTrue(pc.receive().startsWith("{\"action\":\"disconnectTcpResponse\",\"sequence\":\"4\""));
                host.waitFor(1500);
                assertEquals(0, HomepageActivity.connectState);
                assertEquals(View.VISIBLE, home.findViewById(R.id.disconnected_view).getVisibility());
                assertTrue(!host.dump().contains(home.getString(2131951774)));
                assertTrue(!host.dump().contains(home.getString(R.string.home_footer)));   // the footer gone with the status row
                assertNull(connectedNotification());
            }
        }
    }

    @Test
    public void qrCodeOfNewerOrNoVersionGivesItsDialog() throws Exception {
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        host.start().waitFor(1500);
        host.command("wifi on");
        HomepageActivity home = (HomepageActivity) host.top();
        host.command("click reconnect_button");
        host.command("scan V:44116;IP:127.0.0.1:9");
        assertTrue(host.dump().contains(home.getString(R.string.h_upgrade_version)));
        host.command("click tv_button2_yes");
        host.command("click reconnect_button");
        host.command("scan IP:127.0.0.1:9");
        assertTrue(host.dump().contains(home.getString(R.string.h_connect_failed_1)));
        assertTrue(!host.dump().contains(PIN_PROMPT));
    }
}
