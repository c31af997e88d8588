/*
 * Reads and writes the device call log through the platform CallLog content provider, serving
 * per-item sync through the CursorSyncService hooks and bulk JSON export and import. loadIdMap
 * scans every call log row, returns an id map and refills the shared static existingKeys with one
 * key per row built from number, type, duration and date. importItem and importCallLogBatch build
 * the same key from incoming JSON and insert a row only when that key is absent. Duplicate
 * detection therefore depends on loadIdMap having run before an import. importCallLogBatch also
 * calls the listener given to setListener, so it needs one set beforehand.
 */
package com.motorola.lmsaappclient.service.SocketServices.Services;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CallLog;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.motorola.app.lmsalibrary.util.LogUtil;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.CallLogBean;
import com.motorola.lmsaappclient.bean.ImportCallLogBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.fileTransfer.FileImport;

import protocol.ServiceLogTags;
import protocol.ServiceRequest;
import protocol.ServiceResponse;
import util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CallLogService extends CursorSyncService {
    /**
     * Notified by importCallLogBatch after every 80th entry and after the final entry, unless the
     * import has been stopped.
     */
    private CallLogBatchListener listener;

    public void setListener(CallLogBatchListener listener) {
        this.listener = listener;
    }

    // Keys of call logs already on the device, used to skip duplicates on import
    private static Map existingKeys = new TreeMap();

    @Override
    protected Cursor queryItem(ServiceRequest serviceRequest, ServiceResponse serviceResponse, Map appServiceRequest) {
        // Looks up the single row whose _id equals the request's ResourceId, projecting only the
        // five columns buildItemData reads.
        Cursor htc = serviceRequest.getContext().getApplicationContext().getContentResolver().query(
                CallLog.Calls.CONTENT_URI, new String[]{"_id", "number", "duration", "date", "type"},
                    "_id = ?", new String[]{(String) appServiceRequest.get("ResourceId")}, "_id");
        return htc;
    }

    @Override
    protected byte[] buildItemData(ServiceRequest serviceRequest, ServiceResponse serviceResponse, Map appServiceRequest, Cursor item) {
        // Column indexes are resolved on each call because the cursor is passed in. The row
        // becomes a CallLogBean whose date goes through DateUtil.formatDate and whose type and
        // duration are read as strings, then its JSON is encoded in the request charset.
        int idColumn = item.getColumnIndex("_id");
        int phoneNumberColumnIndex = item.getColumnIndex("number");
        int durationColumnIndex = item.getColumnIndex("duration");
        int dateColumnIndex = item.getColumnIndex("date");
        int typeColumnIndex = item.getColumnIndex("type");
        Gson gson = serviceRequest.getGson();
        int id = item.getInt(idColumn);
        String date = DateUtil.formatDate(item.getLong(dateColumnIndex));
        String callType = item.getString(typeColumnIndex);
        String phoneNumer = item.getString(phoneNumberColumnIndex);
        String duration = item.getString(durationColumnIndex);
        CallLogBean callLog = new CallLogBean();
        callLog.setId(id);
        callLog.setDate(date);
        callLog.setCallType(callType);
        callLog.setContact(phoneNumer);
        callLog.setDuration(duration);
        String msgJson = gson.toJson(callLog);
        LogUtil.d(ServiceLogTags.TAG, "Call log json:" + msgJson);
        return msgJson.getBytes(serviceRequest.getCharset());
    }

    @Override
    protected Cursor queryCount(ServiceRequest serviceRequest, ServiceResponse serviceResponse, Map appServiceRequest) {
        // Projects the provider's _count column, so the cursor carries the row count rather than
        // row data.
        return serviceRequest.getContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"_count"}, null, null, "_id");
    }

    @Override
    protected Cursor queryIds(ServiceRequest serviceRequest, ServiceResponse serviceResponse, Map appServiceRequest) {
        // Returns every row id in ascending _id order.
        return serviceRequest.getContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"_id"}, null, null, "_id");
    }

    @Override
    protected Map loadIdMap(ServiceRequest serviceRequest, ServiceResponse serviceResponse) {
        // Clearing first means the keys reflect only rows present now, so imports compare against
        // the current log.
        existingKeys.clear();
        Map idList = new HashMap();
        Cursor htc = null;
        try{
            htc = serviceRequest.getContext().getContentResolver().query(CallLog.Calls.CONTENT_URI,
                null, null, null, "_id");
            if(htc != null && htc.moveToFirst()){
                int idColumn = htc.getColumnIndex("_id");
                int phoneNumberColumnIndex = htc.getColumnIndex("number");
                int typeColumnIndex = htc.getColumnIndex("type");
                int dateColumnIndex = htc.getColumnIndex("date");
                int durationColumnIndex = htc.getColumnIndex("duration");
                do{
                    // Each id maps to 0L, and only the key set is meaningful here.
                    idList.put(htc.getString(idColumn), Long.valueOf(0L));
                    // The key joins the four values with no separator. For example, number "123",
                    // type 2, duration 45 and date 1700 give "12324451700". The import paths build
                    // the same concatenation, with the date in epoch milliseconds.
                    String callLogContent="";
                    callLogContent += htc.getString(phoneNumberColumnIndex);
                    callLogContent += htc.getInt(typeColumnIndex);
                    callLogContent += htc.getLong(durationColumnIndex);
                    callLogContent += htc.getLong(dateColumnIndex);
                    existingKeys.put(callLogContent,"1");
                } while(htc.moveToNext());
            }
        }finally{
            // Closed in finally so the cursor is released even if reading a row throws.
            if(htc!=null){
                htc.close();
            }
        }
        return idList;
    }

    @Override
    protected String getIdColumn() {
        return "_id";
    }

    @Override
    protected void importItem(ServiceRequest serviceRequest, ServiceResponse serviceResponse, String param) {
        Gson gson = serviceRequest.getGson();
        ContentResolver conResolver = serviceRequest.getContext().getContentResolver();
        ImportCallLogBean callLog = gson.fromJson(param, ImportCallLogBean.class);
        // DateUtil gets two patterns, with and without milliseconds. getTime() then gives epoch
        // milliseconds, matching the provider's date column used in the keys.
        Date date = DateUtil.parseDate(callLog.getDate(),"yyyy/MM/dd HH:mm:ss SSS","yyyy/MM/dd HH:mm:ss");

        String str=callLog.getContact()+callLog.getCallType()+callLog.getDuration()+date.getTime();
        Log.e("CallLogService","import===>"+str);
        // The insert happens only for an unseen key. This path does not add the new key to
        // existingKeys, so it is only picked up on the next loadIdMap.
        if(existingKeys.get(str)==null){
            Log.e("CallLogService","导入");
            ContentValues contentValues = new ContentValues();
            contentValues.put("number", callLog.getContact());
            contentValues.put("type", Integer.valueOf(callLog.getCallType()));
            contentValues.put("duration", Integer.valueOf(callLog.getDuration()));
            contentValues.put("date", Long.valueOf(date.getTime()));
            conResolver.insert(CallLog.Calls.CONTENT_URI, contentValues );
        }
    }

    /**
     * Serialises every call log row into a JSON array of CallLogBean with the same fields as
     * buildItemData, using the application's content resolver rather than a request context.
     */
    public String exportCallLogs(){
        List callLogs = new ArrayList();
        Cursor htc = LmsaApplication.getInstance().getContentResolver().query(
                CallLog.Calls.CONTENT_URI, new String[]{"_id", "number", "duration", "date", "type"},
                    null, null, "_id");
        Gson gson = new Gson();
        // With an empty call log the loop is skipped and the result is "[]".
        if (htc.moveToFirst()) {
            int idColumn = htc.getColumnIndex("_id");
            int phoneNumberColumnIndex = htc.getColumnIndex("number");
            int durationColumnIndex = htc.getColumnIndex("duration");
            int dateColumnIndex = htc.getColumnIndex("date");
            int typeColumnIndex = htc.getColumnIndex("type");
            do {
                String date = DateUtil.formatDate(htc.getLong(dateColumnIndex));
                int id = htc.getInt(idColumn);
                String callType = htc.getString(typeColumnIndex);
                String phoneNumer = htc.getString(phoneNumberColumnIndex);
                String duration = htc.getString(durationColumnIndex);
                CallLogBean callLog = new CallLogBean();
                callLog.setId(id);
                callLog.setDate(date);
                callLog.setCallType(callType);
                callLog.setContact(phoneNumer);
                callLog.setDuration(duration);
                callLogs.add(callLog);
            } while (htc.moveToNext());
        }
        htc.close();
        Log.e("CallLogService","result "+gson.toJson(callLogs));
        return gson.toJson(callLogs);
    }

    public void importCallLogBatch(String param) {
        Gson gson = new Gson();
        ContentResolver conResolver = LmsaApplication.getInstance().getContentResolver();
        // The payload must be a JSON array of ImportCallLogBean entries. Each entry is parsed and
        // keyed exactly as in importItem.
        List<ImportCallLogBean> callLogs=gson.fromJson(param,new TypeToken<List<ImportCallLogBean>>() {
        }.getType());
        int num = 0;
        for(int i=0;i<callLogs.size();i++){
            ImportCallLogBean callLog = callLogs.get(i);
            Date date = DateUtil.parseDate(callLog.getDate(),"yyyy/MM/dd HH:mm:ss SSS","yyyy/MM/dd HH:mm:ss");
            String str=callLog.getContact()+callLog.getCallType()+callLog.getDuration()+date.getTime();
            // Entries with call type 4 are never inserted, but they still count toward progress
            // below.
            if (callLog.getCallType()==4){
                Log.e("CallLogService","importedCallLogs: the type is voice mail , skip it");
            }else{
                Log.e("CallLogService","import===>"+str);
                if(existingKeys.get(str)==null){
                    Log.e("CallLogService","导入");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("number", callLog.getContact());
                    contentValues.put("type", Integer.valueOf(callLog.getCallType()));
                    contentValues.put("duration", Integer.valueOf(callLog.getDuration()));
                    contentValues.put("date", Long.valueOf(date.getTime()));
                    conResolver.insert(CallLog.Calls.CONTENT_URI, contentValues );
                    // Recording the key after inserting means a repeated entry later in the same
                    // batch is skipped.
                    existingKeys.put(str,"1");
                }
            }
            // num counts every entry, skipped or inserted, so progress tracks position in the
            // list.
            num++;
            // Report progress every 80 entries and after the last one
            if (num%80==0||i==callLogs.size()-1){
                // The stop flag is checked only at report points, so after a stop request up to 79
                // more entries can be inserted before the method returns. For 200 entries, reports
                // fall at num 80, 160 and at i 199. If the stop flag is set at a report point, the
                // method returns without notifying the listener.
                if (FileImport.instance.isStopped()){
                    return;
                }
                listener.onBatchImported();
            }
        }
    }

    /**
     * Callback through which batch import signals that another block of entries has been
     * processed.
     */
    public interface CallLogBatchListener{
        void onBatchImported();
    }

}
