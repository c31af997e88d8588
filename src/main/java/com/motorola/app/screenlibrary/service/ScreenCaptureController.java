package com.motorola.app.screenlibrary.service;

import android.util.Log;

import com.motorola.app.screenlibrary.connect.ScreenCaptureWebSocketClient;

import java.net.URI;

/**
 * Control messages of a screen-cast session on its web socket: "startNow" when the first frames
 * are about to come, "stop" with the reason when the phone ends the session, then the socket is
 * closed. Messages are JSON text frames: {"action":"startNow"} and {"action":"stop","reason":N}.
 */
public class ScreenCaptureController {
    private static final String TAG = "ScreenCaptureController";

    private volatile ScreenCaptureWebSocketClient screenCaptureWebSocketClient;
    private volatile boolean capturing;

    public ScreenCaptureWebSocketClient getScreenCaptureWebSocketClient() {
        return screenCaptureWebSocketClient;
    }

    public void setScreenCaptureWebSocketClient(ScreenCaptureWebSocketClient client) {
        this.screenCaptureWebSocketClient = client;
    }

    /** Marks the session as capturing (set before consent is asked or the encoder restarted). */
    public void startScreenCapture() {
        capturing = true;
    }

    /** Tells the PC that frames follow. */
    public void sendStartNowMessage() {
        send("{\"action\":\"startNow\"}");
    }

    /** Tells the PC why the session ends, closes the socket and forgets it. */
    public void stopWebSocketClient(int stopReason, URI uri) {
        capturing = false;
        ScreenCaptureWebSocketClient client = screenCaptureWebSocketClient;
        screenCaptureWebSocketClient = null;
        if (client == null) {
            return;
        }
        Log.i(TAG, "stop screen capture on " + uri + ", reason " + stopReason);
        if (client.isOpen()) {
            try {
                client.send("{\"action\":\"stop\",\"reason\":" + stopReason + "}");
            } catch (RuntimeException e) {
                Log.w(TAG, "send stop failed: " + e);
            }
        }
        client.connectStatus = false;
        client.close();
    }

    private void send(String text) {
        ScreenCaptureWebSocketClient client = screenCaptureWebSocketClient;
        if (client != null && client.isOpen()) {
            try {
                client.send(text);
            } catch (RuntimeException e) {
                Log.w(TAG, "send failed: " + e);
            }
        }
    }
}
