package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwGravityTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Single tests started from their rows, fed by the phone's hardware as Robolectric's shadows give it. */
@RunWith(RobolectricTestRunner.class)
public class HwSensorTestsTest {
    private AppHost host;

    private void finishWith(String button, String id, String code) throws Exception {
        host.command("click " + button);
        String record = prefs.PreferenceStore.prefs.getString(id, "");
        assertTrue(id + " " + record, record.startsWith(code + "+"));
    }

    @Test
    public void batteryShowsTheBroadcastValues() throws Exception {
        host = HwDetectionTest.openRow("Battery");
        String screen = host.dump();
        assertTrue(screen, screen.contains("80%") && screen.contains("30") && screen.contains("Good"));
        finishWith("button_test_completed", "Battery", "1");
    }

    @Test
    public void gravityBarsFollowTheAccelerometer() throws Exception {
        host = HwDetectionTest.openRow("GravitySensor");
        host.command("click content");
        assertTrue(String.valueOf(host.top()), host.top() instanceof HwGravityTestActivity);
        host.command("sensor ACCELEROMETER " + SensorManager.GRAVITY_EARTH + " 0 " + -SensorManager.GRAVITY_EARTH);
        host.waitFor(200);
        assertEquals(100, ((ProgressBar) host.find("progress_x")).getProgress());
        assertEquals(50, ((ProgressBar) host.find("progress_y")).getProgress());
        assertEquals(0, ((ProgressBar) host.find("progress_z")).getProgress());
        host.command("click button_test_yes");
        assertTrue(host.top() instanceof BaseHwTestActivity);
        finishWith("button_test_completed", "GravitySensor", "1");
    }

    @Test
    public void proximityTogglesTheIcon() throws Exception {
        host = HwDetectionTest.openRow("ProximitySensor");
        View icon = host.find("iv_test_icon");
        // The first reading is the baseline; each change after it flips the icon.
        host.command("sensor PROXIMITY 5");
        host.command("sensor PROXIMITY 0");
        assertEquals("pass", icon.getTag());
        host.command("sensor PROXIMITY 5");
        assertEquals("test", icon.getTag());
        host.command("click button_test_no");
        finishWith("button_test_close", "ProximitySensor", "2");
    }

    @Test
    public void speakerPlaysTheSoundAfterTheDialog() throws Exception {
        host = HwDetectionTest.openRow("Speaker");
        host.command("click alert_confirm");
        host.waitFor(300);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audio.isSpeakerphoneOn());
        host.waitFor(800);
        host.command("click button_test_yes");
        finishWith("button_test_completed", "Speaker", "1");
    }

    @Test
    public void speakerLeftWhileTheSoundPlays_endsQuietly() throws Exception {
        host = HwDetectionTest.openRow("Speaker");
        host.command("click alert_confirm");
        host.waitFor(100);
        host.command("back");
        host.waitFor(800);
    }

    @Test
    public void earSpeakerPlaysTheSoundOnTheEarpiece() throws Exception {
        host = HwDetectionTest.openRow("EarSpeaker");
        host.command("click alert_confirm");
        host.waitFor(300);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audio.getMode() == AudioManager.MODE_IN_COMMUNICATION && !audio.isSpeakerphoneOn());
        host.waitFor(800);
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        host.command("click button_test_no");
        finishWith("button_test_close", "EarSpeaker", "2");
    }

    @Test
    public void earphonePlugEventsToggleTheIcon() throws Exception {
        host = HwDetectionTest.openRow("EarPhone");
        View icon = host.find("iv_test_icon");
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        host.settle();
        assertEquals("pass", icon.getTag());
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        host.settle();
        assertEquals("test", icon.getTag());
        host.command("click button_test_yes");
        finishWith("button_test_completed", "EarPhone", "1");
    }

    @Test
    public void vibrationVibratesWhileTheIconIsHeld() throws Exception {
        host = HwDetectionTest.openRow("Vibration");
        View icon = host.find("iv_test_icon");
        long t = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        host.waitFor(300);
        android.os.Vibrator vibrator = (android.os.Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 10, 0));
        host.settle();
        host.command("click button_test_yes");
        finishWith("button_test_completed", "Vibration", "1");
    }

    @Test
    public void microphoneRecordsThreeSecondsAndPlaysThemBack() throws Exception {
        host = HwDetectionTest.openRow("Microphone");
        host.command("click alert_confirm");
        java.io.File clip = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "micro_audio.3gp");
        assertTrue(host.dump(), host.dump().contains("(3 s)") && clip.exists());
        host.waitFor(1100);
        assertTrue(host.dump(), host.dump().contains("(2 s)"));
        // After 3 s the recording stops and plays back (as long as it was recorded) at full volume; then the yes/no shows.
        host.waitFor(2000);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        assertTrue(host.dump(), host.dump().contains("Playing the recording"));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        host.waitFor(3200);
        assertTrue(!host.dump().contains("Recording") && !clip.exists());
        assertEquals(View.VISIBLE, host.find("cl_confirm").getVisibility());
        host.command("click button_test_yes");
        finishWith("button_test_completed", "Microphone", "1");
    }

    @Test
    public void microphoneRefusedFails() throws Exception {
        host = HwDetectionTest.openRow("Microphone", "refuse RECORD_AUDIO");
        assertTrue(host.dump(), host.dump().contains("is not working properly"));
        finishWith("button_test_close", "Microphone", "2");
    }
}
