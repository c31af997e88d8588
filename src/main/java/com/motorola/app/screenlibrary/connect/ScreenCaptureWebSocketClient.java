package com.motorola.app.screenlibrary.connect;

import android.util.Log;

import com.motorola.app.screenlibrary.common.ScreenCaptureListener;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The web socket to the PC's screen viewer (ws://pc:port). {@link #connectStatus} is true from the
 * open handshake until the socket closes or fails; the capture side checks it before sending.
 */
public class ScreenCaptureWebSocketClient extends WebSocketClient {
    private static final String TAG = "ScreenCaptureClient";

    public volatile boolean connectStatus;
    private ScreenCaptureListener screenCaptureListener;

    public ScreenCaptureWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    public void setScreenCaptureListener(ScreenCaptureListener listener) {
        this.screenCaptureListener = listener;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        connectStatus = true;
        Log.i(TAG, "web socket open: " + getURI());
    }

    @Override
    public void onMessage(String message) {
        Log.d(TAG, "message from pc: " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        connectStatus = false;
        Log.i(TAG, "web socket closed: " + code + " " + reason + " remote=" + remote);
    }

    @Override
    public void onError(Exception ex) {
        connectStatus = false;
        Log.e(TAG, "web socket error: " + ex);
    }
}
