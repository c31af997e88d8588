/*
 * Stand-in for the screen-cast library module (com.motorola.app.screenlibrary), which no registry
 * serves: the web socket to the PC program's cast server. connectStatus is true while open.
 */
package com.motorola.app.screenlibrary.connect;

import com.motorola.app.screenlibrary.common.ScreenCaptureListener;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

public class ScreenCaptureWebSocketClient extends WebSocketClient {
    private volatile boolean connectStatus;
    private ScreenCaptureListener screenCaptureListener;

    public ScreenCaptureWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    public boolean getConnectStatus() {
        return connectStatus;
    }

    public ScreenCaptureListener getScreenCaptureListener() {
        return screenCaptureListener;
    }

    public void setScreenCaptureListener(ScreenCaptureListener listener) {
        this.screenCaptureListener = listener;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        connectStatus = true;
    }

    @Override
    public void onMessage(String message) {
        // the cast server sends no commands the phone has to act on
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        connectStatus = false;
    }

    @Override
    public void onError(Exception ex) {
        connectStatus = false;
    }
}
