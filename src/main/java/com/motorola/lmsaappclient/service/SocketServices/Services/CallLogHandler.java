/*
 * Moves the device call log over a socket connection in both directions. For export, queryCount,
 * queryIds and queryData read rows from the CallLog provider, and encodeCursor turns one row into
 * UTF-8 JSON. For import, getIdAndSizeMap first stores a key for every existing entry in the
 * static callLogKeys map. restoreData (one JSON record) and importCallLogs (a JSON array) then
 * build the same key for each incoming record and insert only records whose key is absent. The map
 * must therefore be filled before either import path runs.
 */
package com.motorola.lmsaappclient.service.SocketServices.Services;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.CallLog.Calls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.CallLogBean;
import com.motorola.lmsaappclient.bean.ImportCallLogBean;

import callback.ImportCallback;
import app.contact.Logger2;
import app.delegate.CompositeDelegate;
import app.fileexport.FileImport;
import app.socket2.SocketRequest;
import app.util.DataUtils;
import app.connection2.TransferViewModel;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public final class CallLogHandler extends CursorDataService {
    /**
     * Shared by every instance. Each key is number, type, duration and date joined with no
     * separator. For example, number "5551234", type 1, duration 30 and date 1000 give
     * "55512341301000". The value "1" only marks that the key is present.
     */
    public static final TreeMap<String, String> callLogKeys = new TreeMap<>();
    public ImportCallback importCallback;

    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public Cursor queryData(SocketRequest socketRequest, HashMap params) {
        // Fetches the single row whose _id equals the ResourceId parameter; params must hold that
        // value as a String or the cast fails.
        return socketRequest.context.getApplicationContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"_id", Calls.NUMBER, Calls.DURATION, Calls.DATE, Calls.TYPE}, "_id = ?", new String[]{(String) params.get("ResourceId")}, "_id");
    }

    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public byte[] encodeCursor(SocketRequest socketRequest, Cursor cursor) {
        // Reads only the row the cursor already points at, so the caller moves the cursor. The
        // date column is turned into text by DataUtils.formatDate; the other columns are copied as
        // read.
        int columnIndex = cursor.getColumnIndex("_id");
        int columnIndex2 = cursor.getColumnIndex(Calls.NUMBER);
        int columnIndex3 = cursor.getColumnIndex(Calls.DURATION);
        int columnIndex4 = cursor.getColumnIndex(Calls.DATE);
        int columnIndex5 = cursor.getColumnIndex(Calls.TYPE);
        Gson gson = SocketRequest.GSON;
        int i = cursor.getInt(columnIndex);
        String date = DataUtils.formatDate(cursor.getLong(columnIndex4));
        String string = cursor.getString(columnIndex5);
        String string2 = cursor.getString(columnIndex2);
        String string3 = cursor.getString(columnIndex3);
        CallLogBean callLogBean = new CallLogBean();
        callLogBean.setId(i);
        callLogBean.setDate(date);
        callLogBean.setCallType(string);
        callLogBean.setContact(string2);
        callLogBean.setDuration(string3);
        String json = gson.toJson(callLogBean);
        Logger2.info("fileService", "Call log json:" + json);
        return json.getBytes(SocketRequest.UTF8);
    }

    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public Cursor queryCount(SocketRequest socketRequest) {
        // Asks the provider for the _count column to report how many call log rows exist.
        return socketRequest.context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"_count"}, null, null, "_id");
    }

    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public Cursor queryIds(SocketRequest socketRequest) {
        return socketRequest.context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"_id"}, null, null, "_id");
    }

    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public HashMap<String, Object> getIdAndSizeMap(SocketRequest socketRequest) {
        // Clearing first means keys of entries deleted since the previous call no longer block
        // those entries from being imported again.
        callLogKeys.clear();
        HashMap<String, Object> hashMap = new HashMap<>();
        // A null projection returns all columns. Every id is reported with size 0L, and each row's
        // duplicate-check key is stored in the same pass.
        Cursor query = socketRequest.context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, "_id");
        try {
            if (query != null && query.moveToFirst()) {
                int columnIndex = query.getColumnIndex("_id");
                int columnIndex2 = query.getColumnIndex(Calls.NUMBER);
                int columnIndex3 = query.getColumnIndex(Calls.TYPE);
                int columnIndex4 = query.getColumnIndex(Calls.DURATION);
                int columnIndex5 = query.getColumnIndex(Calls.DATE);
                do {
                    hashMap.put(query.getString(columnIndex), 0L);
                    // The key order number+type+duration+date must match the order used by
                    // restoreData and importCallLogs, or no incoming record would ever be
                    // recognised as already present.
                    callLogKeys.put(query.getString(columnIndex2) + query.getInt(columnIndex3) + query.getLong(columnIndex4) + query.getLong(columnIndex5), "1");
                } while (query.moveToNext());
            }
            return hashMap;
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    @Override // com.motorola.lmsaappclient.service.SocketServices.Services.DataServiceBase
    public void restoreData(SocketRequest socketRequest, String data) {
        Gson gson = SocketRequest.GSON;
        ContentResolver contentResolver = socketRequest.context.getContentResolver();

        ImportCallLogBean importCallLogBean = gson.fromJson(data, ImportCallLogBean.class);
        // Both patterns are passed to DataUtils.parseDate. The resulting epoch milliseconds go
        // into both the key and the DATE column.
        Date date = DataUtils.parseDate(importCallLogBean.getDate(), "yyyy/MM/dd HH:mm:ss SSS", "yyyy/MM/dd HH:mm:ss");
        String key = importCallLogBean.getContact() + importCallLogBean.getCallType() + importCallLogBean.getDuration() + date.getTime();
        Logger2.debug("CallLogService", "import===>" + key);
        // Type 4, which importCallLogs' log message calls voice mail, is never inserted. Any other
        // type is inserted only if getIdAndSizeMap did not see its key. Rows inserted here are not
        // added to callLogKeys.
        if (importCallLogBean.getCallType() != 4 && callLogKeys.get(key) == null) {
            Logger2.debug("CallLogService", "\u5bfc\u5165");
            ContentValues contentValues = new ContentValues();
            contentValues.put(Calls.NUMBER, importCallLogBean.getContact());
            contentValues.put(Calls.TYPE, Integer.valueOf(importCallLogBean.getCallType()));
            contentValues.put(Calls.DURATION, Integer.valueOf(importCallLogBean.getDuration()));
            contentValues.put(Calls.DATE, Long.valueOf(date.getTime()));
            contentResolver.insert(CallLog.Calls.CONTENT_URI, contentValues);
        }
    }

    /**
     * Bulk form of restoreData for a JSON array of records. It uses the application-wide content
     * resolver rather than the request's context.
     */
    public final void importCallLogs(String data) {
        Gson gson = new Gson();
        ContentResolver contentResolver = LmsaApplication.instance.getContentResolver();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ImportCallLogBean objects instead of plain maps.
        Type type = new TypeToken<List<? extends ImportCallLogBean>>() {
        }.getType();
        List list = (List) gson.fromJson(data, type);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImportCallLogBean importCallLogBean = (ImportCallLogBean) list.get(i);
            Date date = DataUtils.parseDate(importCallLogBean.getDate(), "yyyy/MM/dd HH:mm:ss SSS", "yyyy/MM/dd HH:mm:ss");
            String key = importCallLogBean.getContact() + importCallLogBean.getCallType() + importCallLogBean.getDuration() + date.getTime();
            if (importCallLogBean.getCallType() != 4) {
                Logger2.debug("CallLogService", "import===>" + key);
                if (callLogKeys.get(key) == null) {
                    Logger2.debug("CallLogService", "\u5bfc\u5165");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(Calls.NUMBER, importCallLogBean.getContact());
                    contentValues.put(Calls.TYPE, Integer.valueOf(importCallLogBean.getCallType()));
                    contentValues.put(Calls.DURATION, Integer.valueOf(importCallLogBean.getDuration()));
                    contentValues.put(Calls.DATE, Long.valueOf(date.getTime()));
                    contentResolver.insert(CallLog.Calls.CONTENT_URI, contentValues);
                }
            } else {
                Logger2.debug("CallLogService", "importedCallLogs: the type is voice mail , skip it");
            }
            // report progress every 80 records and after the last one
            if ((i + 1) % 80 == 0 || i == list.size() - 1) {
                // Stop requests are only checked at these checkpoints. With 200 records they fall
                // after indices 79, 159 and 199, so up to 80 more records can be processed after
                // FileImport.isStopped is set.
                if (FileImport.isStopped) {
                    return;
                }
                TransferViewModel transferSession = FileImport.transferSession;
                CompositeDelegate delegate = transferSession.wifiP2pBridge;
                // Progress is reported only when the transfer session has a wifiP2pBridge
                // delegate; status 3 is passed on as given.
                if (delegate != null) {
                    delegate.onTransferStatusChanged(3);
                }
            }
        }
    }

    public CallLogHandler(int i) {
        super(i);
    }
}
