/*
 * Stand-in for the screen-cast library module (com.motorola.app.screenlibrary), which no registry
 * serves: mirrors the screen through a MediaProjection into an H.264 encoder and hands every
 * encoded buffer to the listener (the home screen frames and sends it on the web socket).
 */
package com.motorola.app.screenlibrary.service;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.view.Surface;

import com.motorola.app.screenlibrary.common.ScreenCaptureListener;
import com.motorola.app.screenlibrary.connect.ScreenCaptureWebSocketClient;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ScreenCaptureEncoder {
    private int width;
    private int height;
    private int dpi;
    private final MediaProjection mediaProjection;
    private final Context context;
    private ScreenCaptureWebSocketClient webSocketClient;
    private ScreenCaptureListener screenCaptureListener;
    private MediaCodec codec;
    private VirtualDisplay virtualDisplay;
    private Thread drainThread;
    private volatile boolean running;

    public ScreenCaptureEncoder(int width, int height, MediaProjection mediaProjection, int dpi, Context context) {
        this.width = width;
        this.height = height;
        this.mediaProjection = mediaProjection;
        this.dpi = dpi;
        this.context = context;
    }

    public void setWebSocketClient(ScreenCaptureWebSocketClient client) {
        this.webSocketClient = client;
    }

    public void setScreenCaptureListener(ScreenCaptureListener listener) {
        this.screenCaptureListener = listener;
    }

    /** Big-endian four-byte length prefix. */
    public static byte[] intToBuffer(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** Restarts at a new size. */
    public void start(int width, int height, int dpi) throws IOException {
        stop();
        this.width = width;
        this.height = height;
        this.dpi = dpi;
        start();
    }

    public synchronized void start() throws IOException {
        if (running) {
            return;
        }
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, Math.max(1, width * height * 4));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        Surface surface = codec.createInputSurface();
        codec.start();
        virtualDisplay = mediaProjection.createVirtualDisplay("screen-cast", width, height, dpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, surface, null, null);
        running = true;
        drainThread = new Thread(this::drain, "screen-cast-encoder");
        drainThread.start();
    }

    private void drain() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (running) {
            MediaCodec current = codec;
            if (current == null) {
                return;
            }
            int index;
            try {
                index = current.dequeueOutputBuffer(info, 10000);
            } catch (IllegalStateException e) {
                return;
            }
            if (index < 0) {
                continue;
            }
            ByteBuffer buffer = current.getOutputBuffer(index);
            if (buffer != null && info.size > 0) {
                byte[] data = new byte[info.size];
                buffer.position(info.offset);
                buffer.get(data, 0, info.size);
                ScreenCaptureListener listener = screenCaptureListener;
                if (listener != null) {
                    listener.onImageData(data);
                }
            }
            current.releaseOutputBuffer(index, false);
        }
    }

    public synchronized void stop() {
        running = false;
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException ignored) {
                // already stopped
            }
            codec.release();
            codec = null;
        }
    }
}
