/*
 * Base for socket data services that route one request per connection by its MethodName header.
 * handleRequest reads the first header block, applies an optional timeout and calls dispatch. For
 * serviceType 0, dispatch answers count, ID-list, ID-size and export requests through the abstract
 * cursor hooks, and reads import strings itself. Other types go to the abstract send/import hooks.
 * Transfers use a handshake: the device sends Status "-6" with StreamLength and writes the body
 * only if the client answers "-6", while a client "-11" ends the loops. The volatile stopped flag,
 * set by cancel, is polled by every loop so another thread can end a transfer.
 */
package com.motorola.lmsaappclient.service.SocketServices.Services;

import app.common.CacheDirHolder;

import android.database.Cursor;
import android.text.TextUtils;

import app.util.DataUtils;
import app.contact.Logger2;
import app.socket.SocketResponse;
import app.socket2.BoundedStream;
import app.socket2.SocketRequest;
import app.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class DataServiceBase {
    /**
     * Chooses the dispatch branch: 0 is served inline here, any other value is delegated to the
     * subclass hooks.
     */
    public final int serviceType;
    /**
     * Volatile so a cancel from another thread is seen by the transfer loops without locking.
     */
    public volatile boolean stopped = false;

    public abstract Cursor queryCount(SocketRequest request);

    public abstract Cursor queryData(SocketRequest request, HashMap headers);

    public abstract Cursor queryIds(SocketRequest request);

    public abstract byte[] encodeCursor(SocketRequest request, Cursor cursor);


    public abstract HashMap getIdAndSizeMap(SocketRequest request);

    public abstract void restoreData(SocketRequest request, String json);

    public DataServiceBase(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * One-way: nothing resets the flag, so a cancelled instance ends every later loop at once.
     */
    public final synchronized void cancel() {
        if (stopped) return;
        stopped = true;
    }

    public final void handleRequest(SocketRequest request) throws IOException, ParseException {
        SocketResponse response = null;
        try {
            response = new SocketResponse(request);

            // Read request headers
            HashMap headers = request.readHeaders();
            String methodName = (String) headers.get("MethodName");
            // Set socket timeout if specified
            String timeoutStr = (String) headers.get("Timeout");
            // An absent or empty Timeout keeps the socket's current timeout, and zero or negatives
            // are ignored. "30000" sets a 30-second read timeout, while non-numeric text throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(timeoutStr)) {
                int timeout = Integer.parseInt(timeoutStr);
                if (timeout > 0) {
                    request.socket.setSoTimeout(timeout);
                }
            }
            dispatch(request, response, headers, methodName);
        } finally {
            // Runs whether dispatch returns or throws, so no handler may keep the request or
            // response afterwards.
            request.close();
            if (response != null) response.dispose();
        }
    }

    /**
     * Helper: receive file stream and write it to the file output stream
     */
    public static void receiveFile(SocketRequest request, SocketResponse response,
                                    HashMap outputHeaders, FileOutputStream outputStream, long length)
            throws IOException {
        try {
            CacheDirHolder cache = new CacheDirHolder(response, 5);
            try {
                // Sending "-6" first is what lets the client start streaming the body.
                outputHeaders.put("Status", "-6");
                response.sendHeaders(outputHeaders);
                long recvLength = request.readBody(outputStream, length, cache);
                // A short read is logged and thrown as a failure instead of leaving a truncated
                // file unreported.
                if (recvLength != length) {
                    String data = "Receive file stream error,stream length:[" + length + "], received length:[" + recvLength + "]";
                    Logger2.log("fileService", data);
                    throw new Exception(data);
                }
            } finally {
                // The output stream is closed on every path, so the caller hands over ownership
                // and must not reuse it.
                try { outputStream.close(); } catch (Exception ignored) {}
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Helper: send encoded bytes, read client reply headers */
    public static HashMap sendBytes(SocketRequest request, SocketResponse response,
                                     HashMap outputHeaders, byte[] data, int streamLength) throws IOException {
        // Clearing first drops any keys left in a reused header map from an earlier exchange.
        outputHeaders.clear();
        outputHeaders.put("Status", "-6");
        byte[] outData = CommonUtils.encryptToBase64(data, Boolean.FALSE);
        // The announced length is the caller's streamLength, not the length of outData that is
        // actually written.
        outputHeaders.put("StreamLength", String.valueOf(streamLength));
        response.sendHeaders(outputHeaders);

        HashMap replyHeaders = request.readHeaders();
        // Only a "-6" reply releases the body. With any other status nothing is written, and the
        // reply is returned so the caller can react, for example to "-11".
        if ("-6".equalsIgnoreCase((String) replyHeaders.get("Status"))) {
            ((OutputStream) response.output).write(outData, 0, outData.length);
        }
        return replyHeaders;
    }

    /**
     * Helper: send BoundedStream and read client reply headers */
    public static HashMap sendStream(SocketRequest request, SocketResponse response,
                                      HashMap outputHeaders, BoundedStream stream) throws IOException {
        // The stream is closed in finally on every path, including the early "-11" return.
        try {
            outputHeaders.put("Status", "-6");
            outputHeaders.put("StreamLength", String.valueOf(stream.length));
            response.sendHeaders(outputHeaders);

            HashMap replyHeaders = request.readHeaders();
            String replyStatus = (String) replyHeaders.get("Status");
            if ("-11".equalsIgnoreCase(replyStatus)) return replyHeaders;
            // If "-6", write stream to socket output
            if ("-6".equalsIgnoreCase(replyStatus)) {
                response.writeStream(stream);
            }
            return replyHeaders;
        } finally {
            stream.close();
        }
    }

    /**
     * Export data - base class handles cursor-based flow
     */
    public void exportData(SocketRequest request, SocketResponse response) throws IOException {
        // Each pass consumes one client header block, which queryData uses to select records.
        HashMap outputHeaders = new HashMap();
        while (!this.stopped) {
            if (!request.socket.isConnected()) break;
            HashMap readHeaders = request.readHeaders();
            if ("-11".equalsIgnoreCase((String) readHeaders.get("Status"))) break;
            Cursor cursor = null;
            try {
                cursor = queryData(request, readHeaders);
                // A null or empty cursor sends no reply and waits for the next header block;
                // finally still closes the cursor first.
                if (cursor == null || !cursor.moveToFirst()) continue;
                byte[] outData = encodeCursor(request, cursor);
                // Any reply other than "-11", including one that declined the body, moves on to
                // the next request.
                HashMap newHeaders = sendBytes(request, response, outputHeaders, outData, outData.length);
                if ("-11".equalsIgnoreCase((String) newHeaders.get("Status"))) break;
            } finally {
                if (cursor != null && !cursor.isClosed()) cursor.close();
            }
        }
    }

    public abstract void sendDataCount(SocketRequest request, SocketResponse response) throws IOException;

    public abstract void sendIdList(SocketRequest request, SocketResponse response) throws IOException;

    public abstract void sendPath(SocketRequest request, SocketResponse response) throws IOException;

    /**
     * Import data - by default handled like importFiles
     */
    public void importDataStream(SocketRequest request, SocketResponse response) throws IOException, ParseException {
        // Subclasses that need a different import format override this; otherwise it behaves
        // exactly like importFiles.
        importFiles(request, response);
    }

    public void importFiles(SocketRequest request, SocketResponse response) throws IOException, ParseException {
        HashMap emptyHeaders = new HashMap();
        // Shared by every importRecord call in this loop, so header entries persist from one
        // record to the next.
        HashMap outputHeaders = new HashMap();
        while (true) {
            if (this.stopped) break;
            if (!request.socket.isConnected()) break;
            // One header block per record; importRecord must consume that record's body and reply
            // before the next read.
            HashMap readHeaders = request.readHeaders();
            String status = (String) readHeaders.get("Status");
            if ("-11".equalsIgnoreCase(status)) break;
            importRecord(request, response, readHeaders, outputHeaders);
        }
    }

    /**
     * Dispatch request to appropriate handler
     */
    public boolean dispatch(SocketRequest request, SocketResponse response, HashMap headers, String methodName) throws IOException, ParseException {
        try {
            switch (this.serviceType) {
                case 0: {
                    // Type 0 serves these requests here; other types delegate to the subclass
                    Cursor cursor = null;
                    // A request without a MethodName header makes this string switch throw
                    // NullPointerException.
                    switch (methodName) {
                        case "getIdAndSizeMapping": {
                            // The map goes out as UTF-8 JSON through the sendBytes handshake; the
                            // client's reply is not examined.
                            HashMap idAndSizeMap = getIdAndSizeMap(request);
                            HashMap outputHeaders = new HashMap();
                            String jsonStr = SocketRequest.GSON.toJson(idAndSizeMap);
                            byte[] bytes = jsonStr.getBytes(SocketRequest.UTF8);
                            Logger2.log("fileService", "Bytes length:" + bytes.length + ", json string:" + jsonStr);
                            sendBytes(request, response, outputHeaders, bytes, bytes.length);
                            break;
                        }
                        case "getDataCount": {
                            int count;
                            try {
                                cursor = queryCount(request);
                                // The count is column 0 of the first row, with 0 when the cursor
                                // is null or empty.
                                count = cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
                            } finally {
                                if (cursor != null) cursor.close();
                            }
                            HashMap outputHeaders = new HashMap();
                            outputHeaders.put("Status", "-6");
                            outputHeaders.put("DataCount", String.valueOf(count));
                            response.sendHeaders(outputHeaders);
                            break;
                        }
                        case "getIdList": {
                            Logger2.log("fileService", "getIdList entered");
                            ArrayList ids = new ArrayList();
                            try {
                                cursor = queryIds(request);
                                if (cursor != null && cursor.moveToFirst()) {
                                    int idIndex = cursor.getColumnIndex("_id");
                                    do {
                                        String id = cursor.getString(idIndex);
                                        ids.add(id);
                                    } while (!this.stopped && request.socket.isConnected() && cursor.moveToNext());
                                }
                            } finally {
                                if (cursor != null) cursor.close();
                            }
                            HashMap outputHeaders = new HashMap();
                            outputHeaders.put("Status", "-6");
                            String jsonStr = SocketRequest.GSON.toJson(ids);
                            // Unlike sendBytes, the body follows the headers without waiting for a
                            // client reply, and StreamLength is the encoded length.
                            byte[] outData = CommonUtils.encryptToBase64(jsonStr.getBytes(SocketRequest.UTF8), Boolean.FALSE);
                            int totalLength = outData.length;
                            outputHeaders.put("StreamLength", String.valueOf(totalLength));
                            Logger2.log("fileService", "Bytes length:" + totalLength + ", Data id list:" + jsonStr);
                            response.sendHeaders(outputHeaders);
                            ((OutputStream) response.output).write(outData, 0, outData.length);
                            break;
                        }
                        case "exportDataById":
                            exportData(request, response);
                            break;
                        case "importData": {
                            HashMap outputHeaders = new HashMap();
                            // Each pass receives one string. The client sends StreamLength (the
                            // decoded byte count), the device answers "-6", then the client sends
                            // chunks that each end with "<EOF>", and restoreData gets the
                            // assembled text.
                            while (!this.stopped && request.socket.isConnected()) {
                                Map readHeaders = request.readHeaders();
                                if ("-11".equalsIgnoreCase((String) readHeaders.get("Status"))) {
                                    break;
                                }
                                // A missing StreamLength header throws NumberFormatException and
                                // aborts the whole dispatch.
                                int streamLength = Integer.parseInt((String) readHeaders.get("StreamLength"));
                                Logger2.log("fileService",
                                        "Save stream to a  new string, string bytes length:" + streamLength);
                                outputHeaders.put("Status", "-6");
                                response.sendHeaders(outputHeaders);
                                byte[] buffer = request.buffer;
                                byte[] decoded = new byte[0];
                                ByteArrayOutputStream decodedAll = new ByteArrayOutputStream();
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                int received = 0;
                                while (!request.closed && request.socket.isConnected() && received < streamLength) {
                                    // Reads up to 1048576 bytes at a time, so request.buffer must
                                    // be at least that large.
                                    int read = request.input.read(buffer, 0, 1048576);
                                    if (read <= 0) {
                                        break;
                                    }
                                    stream.write(buffer, 0, read);
                                    // Each chunk ends with an "<EOF>" marker; decode it and acknowledge its length
                                    if (new String(stream.toByteArray(), StandardCharsets.ISO_8859_1)
                                            .contains("<EOF>")) {
                                        byte[] chunk = stream.toByteArray();
                                        // Removes the trailing 5-byte marker: a 1029-byte chunk
                                        // leaves a 1024-byte payload.
                                        int payloadLength = chunk.length - "<EOF>".getBytes().length;
                                        byte[] payload = new byte[payloadLength];
                                        System.arraycopy(chunk, 0, payload, 0, payloadLength);
                                        Boolean flag = Boolean.FALSE;
                                        decoded = CommonUtils.decryptBase64(payload, flag);
                                        // Progress is counted in decoded bytes, the unit
                                        // StreamLength uses, not in bytes read from the socket.
                                        received += decoded.length;
                                        decodedAll.write(decoded, 0, decoded.length);
                                        // Resetting ensures the next marker search sees only the
                                        // new chunk.
                                        stream.reset();
                                        byte[] ack = CommonUtils.encryptToBase64(DataUtils.toBytes(decoded.length), flag);
                                        ((OutputStream) response.output).write(ack, 0, ack.length);
                                    }
                                }
                                stream.close();
                                long receivedLength = received;
                                // The inner loop also stops on a non-positive read or a closed
                                // socket, so a mismatch here is logged and thrown, aborting the
                                // import.
                                if (receivedLength != streamLength) {
                                    String message = "Receive string stream error,stream length:[" + streamLength
                                            + "], received length:[" + receivedLength + "]";
                                    Logger2.log("fileService", message);
                                    throw new Exception(message);
                                }
                                byte[] data = new byte[streamLength];
                                // Because received equals streamLength here, this copies the
                                // entire decoded content.
                                System.arraycopy(decodedAll.toByteArray(), 0, data, 0, streamLength);
                                String json = new String(data, 0, streamLength, SocketRequest.UTF8);
                                Logger2.log("fileService", "Receive a new string:" + json);
                                // Called once per received string, after which the loop waits for
                                // the next string's headers or "-11".
                                restoreData(request, json);
                            }
                            break;
                        }
                        default:
                            Logger2.log("fileService", "Do not find method:" + methodName);
                            // The false result is logged only; handleRequest discards it and still
                            // closes the connection.
                            return false;
                    }
                    return true;
                }
                default: {
                    // Each method name maps to a subclass hook; importData goes through
                    // importDataStream, which by default runs importFiles.
                    Logger2.log("fileService", "Supper class match method:false");
                    switch (methodName) {
                        case "getPathById":
                            sendPath(request, response);
                            break;
                        case "getDataCount":
                            sendDataCount(request, response);
                            break;
                        case "getIdList":
                            sendIdList(request, response);
                            break;
                        case "exportDataById":
                            exportData(request, response);
                            break;
                        case "importFiles":
                            importFiles(request, response);
                            break;
                        case "importData":
                            importDataStream(request, response);
                            break;
                        default:
                            Logger2.log("fileService", "Do not find method:" + methodName);
                            return false;
                    }
                    return true;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave unwrapped, matching the declared IOException and
            // ParseException for callers.
            throw rethrow(thrown);
        }
    }

    /**
     * Called by importFiles once per header block, with the output header map reused across calls.
     */
    public abstract void importRecord(SocketRequest request, SocketResponse response,
                                       HashMap readHeaders, HashMap outputHeaders) throws IOException, ParseException;

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the Throwable is rethrown as-is, and the
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
