package com.motorola.lmsaappclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.motorola.lmsaappclient.ui.ScreenRecordActivity;

import app.screenrecord.ScreenRecorder;
import app.screenrecord.StorageMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.nio.ByteBuffer;

import pcstandin.CastViewer;
import pcstandin.PcStandIn;

/**
 * The screen cast to the PC (startScreenCapture, consent, projection, encoder, frames on the PC's web socket)
 * and the screen recording the PC starts (readyScreenRecord, the record screen, ScreenRecordService, the file).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi")   // the host's phone screen, which the record settings panel fits
public class ScreenCastTest {
    private final AppHost host = new AppHost();

    /** A recording a test leaves is stopped (AppHost.start clears a pending bind). */
    @After
    public void stopRecording() {
        if (ScreenRecorder.instance != null) ScreenRecorder.instance.stopRecording();
    }

    private PcStandIn paired() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");   // the person allowed the camera before
        return PcLinkTest.paired(host);
    }

    /** The cast's notification (3329), or null. */
    private static Notification castNotification() {
        return shadowOf((NotificationManager) LmsaApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3329);
    }

    /** Asks the phone to cast to the viewer; checks the reply and returns the announced size. */
    private static String start(PcStandIn pc, CastViewer viewer) throws Exception {
        String reply = pc.request("startScreenCapture", "127.0.0.1", String.valueOf(viewer.getPort()));
        assertTrue(reply, reply.startsWith("{\"action\":\"startScreenCaptureResponse\",\"sequence\":\"1\",\"params\":[{\"key\":\"actionStatus\",\"value\":\"1\"},{\"key\":\"width\""));
        return reply;
    }

    /** Each frame is a 4-byte length and that many bytes; the first is the codec config, the rest H.264 slices. */
    private static void assertFrames(CastViewer viewer) {
        assertTrue("frames: " + viewer.frames.size(), viewer.frames.size() >= 10);
        for (byte[] f : viewer.frames) assertEquals(f.length - 4, ByteBuffer.wrap(f).getInt());
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0x67}, java.util.Arrays.copyOfRange(viewer.frames.get(0), 4, 9));
        assertEquals(0x65, viewer.frames.get(1)[8]);
    }

    @Test
    public void cast_framesGoToThePcsWebSocket_stopScreenCaptureEndsIt() throws Exception {
        try (PcStandIn pc = paired(); CastViewer viewer = new CastViewer(0)) {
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
        try (PcStandIn pc = paired(); CastViewer viewer = new CastViewer(0)) {
            start(pc, viewer);
            host.waitFor(500);
            assertTrue(viewer.frames.size() > 0);
            castNotification().contentView.apply(LmsaApplication.instance, new android.widget.FrameLayout(LmsaApplication.instance))
                    .findViewById(2131296611).performClick();   // its stop button
            host.waitFor(300);
            assertTrue(viewer.closed);
            assertNull(castNotification());
        }
    }

    @Test
    public void consentRefused_noFramesAndTheSocketCloses() throws Exception {
        try (PcStandIn pc = paired(); CastViewer viewer = new CastViewer(0)) {
            host.command("refuse CAPTURE");
            start(pc, viewer);
            host.waitFor(500);
            assertTrue(viewer.closed);
            assertEquals(0, viewer.frames.size());
            assertNull(castNotification());
        }
    }

    /** The phone's shared storage has this many bytes free. */
    private static void freeSpace(long bytes) {
        ShadowStatFs.registerStats(StorageMonitor.externalStoragePath, (int) (4L << 30 >> 12), (int) (bytes >> 12), (int) (bytes >> 12));
    }

    /** The recording notification (2561), or null. */
    private static Notification recordNotification() {
        return shadowOf((NotificationManager) LmsaApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2561);
    }

    /** The recording notification as shown (expanded): its views. */
    private static android.view.View shown(Notification n) {
        return n.bigContentView.apply(LmsaApplication.instance, new android.widget.FrameLayout(LmsaApplication.instance));
    }

    /** The PC opens the record screen; the person taps record (after SETTINGS, clicks on the settings panel) and allows the capture. */
    private ScreenRecorder recording(PcStandIn pc, String... settings) throws Exception {
        assertEquals("{\"action\":\"readyScreenRecordResponse\",\"sequence\":\"1\",\"params\":[{\"key\":\"recordStatus\",\"value\":\"start\"}]}", pc.request("readyScreenRecord"));
        host.waitFor(300);
        assertTrue(host.top() instanceof ScreenRecordActivity);
        for (String click : settings) host.command("click " + click);
        host.command("click img_record");
        host.waitFor(300);
        return ScreenRecorder.instance;
    }

    /** The recordings the PC lists (getScreenCAPIdList of the recordings' folder, newest first). */
    private static String listed(PcStandIn pc) throws Exception {
        return pc.request("getScreenCAPIdList", "RecordScreen", "date", "true");
    }

    @Test
    public void record_pcOpensTheScreen_settingsApply_pauseResume_stopMakesTheFileThePcLists() throws Exception {
        freeSpace(1L << 30);
        try (PcStandIn pc = paired()) {
            // Settings panel: horizontal, low resolution, sound off; then back to the recording panel.
            long started = System.nanoTime();
            ScreenRecorder recorder = recording(pc, "img_right_dir_vertical", "img_right_dir", "img_top_dir_vertical", "sb_broadcast", "img_resolution_mid");
            assertEquals(4, recorder.status);
            assertEquals(90, recorder.params.orientationHint);
            assertEquals(3 << 20, recorder.params.bitRate);
            assertEquals(false, recorder.params.audioEnabled);
            host.waitFor(2200);
            assertEquals("00:00:02", ((android.widget.TextView) shown(recordNotification()).findViewById(R.id.tv_time)).getText().toString());
            assertEquals("{\"action\":\"getScreenCAPIdListResponse\",\"sequence\":\"2\"}", listed(pc));   // still pending: none
            shown(recordNotification()).findViewById(R.id.iv_pause).performClick();
            long paused = System.nanoTime();
            host.waitFor(1200);
            assertEquals(6, recorder.status);
            shown(recordNotification()).findViewById(R.id.iv_pause).performClick();
            paused = System.nanoTime() - paused;
            host.waitFor(300);
            assertEquals(4, recorder.status);
            shown(recordNotification()).findViewById(R.id.iv_stop).performClick();
            long recorded = System.nanoTime() - started - paused;
            for (int i = 0; i < 50 && (recorder.status != 1 || !host.dump().contains("Recording completed")); i++) host.waitFor(100);
            assertEquals(1, recorder.status);
            assertNull(recordNotification());
            assertTrue(host.dump().contains("Recording completed"));
            assertEquals("{\"action\":\"getScreenCAPIdListResponse\",\"sequence\":\"3\",\"params\":[\"1\"]}", listed(pc));
            try (android.database.Cursor c = LmsaApplication.instance.getContentResolver().query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[] {"_data", "_display_name"}, null, null, null)) {
                assertTrue(c.moveToFirst());
                assertTrue(c.getString(1), c.getString(1).matches("Capture_\\d{8}_\\d{6}\\.mp4"));
                byte[] file = java.nio.file.Files.readAllBytes(new java.io.File(c.getString(0)).toPath());
                assertEquals("ftyp", new String(file, 4, 4));
                int frames = (java.nio.ByteBuffer.wrap(file).getInt(20) - 8) / 16;   // 30 a second recorded, the paused time left out
                assertTrue("frames " + frames + " in " + recorded / 1_000_000 + " ms", frames >= 60 && frames <= 30 * recorded / 1_000_000_000L);
            }
        }
    }

    @Test
    public void lowStorage_refusesToStart_andStopsARunningRecording() throws Exception {
        freeSpace(40L << 20);
        try (PcStandIn pc = paired()) {
            ScreenRecorder recorder = recording(pc);
            assertEquals(1, recorder.status);
            assertTrue(host.dump().contains("Not enough free space on device for screen recording."));
            assertTrue(host.systemRequests.isEmpty());   // no capture consent asked
            freeSpace(1L << 30);
            host.command("click img_record");
            host.waitFor(1200);
            assertEquals(4, recorder.status);
            freeSpace(40L << 20);
            host.waitFor(1500);
            assertEquals(1, recorder.status);
            assertTrue(host.top() instanceof ScreenRecordActivity);
            assertTrue(host.dump().contains("Not enough free space on device for screen recording."));
            assertEquals("{\"action\":\"getScreenCAPIdListResponse\",\"sequence\":\"2\",\"params\":[\"1\"]}", listed(pc));
        }
    }
}
