package app.common;

import app.contact.Logger2;
import app.socket.SocketResponse;

/**
 * Progress sink of a file stream received on the extend-data channel: counts the bytes written
 * for the response's request and logs the total each time another MiB has arrived.
 */
public final class CacheDirHolder {
    private static final long LOG_STEP = 1024L * 1024L;

    public final SocketResponse response;
    public final int kind;
    private long received;
    private long nextLog = LOG_STEP;

    public CacheDirHolder(SocketResponse response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    public void onProgress(int length) {
        received += length;
        if (received >= nextLog) {
            Logger2.debug("fileService", "Received bytes:" + received);
            nextLog = received + LOG_STEP;
        }
    }
}
