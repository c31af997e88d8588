package com.motorola.lmsaappclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.motorola.lmsaappclient.notification.ScreenCaptureBroadcastReceiver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pcstandin.PcStandIn;

/** Issue 7: the screen cast to the PC (startScreenCapture, consent, projection, encoder, frames on the PC's web socket). */
@RunWith(RobolectricTestRunner.class)
public class ScreenCastTest {
    private final AppHost host = new AppHost();

    /** The PC's screen viewer: a web socket server keeping the phone's text messages and frames. */
    static class PcViewer extends WebSocketServer implements AutoCloseable {
        final List<String> texts = new CopyOnWriteArrayList<>();
        final List<byte[]> frames = new CopyOnWriteArrayList<>();
        volatile boolean closed;

        PcViewer(int port) throws InterruptedException {
            super(new InetSocketAddress("127.0.0.1", port));
            setReuseAddr(true);
            start();
            Thread.sleep(200);
        }

        @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { }
        @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { closed = true; }
        @Override public void onMessage(WebSocket conn, String message) { texts.add(message); }
        @Override public void onMessage(WebSocket conn, ByteBuffer message) {
            byte[] b = new byte[message.remaining()];
            message.get(b);
            frames.add(b);
        }
        @Override public void onError(WebSocket conn, Exception ex) { }
        @Override public void onStart() { }
        @Override public void close() throws InterruptedException { stop(1000); }
    }

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private PcStandIn paired() throws Exception {
        shadowOf(LmsaApplication.instance == null ? org.robolectric.RuntimeEnvironment.getApplication() : LmsaApplication.instance)
                .grantPermissions("android.permission.CAMERA");   // the person allowed the camera before
        return PcLinkTest.connect(host, PcLinkTest.pair(host), "1234");
    }

    /** The cast's notification (3329), or null. */
    private static Notification castNotification() {
        return shadowOf((NotificationManager) LmsaApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3329);
    }

    /** Asks the phone to cast to the viewer; checks the reply and returns the announced size. */
    private static String start(PcStandIn pc, PcViewer viewer) throws Exception {
        String reply = pc.request("startScreenCapture", "127.0.0.1", String.valueOf(viewer.getPort()));
        assertTrue(reply, reply.startsWith("{\"action\":\"startScreenCaptureResponse\",\"sequence\":\"1\",\"params\":[{\"key\":\"actionStatus\",\"value\":\"1\"},{\"key\":\"width\""));
        return reply;
    }

    /** Each frame is a 4-byte length and that many bytes; the first is the codec config, the rest H.264 slices. */
    private static void assertFrames(PcViewer viewer) {
        assertTrue("frames: " + viewer.frames.size(), viewer.frames.size() >= 10);
        for (byte[] f : viewer.frames) assertEquals(f.length - 4, ByteBuffer.wrap(f).getInt());
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0x67}, java.util.Arrays.copyOfRange(viewer.frames.get(0), 4, 9));
        assertEquals(0x65, viewer.frames.get(1)[8]);
    }

    @Test
    public void cast_framesGoToThePcsWebSocket_stopScreenCaptureEndsIt() throws Exception {
        try (PcStandIn pc = paired(); PcViewer viewer = new PcViewer(freePort())) {
            start(pc, viewer);
            host.waitFor(1000);
            assertEquals("{\"action\":\"startNow\"}", viewer.texts.get(0));
            assertFrames(viewer);
            assertNotNull(castNotification());
            assertEquals("{\"action\":\"stopScreenCaptureResponse\",\"sequence\":\"2\",\"params\":[\"success\"]}", pc.request("stopScreenCapture"));
            host.waitFor(300);
            assertTrue(viewer.closed);
            int sent = viewer.frames.size();
            host.waitFor(300);
            assertEquals(sent, viewer.frames.size());
            assertNull(castNotification());
        }
    }

    @Test
    public void notificationsStopButtonEndsTheCast() throws Exception {
        try (PcStandIn pc = paired(); PcViewer viewer = new PcViewer(freePort())) {
            start(pc, viewer);
            host.waitFor(500);
            assertTrue(viewer.frames.size() > 0);
            PendingIntent stop = PendingIntent.getBroadcast(LmsaApplication.instance, 3329, new Intent(LmsaApplication.instance, ScreenCaptureBroadcastReceiver.class)
                    .setAction("stop_notification_clicked"), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            stop.send();
            host.waitFor(300);
            assertTrue(viewer.closed);
            assertNull(castNotification());
        }
    }

    @Test
    public void consentRefused_noFramesAndTheSocketCloses() throws Exception {
        try (PcStandIn pc = paired(); PcViewer viewer = new PcViewer(freePort())) {
            host.command("refuse CAPTURE");
            start(pc, viewer);
            host.waitFor(500);
            assertTrue(viewer.closed);
            assertEquals(0, viewer.frames.size());
            assertNull(castNotification());
        }
    }
}
