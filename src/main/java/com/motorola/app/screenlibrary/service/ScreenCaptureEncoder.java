package com.motorola.app.screenlibrary.service;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.motorola.app.screenlibrary.common.ScreenCaptureListener;
import com.motorola.app.screenlibrary.connect.ScreenCaptureWebSocketClient;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Casts the screen: a virtual display of the MediaProjection draws into the input surface of an
 * H.264 MediaCodec encoder; a drain thread takes each encoded piece (codec config included) and
 * hands it to the listener, or, without one, sends it on the web socket as a 4-byte length
 * ({@link #intToBuffer}) followed by the bytes.
 */
public class ScreenCaptureEncoder {
    private static final String TAG = "ScreenCaptureEncoder";
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int FRAME_RATE = 30;
    private static final int I_FRAME_INTERVAL = 1;

    private final MediaProjection mediaProjection;
    private final Context context;
    private int width;
    private int height;
    private int density;

    private volatile ScreenCaptureWebSocketClient webSocketClient;
    private volatile ScreenCaptureListener screenCaptureListener;

    private MediaCodec codec;
    private Surface inputSurface;
    private VirtualDisplay virtualDisplay;
    private Thread drainThread;
    private volatile boolean running;
    private MediaProjection.Callback projectionCallback;

    public ScreenCaptureEncoder(int width, int height, MediaProjection mediaProjection, int density, Context context) {
        this.width = width;
        this.height = height;
        this.mediaProjection = mediaProjection;
        this.density = density;
        this.context = context;
    }

    /** The length as 4 bytes, most significant first. */
    public static byte[] intToBuffer(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public void setWebSocketClient(ScreenCaptureWebSocketClient client) {
        this.webSocketClient = client;
    }

    public void setScreenCaptureListener(ScreenCaptureListener listener) {
        this.screenCaptureListener = listener;
    }

    /** Starts (or restarts) the cast at the given size. */
    public synchronized void start(int width, int height, int density) throws IOException {
        this.width = width;
        this.height = height;
        this.density = density;
        start();
    }

    /** Starts the encoder and the virtual display; a running cast is restarted. */
    public synchronized void start() throws IOException {
        stopEncoder();
        int w = even(width);
        int h = even(height);
        MediaFormat format = MediaFormat.createVideoFormat(MIME, w, h);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, Math.max(1_000_000, w * h * 4));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
        MediaCodec encoder = MediaCodec.createEncoderByType(MIME);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        Surface surface = encoder.createInputSurface();
        encoder.start();
        codec = encoder;
        inputSurface = surface;
        if (virtualDisplay == null) {
            if (projectionCallback == null) {
                projectionCallback = new MediaProjection.Callback() {
                    @Override
                    public void onStop() {
                        Log.i(TAG, "media projection stopped");
                        stop();
                    }
                };
                // Android 14 wants a callback before the virtual display is made.
                mediaProjection.registerCallback(projectionCallback, new Handler(Looper.getMainLooper()));
            }
            virtualDisplay = mediaProjection.createVirtualDisplay("ScreenCapture", w, h, density,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null);
        } else {
            // A projection gives one virtual display; a restart resizes it onto the new surface.
            virtualDisplay.resize(w, h, density);
            virtualDisplay.setSurface(surface);
        }
        running = true;
        final MediaCodec drained = encoder;
        drainThread = new Thread(new Runnable() {
            @Override
            public void run() {
                drain(drained);
            }
        }, "ScreenCaptureEncoder");
        drainThread.start();
    }

    private static int even(int value) {
        return Math.max(2, value & ~1);
    }

    private void drain(MediaCodec encoder) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (running) {
            int index;
            try {
                index = encoder.dequeueOutputBuffer(info, 10_000);
            } catch (IllegalStateException e) {
                break;
            }
            if (index < 0) {
                continue;
            }
            try {
                ByteBuffer buffer = encoder.getOutputBuffer(index);
                if (buffer != null && info.size > 0) {
                    byte[] data = new byte[info.size];
                    buffer.position(info.offset);
                    buffer.limit(info.offset + info.size);
                    buffer.get(data);
                    deliver(data);
                }
                encoder.releaseOutputBuffer(index, false);
            } catch (IllegalStateException e) {
                break;
            }
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                break;
            }
        }
    }

    private void deliver(byte[] data) {
        ScreenCaptureListener listener = screenCaptureListener;
        if (listener != null) {
            listener.onImageData(data);
            return;
        }
        ScreenCaptureWebSocketClient client = webSocketClient;
        if (client != null && client.isOpen() && client.connectStatus) {
            byte[] framed = new byte[data.length + 4];
            System.arraycopy(intToBuffer(data.length), 0, framed, 0, 4);
            System.arraycopy(data, 0, framed, 4, data.length);
            client.send(framed);
        }
    }

    private void stopEncoder() {
        running = false;
        Thread thread = drainThread;
        drainThread = null;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "codec stop: " + e);
            }
            codec.release();
            codec = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
    }

    /** Ends the cast: encoder, virtual display and projection are released. */
    public synchronized void stop() {
        stopEncoder();
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (projectionCallback != null) {
            mediaProjection.unregisterCallback(projectionCallback);
            projectionCallback = null;
        }
        mediaProjection.stop();
    }
}
