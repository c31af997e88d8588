/*
 * Reads one request from a client socket: readHeaders takes a 44-byte encoded length prefix and
 * then that many bytes of encoded JSON, and returns them as a map; readBody then streams
 * "<EOF>"-delimited encrypted chunks into a file. Both methods share the 1 MiB buffer, so calls on
 * one instance must not overlap. Both loops stop once close sets the volatile closed flag or once
 * the socket is no longer connected.
 */
package app.socket2;

import app.util.DataUtils;

import android.content.Context;

import app.contact.Logger2;
import app.util.CommonUtils;

import com.google.gson.Gson;

import app.common.CacheDirHolder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class SocketRequest {
    public static final Charset UTF8;
    public final byte[] buffer = new byte[1048576];

    public Context context;
    public volatile boolean closed = false;
    public final InputStream input;
    public Socket socket;
    public static final Gson GSON = new Gson();

    public SocketRequest(Context context, Socket socket) throws IOException {
        this.socket = socket;
        this.context = context;
        this.input = socket.getInputStream();
    }

    /**
     * Idempotent under the monitor; setting closed makes the reading loops exit at their next
     * check.
     */
    public synchronized final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        Socket socket = this.socket;
        if (socket != null) {
            try {
                socket.close();
                this.socket = null;
            } catch (Exception ignored) {}
        }
        this.context = null;
    }

    public final HashMap readHeaders() throws IOException {
        Logger2.info("fileService", "Read headers entered");
        byte[] buf = new byte[44];
        int received = 0;
        // Wait for the 44-byte encoded length prefix.
        int prefixRead = 0;
        // The prefix may arrive in pieces, so reads resume at prefixRead until 44 bytes are in or
        // the stream ends.
        while (true) {
            if (this.closed || !this.socket.isConnected()) {
                break;
            }
            int n = this.input.read(buf, prefixRead, 44 - prefixRead);
            if (n < 0) {
                break;
            }
            prefixRead += n;
            if (prefixRead >= 44) {
                break;
            }
            if (n == 0) {
                Logger2.info("fileService", "Read header bytes failed, the length is 0");
            }
        }
        byte[] decode = CommonUtils.decryptBase64(buf, Boolean.FALSE);
        int totalLength = DataUtils.bytesToInt(decode);
        Logger2.info("SocketRequest", "Read header bytes Length:" + totalLength);
        if (totalLength < 0) {
            throw new IOException("Invalid header length:" + totalLength);
        }
        // Grow the header as bytes arrive instead of trusting the announced length up front.
        byte[] chunk = this.buffer;
        ByteArrayOutputStream headerStream = new ByteArrayOutputStream();
        while (true) {
            // Each read asks for at most the buffer size or the bytes still missing, e.g.
            // 2,500,000 announced bytes need at least three reads of up to 1,048,576.
            int read = this.input.read(chunk, 0, Math.min(chunk.length, totalLength - received));
            if (read > 0) {
                headerStream.write(chunk, 0, read);
                received += read;
            }
            // The received == 0 test ends the loop when the announced length is 0, since a
            // zero-length read returns 0 without blocking.
            if (read < 0 || this.closed || !this.socket.isConnected() || received >= totalLength || received == 0) {
                break;
            }
        }
        byte[] headerValues = headerStream.toByteArray();
        // A zero length skips decoding, so the string is empty and Gson returns null instead of a
        // map.
        byte[] headerBytes = totalLength != 0 ? CommonUtils.decryptBase64(headerValues, Boolean.FALSE) : headerValues;
        String str = new String(headerBytes, UTF8);
        Logger2.info("SocketRequest", "Read headerStr" + str);
        return GSON.fromJson(str, new HashMap().getClass());
    }

    // Reads "<EOF>"-separated encrypted chunks and writes their decrypted bytes to the file.
    public final long readBody(FileOutputStream fileOutputStream, long expectedLength, CacheDirHolder cacheDirHolder) throws IOException {
        long total = 0;
        byte[] buf = this.buffer;
        // ISO-8859-1 maps each byte to one char and back, so chunks split as strings convert back
        // to exactly the bytes received.
        Charset charset = StandardCharsets.ISO_8859_1;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while (true) {
            if (this.closed || !this.socket.isConnected() || total >= expectedLength) {
                break;
            }
            int read = this.input.read(buf, 0, 1048576);
            if (read > 0) {
                byteArrayOutputStream.write(buf, 0, read);
                String str = new String(byteArrayOutputStream.toByteArray(), charset);
                if (str.contains("<EOF>")) {
                    // split drops trailing empty strings, so when the data ends with "<EOF>" the
                    // last element is a complete chunk; e.g. "AAA<EOF>BB" decrypts "AAA" and keeps
                    // "BB", and a following read of "B<EOF>" completes "BBB".
                    String[] split = str.split("<EOF>");
                    byteArrayOutputStream.reset();
                    for (int i = 0; i < split.length; i++) {
                        if (i == split.length - 1 && !str.endsWith("<EOF>")) {
                            // Keep an unterminated trailing chunk for the next read.
                            byteArrayOutputStream.write(split[i].getBytes(charset));
                        } else {
                            byte[] decrypt = CommonUtils.decrypt(split[i].getBytes(charset), Boolean.FALSE);
                            int decryptedLength = decrypt.length;
                            // total counts decrypted bytes, so expectedLength is compared with the
                            // plaintext size, not with the bytes read from the socket.
                            total += decryptedLength;
                            if (decryptedLength > 0) {
                                cacheDirHolder.onProgress(decryptedLength);
                            }
                            fileOutputStream.write(decrypt, 0, decryptedLength);
                        }
                    }
                }
            } else {
                break;
            }
        }
        byteArrayOutputStream.close();
        return total;
    }

    static {
        Charset forName = Charset.forName("utf-8");
        UTF8 = forName;
    }

}
