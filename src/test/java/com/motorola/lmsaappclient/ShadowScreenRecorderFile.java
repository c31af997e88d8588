package com.motorola.lmsaappclient;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Stand-in (a Robolectric shadow, named in robolectric.properties) for the phone's MediaRecorder
 * writing a video file, which Robolectric's recorder does not: on stop it writes into the output
 * (file descriptor, else path) a 3GPP file (the "ftyp" box of the output format the code set) whose "mdat" box holds
 * one sample per recorded frame (the code's frame rate times the seconds spent recording, paused
 * time left out) carrying the video size. Pause and resume only stop and restart the clock.
 */
@Implements(MediaRecorder.class)
public class ShadowScreenRecorderFile extends ShadowMediaRecorder {
    private long startedNanos;
    private long recordedNanos;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedNanos = System.nanoTime();
    }

    @Implementation
    public void pause() {
        recordedNanos += System.nanoTime() - startedNanos;
        startedNanos = 0;
    }

    @Implementation
    public void resume() {
        startedNanos = System.nanoTime();
    }

    @Implementation
    @Override
    protected void stop() {
        if (startedNanos != 0) recordedNanos += System.nanoTime() - startedNanos;
        super.stop();
        if (getVideoWidth() <= 0) return;   // a sound recording keeps Robolectric's behaviour
        int frames = (int) Math.max(1, recordedNanos * getVideoFrameRate() / 1_000_000_000L);
        ByteBuffer sample = ByteBuffer.allocate(12).putInt(getVideoWidth()).putInt(getVideoHeight()).putInt(getVideoEncoder());
        ByteBuffer file = ByteBuffer.allocate(20 + 8 + frames * 16)
                .putInt(20).put("ftyp".getBytes()).put(brand().getBytes()).putInt(0).put(brand().getBytes())
                .putInt(8 + frames * 16).put("mdat".getBytes());
        for (int i = 0; i < frames; i++) file.putInt(i).put(sample.array());
        try (FileOutputStream out = getOutputFileDescriptor() != null ? new FileOutputStream(getOutputFileDescriptor()) : new FileOutputStream(getOutputPath())) {
            out.write(file.array());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The container's brand: MPEG_4 (2) "isom", else THREE_GPP "3gp4". */
    private String brand() {
        return getOutputFormat() == MediaRecorder.OutputFormat.MPEG_4 ? "isom" : "3gp4";
    }
}
