/*
 * Serves contact data over the socket protocol. Counts and ID lists come straight from the
 * contacts provider sorted by _id, and the ID map gives every contact a size of 0. Export backs up
 * one contact per client request through ContactBackupWorker and streams the result back. Restore
 * hands a received string to ContactRestoreWorker.
 */
package com.motorola.lmsaappclient.service.SocketServices.Services;

import android.database.Cursor;
import android.provider.ContactsContract;

import app.socket.SocketResponse;
import app.socket2.SocketRequest;

import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.ContactBackupWorker;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.ContactRestoreWorker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class ContactsHandler extends CursorDataService {
    @Override
    public final Cursor queryCount(SocketRequest request) {
        // Projects only the _count column, so the total is read from the first row instead of by
        // iterating.
        return request.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_count"}, null, null, "_id");
    }

    @Override
    public final Cursor queryIds(SocketRequest request) {
        // Sorting by _id keeps the ID order stable between calls.
        return request.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id"}, null, null, "_id");
    }

    @Override
    public final Cursor queryData(SocketRequest request, HashMap headers) {
        return null;
    }

    @Override
    public final byte[] encodeCursor(SocketRequest request, Cursor cursor) {
        return null;
    }

    @Override
    public final HashMap getIdAndSizeMap(SocketRequest request) {
        // Contact sizes are not measured, so every value is 0L; contacts 3 and 7 give
        // {"3":0,"7":0}.
        HashMap idAndSizeMap = new HashMap();
        Cursor cursor = null;
        try {
            cursor = request.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id"}, null, null, "_id");
            // A null cursor or an empty contacts table leaves the map empty.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("_id");
                do {
                    String id = cursor.getString(columnIndex);
                    idAndSizeMap.put(id, 0L);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return idAndSizeMap;
    }

    @Override
    public final void exportData(SocketRequest request, SocketResponse response) throws IOException {
        try {
            HashMap outputHeaders = new HashMap();
            // Both buffers are reused across iterations and emptied at the top of each pass.
            ByteArrayOutputStream jsonOutStream = new ByteArrayOutputStream();
            ArrayList<String> ids = new ArrayList<>();
            while (true) {
                // Ends quietly once cancel has set the flag or the socket drops, checked before
                // each blocking header read.
                if (this.stopped || !request.socket.isConnected()) {
                    return;
                }
                ids.clear();
                jsonOutStream.reset();
                HashMap headers = request.readHeaders();
                // Each client header block names one contact in ResourceId; a "-11" Status ends
                // the export.
                if ("-11".equalsIgnoreCase((String) headers.get("Status"))) {
                    return;
                }
                ContactBackupWorker worker = new ContactBackupWorker(request.context);
                ids.add((String) headers.get("ResourceId"));
                worker.backup(ids, jsonOutStream);
                byte[] body = jsonOutStream.toByteArray();
                // An empty backup is answered with Status "-4" and no body, and the loop waits for
                // the next ID.
                if (body.length <= 0) {
                    outputHeaders.put("Status", "-4");
                    response.sendHeaders(outputHeaders);
                } else {
                    // The reply headers returned by sendBytes decide whether the client wants
                    // more.
                    HashMap headers2 = sendBytes(request, response, outputHeaders, body, body.length);
                    if ("-11".equalsIgnoreCase((String) headers2.get("Status"))) {
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void restoreData(SocketRequest request, String ids) {
        try {
            ContactRestoreWorker worker = new ContactRestoreWorker(request.context);
            worker.restore(ids);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ContactsHandler(int type) {
        super(type);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original Throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
