/*
 * Stand-in for the screen-cast library module (com.motorola.app.screenlibrary), which no registry
 * serves: keeps the cast web socket, tells the PC when frames start, and closes the socket.
 */
package com.motorola.app.screenlibrary.service;

import com.motorola.app.screenlibrary.connect.ScreenCaptureWebSocketClient;

import java.net.URI;

public class ScreenCaptureController {
    private ScreenCaptureWebSocketClient screenCaptureWebSocketClient;
    private volatile boolean capturing;

    public void startScreenCapture() {
        capturing = true;
    }

    public boolean isCapturing() {
        return capturing;
    }

    public ScreenCaptureWebSocketClient getScreenCaptureWebSocketClient() {
        return screenCaptureWebSocketClient;
    }

    public void setScreenCaptureWebSocketClient(ScreenCaptureWebSocketClient client) {
        this.screenCaptureWebSocketClient = client;
    }

    /** Tells the PC's cast server that frames follow. */
    public void sendStartNowMessage() {
        ScreenCaptureWebSocketClient client = screenCaptureWebSocketClient;
        if (client != null && client.isOpen()) {
            client.send("startNow");
        }
    }

    /** Closes the socket (reason is the close code sent, 1000 + reason) and forgets it. */
    public void stopWebSocketClient(int reason, URI uri) {
        capturing = false;
        ScreenCaptureWebSocketClient client = screenCaptureWebSocketClient;
        screenCaptureWebSocketClient = null;
        if (client != null && !client.isClosed()) {
            client.close(1000 + reason, "stop " + (uri == null ? "" : uri.toString()));
        }
    }
}
