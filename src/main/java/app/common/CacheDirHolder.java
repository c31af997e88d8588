package app.common;

import app.contact.Logger2;
import app.socket.SocketResponse;
import app.util.CommonUtils;
import app.util.DataUtils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Progress sink of a file stream received on the extend-data channel: acknowledges each chunk to
 * the PC with its decrypted length (as importData does for its chunks), counts the bytes written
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

    public void onProgress(int length) throws IOException {
        byte[] ack = CommonUtils.encryptToBase64(DataUtils.toBytes(length), Boolean.FALSE);
        ((OutputStream) response.output).write(ack, 0, ack.length);
        received += length;
        if (received >= nextLog) {
            Logger2.debug("fileService", "Received bytes:" + received);
            nextLog = received + LOG_STEP;
        }
    }
}
