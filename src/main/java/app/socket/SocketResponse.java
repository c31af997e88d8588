package app.socket;

import app.contact.Logger2;
import app.util.DataUtils;
import app.socket2.BoundedStream;
import app.socket2.SocketRequest;
import app.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Writes one extend-data response (headers, then the stream) on the request's socket.
 */
public final class SocketResponse {
    public Object connection;
    public final Object buffer;
    public Object output;
    public volatile boolean disposed = false;

    public SocketResponse(SocketRequest request) throws IOException {
        this.connection = request;
        output = request.socket.getOutputStream();
        // With a 1 MiB buffer, one frame carries at most 1,048,576 plain bytes.
        buffer = new byte[1024 * 1024];
    }

    /**
     * Null is ignored; a failure from close is rethrown unchecked.
     */
    public static void closeQuietly(final AutoCloseable autoCloseable) {
        if (autoCloseable == null) {
            return;
        }
        try {
            autoCloseable.close();
        } catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Repeat calls return at once; the flag is set before closing, so writeStream stops.
     */
    public synchronized void dispose() {
        if (disposed) return;
        Logger2.debug("SocketResponse", "exec socket response dispose method");
        this.disposed = true;
        if (output != null) {
            try {
                ((OutputStream) output).flush();
                ((OutputStream) output).close();
            } catch (IOException e) {
            }
            // Nulled even when flush or close fails, so the stream is closed only once.
            output = null;
        }
        if (connection != null) {
            ((SocketRequest) connection).close();
            connection = null;
        }
    }

    public void sendHeaders(final HashMap headers) throws IOException {
        Logger2.debug("SocketResponse", "Send headers entered");

        String json = SocketRequest.GSON.toJson(headers);

        final Charset charset = SocketRequest.UTF8;

        byte[] encryptedJSON = CommonUtils.encryptToBase64(json.getBytes(charset), false);

        // The prefix counts encoded header bytes, not JSON characters.
        byte[] intLengthArray = DataUtils.toBytes(encryptedJSON.length);

        byte[] encryptedIntLength = CommonUtils.encryptToBase64(intLengthArray, false);

        // Length prefix first, then the header payload
        Logger2.info("SocketResponse", "writeHeader: " + encryptedIntLength.length);
        ((OutputStream) output).write(encryptedIntLength);
        ((OutputStream) output).write(encryptedJSON);
        ((OutputStream) output).flush();

        Logger2.debug("SocketResponse", "Sender header to client:".concat(json));
    }

    public void writeStream(BoundedStream bstream) throws IOException {
        long len = bstream.length;
        InputStream ins = bstream.stream;
        byte[] buf = (byte[]) buffer;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        long readBytes = 0;
        while (!disposed && ((SocketRequest) connection).socket.isConnected() && readBytes < len) {
            int readLength = ins.read(buf, 0, buf.length);
            if (readLength > 0) {
                byte[] eof = "<EOF>".getBytes(StandardCharsets.UTF_8);

                bos.write(buf, 0, readLength);
                // Each read is encrypted on its own and followed by the <EOF> marker, which
                // delimits the frames.
                byte[] encryptedStreamData = CommonUtils.encrypt(bos.toByteArray(), false);
                ((OutputStream) output).write(encryptedStreamData, 0, encryptedStreamData.length);
                ((OutputStream) output).write(eof, 0, eof.length);

                bos.reset();
                // Counts plain bytes read, not encrypted bytes written, to match len.
                readBytes += readLength;
                Logger2.debug("SocketResponse", "Write stream (" + readBytes + "/" + len + ")");
            }
        }
        bos.close();
    }
}
