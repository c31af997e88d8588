/*
 * Wraps a file input stream together with a length given at construction; close is synchronized
 * and guarded by the volatile closed flag, so only the first call closes the stream, which is
 * cleared only if closing succeeded.
 */
package app.socket2;

import java.io.FileInputStream;
import java.io.InputStream;

public final class BoundedStream {
    public volatile boolean closed = false;
    public InputStream stream;
    public final long length;

    public BoundedStream(FileInputStream fileInputStream, long length) {
        this.stream = fileInputStream;
        this.length = length;
    }

    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        InputStream inputStream = this.stream;
        if (inputStream != null) {
            try {
                inputStream.close();
                this.stream = null;
            } catch (Exception ignored) {}
        }
    }
}
