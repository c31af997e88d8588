package com.motorola.lmsaappclient;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

import java.nio.ByteBuffer;

/**
 * Stand-in (a Robolectric shadow, named in robolectric.properties) for the phone's video encoder
 * fed from an input surface, which Robolectric lacks (its MediaCodec only copies queued buffers).
 * A codec asked for {@link MediaCodec#createInputSurface()} gives a surface and then, 30 times a
 * second, one H.264-shaped piece: first the codec config (SPS/PPS holding the configured size),
 * then frames (an IDR frame each second, else a P frame) carrying their number. Buffer-fed codecs
 * keep Robolectric's behaviour.
 */
@Implements(MediaCodec.class)
public class ShadowScreenEncoder extends ShadowMediaCodec {
    private static final long FRAME_US = 1_000_000 / 30;
    private volatile boolean surfaceInput;
    private long nextFrameNanos;
    private int frames;
    private ByteBuffer pending;

    @Implementation
    public Surface createInputSurface() {
        surfaceInput = true;
        return new Surface();
    }

    @Implementation
    @Override
    protected int native_dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
        if (!surfaceInput) return super.native_dequeueOutputBuffer(info, timeoutUs);
        long now = System.nanoTime();
        if (nextFrameNanos == 0) nextFrameNanos = now;
        long waitNanos = nextFrameNanos - now;
        if (waitNanos > timeoutUs * 1000) {
            sleepNanos(timeoutUs * 1000);
            return MediaCodec.INFO_TRY_AGAIN_LATER;
        }
        sleepNanos(waitNanos);
        nextFrameNanos += FRAME_US * 1000;
        byte[] piece = frames == 0 ? codecConfig() : frame(frames);
        pending = ByteBuffer.wrap(piece);
        int flags = frames == 0 ? MediaCodec.BUFFER_FLAG_CODEC_CONFIG : frames % 30 == 1 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
        info.set(0, piece.length, frames * FRAME_US, flags);
        frames++;
        return 0;
    }

    @Implementation
    @Override
    protected ByteBuffer getBuffer(boolean input, int index) {
        return surfaceInput && !input ? pending : super.getBuffer(input, index);
    }

    @Implementation
    @Override
    protected void releaseOutputBuffer(int index, boolean render) {
        if (!surfaceInput) super.releaseOutputBuffer(index, render);
    }

    /** Start code + SPS (type 7) holding width and height, start code + PPS (type 8). */
    private byte[] codecConfig() {
        MediaFormat format = getInputFormat();
        return ByteBuffer.allocate(18).putInt(1).put((byte) 0x67)
                .putInt(format.getInteger(MediaFormat.KEY_WIDTH)).putInt(format.getInteger(MediaFormat.KEY_HEIGHT))
                .putInt(1).put((byte) 0x68).array();
    }

    /** Start code + IDR (type 5) or non-IDR (type 1) slice carrying the frame number and some image bytes. */
    private static byte[] frame(int number) {
        ByteBuffer b = ByteBuffer.allocate(4 + 1 + 4 + 200).putInt(1).put((byte) (number % 30 == 1 ? 0x65 : 0x41)).putInt(number);
        while (b.hasRemaining()) b.put((byte) (number + b.position()));
        return b.array();
    }

    private static void sleepNanos(long nanos) {
        if (nanos <= 0) return;
        try {
            Thread.sleep(nanos / 1_000_000, (int) (nanos % 1_000_000));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
