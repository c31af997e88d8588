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
 * writing its file, which Robolectric's recorder does not: on stop it writes into the output
 * (file descriptor, else path) a 3GPP file (the "ftyp" box of the output format the code set) whose "mdat" box holds
 * one sample per recorded frame (the code's frame rate times the seconds spent recording, paused
 * time left out) carrying the video size, or one per 20 ms of a sound recording; its "moov" box
 * gives the length recorded and a video's size. Pause and resume only stop and restart the clock.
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
        boolean video = getVideoWidth() > 0;
        int samples = (int) Math.max(1, video ? recordedNanos * getVideoFrameRate() / 1_000_000_000L : recordedNanos / 20_000_000L);
        int moov = 8 + 28 + (video ? 8 + 92 : 0);
        ByteBuffer sample = ByteBuffer.allocate(12).putInt(getVideoWidth()).putInt(getVideoHeight()).putInt(video ? getVideoEncoder() : getAudioEncoder());
        ByteBuffer file = ByteBuffer.allocate(20 + 8 + samples * 16 + moov)
                .putInt(20).put("ftyp".getBytes()).put(brand().getBytes()).putInt(0).put(brand().getBytes())
                .putInt(8 + samples * 16).put("mdat".getBytes());
        for (int i = 0; i < samples; i++) file.putInt(i).put(sample.array());
        // The movie's header (version 0, its times left 0): a timescale of 1000 and its length in ms;
        // a video's track header: its size, in 16.16 fixed point after 76 bytes of fields left 0.
        file.putInt(moov).put("moov".getBytes()).putInt(28).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt((int) (recordedNanos / 1_000_000));
        if (video) {
            file.putInt(8 + 92).put("trak".getBytes()).putInt(92).put("tkhd".getBytes()).position(file.position() + 76);
            file.putInt(getVideoWidth() << 16).putInt(getVideoHeight() << 16);
        }
        try {
            if (getOutputFileDescriptor() != null) {
                // The caller's descriptor stays open, as a real recorder leaves it: the caller closes it.
                new FileOutputStream(getOutputFileDescriptor()).write(file.array());
            } else try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(file.array());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The container's brand: MPEG_4 (2) "isom", else THREE_GPP "3gp4". */
    private String brand() {
        return getOutputFormat() == MediaRecorder.OutputFormat.MPEG_4 ? "isom" : "3gp4";
    }
}
