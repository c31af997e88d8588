package com.motorola.lmsaappclient.service.SocketServices.Services;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;

import callback.ImportCallback;
import kotlin.jvm.internal.Intrinsics;
import app.connection2.TransferViewModel;
import app.contact.Logger2;
import app.contact.SmsUtil;
import app.delegate.CompositeDelegate;
import app.fileexport.FileImport;
import kotlin.jvm.internal.Reflection;
import app.socket.SocketResponse;
import app.socket2.SocketRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.motorola.lmsaappclient.LmsaApplication;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * SMS over the socket: count, ids, one message as JSON, an id map, lookup by address, and import
 * that skips messages already on the device.
 */
public final class SmsService extends CursorDataService {
    /**
     * Static and shared by all instances. getIdAndSizeMap fills it, and both import paths read it,
     * so duplicates are only skipped once that map has been built.
     */
    public static final HashSet smsKeys;
    public ImportCallback progressListener;

    /**
     * Reused on every encodeCursor call, which overwrites the same five keys each time.
     */
    public final HashMap smsValues = new HashMap();

    static {
        Reflection.getOrCreateKotlinClass(SmsService.class);
        smsKeys = new HashSet<String>();
    }

    public SmsService() {
        super(0);
    }

    @Override
    public final Cursor queryCount(SocketRequest request) {
        ContentResolver contentResolver = request.context.getContentResolver();
        Uri sms = Telephony.Sms.CONTENT_URI;

        String[] projection = {Telephony.Sms._COUNT};
        String sortOrder = Telephony.Sms._ID;
        return contentResolver.query(sms, projection, null, null, sortOrder);

    }

    @Override
    public final Cursor queryIds(SocketRequest request) {
        ContentResolver contentResolver = request.context.getContentResolver();
        Uri sms = Telephony.Sms.CONTENT_URI;

        String[] projection = {Telephony.Sms._ID};
        String sortOrder = Telephony.Sms._ID;
        return contentResolver.query(sms, projection, null, null, sortOrder);
        
    }

    @Override
    public final Cursor queryData(SocketRequest request, HashMap params) {
        String resourceId = (String) params.get("ResourceId");
        ContentResolver contentResolver = request.context.getContentResolver();
        Uri uri = Telephony.Sms.CONTENT_URI;
        String[] projection = new String[]{Telephony.Sms._ID,
        		Telephony.Sms.ADDRESS,
        		Telephony.Sms.PERSON,
        		Telephony.Sms.DATE,
                Telephony.Sms.BODY,
                Telephony.Sms.TYPE};
        String selection = Telephony.Sms._ID + " = ?";
        String[] selectionArgs = new String[]{resourceId};
        return contentResolver.query(uri, projection, selection, selectionArgs, Telephony.Sms._ID);
    }

    @Override
    public final byte[] encodeCursor(SocketRequest request, Cursor cursor) {
    	// The JSON holds address, date, type, person and body, but not the id. PERSON is the
    	// contact name for the address, or the address itself when no name is found.
    	smsValues.put(Telephony.Sms.ADDRESS, cursor.getString(cursor.getColumnIndex(Telephony.Sms.ADDRESS)));
        smsValues.put(Telephony.Sms.DATE, cursor.getString(cursor.getColumnIndex(Telephony.Sms.DATE)));
        smsValues.put(Telephony.Sms.TYPE, cursor.getString(cursor.getColumnIndex(Telephony.Sms.TYPE)));
        String person = SmsUtil.getContactName(request.context, (String) smsValues.get(Telephony.Sms.ADDRESS));

        smsValues.put(Telephony.Sms.PERSON, person != null&&!person.isEmpty()
        		? person : (String) smsValues.get(Telephony.Sms.ADDRESS));
        String smsBody = cursor.getString(cursor.getColumnIndex(Telephony.Sms.BODY));
        smsValues.put(Telephony.Sms.BODY, smsBody != null ? smsBody : "");
        // 将 HashMap 对象转换为 JSON 字符串并输出为字节流
        return SocketRequest.GSON.toJson(smsValues).getBytes(SocketRequest.UTF8);
    }

    /**
     * Maps every SMS id to 0, since messages have no file size. It also rebuilds smsKeys from
     * every message on the device.
     */
    @Override
    public final HashMap getIdAndSizeMap(SocketRequest request) {
		smsKeys.clear();
        HashMap dataMap = new HashMap();
        Cursor cursor = null;
        try {
            // 获取内容解析器，查询短信数据
            ContentResolver contentResolver = request.context.getContentResolver();
            // 执行查询，获取所有短信
            cursor = contentResolver.query(
                    Telephony.Sms.CONTENT_URI,               // 内容 URI
                    null,                 // 查询的列（全部）
                    null,                   // 选择条件（无）
                    null,                   // 选择参数（无）
                    Telephony.Sms._ID                 // 排序（按 ID 升序）
            );

            if (cursor != null && cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndex(Telephony.Sms._ID);
                int bodyIndex = cursor.getColumnIndex(Telephony.Sms.BODY);
                int dateIndex = cursor.getColumnIndex(Telephony.Sms.DATE);
                int addressIndex = cursor.getColumnIndex(Telephony.Sms.ADDRESS);
                int typeIndex = cursor.getColumnIndex(Telephony.Sms.TYPE);
                do {
                    String[] columns =  cursor.getColumnNames();
                    String smsKey = cursor.getString(typeIndex);
                    // The key is type+body+date+address joined directly, e.g. "1", "hi",
                    // "1700000000000", "123" gives "1hi1700000000000123". A null part becomes
                    // "null". restoreData and importSms must build it in the same order, or no
                    // duplicate is ever found.
                    smsKey+=cursor.getString(bodyIndex)+cursor.getString(dateIndex)+cursor.getString(addressIndex);
                    smsKeys.add(smsKey);
                    String fileId = cursor.getString(idIndex);
                    long fileSize = 0;
                    dataMap.put(fileId, fileSize);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataMap;
    }

    @Override
    public final boolean dispatch(SocketRequest request, SocketResponse response, HashMap headers, String method)
            throws IOException, ParseException {
        boolean handled = super.dispatch(request, response, headers, method);
        if (handled) return true;
        // Returns the ids of messages whose address ends with each requested string. "%"+address
        // matches any prefix, so "5551234" also matches "+15551234". "%" and "_" inside an address
        // act as wildcards.
        if (method.equals("getIdListByAddress")) {
            HashMap responseHeaders = new HashMap();
            HashMap requestHeaders = request.readHeaders();
            String addressListString = (String) requestHeaders.get("addressList");
            Logger2.log("fileService", "Request address list:" + addressListString);
            // 使用 Gson 将 JSON 字符串转换为地址列表（List<String>）
            ArrayList<String> addressList = SocketRequest.GSON.fromJson(addressListString, new ArrayList<String>().getClass());
            // 用于存储查询到的 ID 列表
            ArrayList idList = new ArrayList();
            // 遍历每个地址，查询对应的 ID
            for (String address : addressList) {
                Cursor cursor = null;
                try {
                    // 获取内容解析器
                    ContentResolver contentResolver = request.context.getContentResolver();
                    // 构造查询条件（匹配地址）
                    String sortOrder = Telephony.Sms._ID;
                    String selection = Telephony.Sms.ADDRESS + " like ?";
                    // 执行查询
                    cursor = contentResolver.query(
                            Telephony.Sms.CONTENT_URI,               // 内容 URI
                            new String[]{sortOrder}, // 查询的列（只查询 ID）
                            selection,                   // 查询条件（匹配地址）
                            new String[]{"%" + address}, // 选择参数（地址后缀）
                            sortOrder                    //按照id顺序遍历数据库，无论读取多少，在未删除数据的情况下，顺序都是相同的
                    );

                    // 如果查询结果不为空，则将 ID 添加到结果列表中
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String id = cursor.getString(0); // SMS_ID 列的索引为 0
                            idList.add(id);
                            // This ends only the current address; the next address is still
                            // queried.
                            if (stopped || !request.socket.isConnected()) {
                                break;
                            }
                        } while (cursor.moveToNext());
                    }

                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            responseHeaders.put("Status", "-6");

            // 将查询到的 ID 列表转换为 JSON 字符串
            String responseJson = SocketRequest.GSON.toJson(idList);
            Logger2.log("fileService", "Response sms id list:" + responseJson);
            // The ids travel in the "idList" header, not in a body as in sendIdList.
            responseHeaders.put("idList", responseJson);
            response.sendHeaders(responseHeaders);

            return true;
        }
        Logger2.log("fileService","Do not find method:"+method);
        return false;
    }

    /**
     * Inserts one message from a JSON object of strings unless its key is already in smsKeys. Only
     * the listed Telephony.Sms columns are copied. Any exception, such as a non-numeric date, is
     * logged and the message is skipped.
     */
    @Override
    public final void restoreData(SocketRequest request, String importedJson) {
    	Gson gson = SocketRequest.GSON;
        ContentResolver contentResolver = request.context.getContentResolver();
        Type typeOfHashMap = new TypeToken<Map<String, String>>() {
        }.getType();
        ContentValues values = new ContentValues();
        try {
        	Map<String, String> contactData = gson.fromJson(importedJson, typeOfHashMap);
            String smsKey=contactData.get(Telephony.Sms.TYPE);
            smsKey=smsKey+contactData.get(Telephony.Sms.BODY);
            smsKey=smsKey+contactData.get(Telephony.Sms.DATE);
            smsKey=smsKey+contactData.get(Telephony.Sms.ADDRESS);
            if(!smsKeys.contains(smsKey)) {
                for (String key : contactData.keySet()) {

                    // DATE is stored as a long in epoch milliseconds, and a null value becomes the
                    // current time.
                    if (key.equalsIgnoreCase(Telephony.Sms.DATE)) {
                        String dataItem = contactData.get(key);
                        values.put(key, dataItem != null ? Long.parseLong(dataItem) : System.currentTimeMillis());
                        continue;
                    }
                    // DATE is listed here too but never reaches this test, because of the continue
                    // above.
                    if (key.equalsIgnoreCase(Telephony.Sms.ADDRESS) || key.equalsIgnoreCase(Telephony.Sms.BODY) ||
                            key.equalsIgnoreCase(Telephony.Sms.DATE) || key.equalsIgnoreCase(Telephony.Sms.READ) ||
                            key.equalsIgnoreCase(Telephony.Sms.SEEN) || key.equalsIgnoreCase(Telephony.Sms.STATUS) ||
                            key.equalsIgnoreCase(Telephony.Sms.LOCKED) || key.equalsIgnoreCase(Telephony.Sms.PERSON) ||
                            key.equalsIgnoreCase(Telephony.Sms.ERROR_CODE) || key.equalsIgnoreCase(Telephony.Sms.TYPE)) {
                        values.put(key, (String) contactData.get(key));
                    }
                }
                Logger2.debug("SmsService",values.toString());
                contentResolver.insert(Telephony.Sms.CONTENT_URI, values);
            }
        } catch (Exception e) {
			Logger2.debug("lmsa", e.toString());
		}
    }

    /**
     * Imports a JSON array of message objects, using the same duplicate key and column filter as
     * restoreData. Progress is reported after every 80th message and after the last, e.g. 200
     * messages report at 80, 160 and 200.
     */
    public final void importSms(String importedJson) {
    	Gson gson = new Gson();
        ContentResolver contentResolver = LmsaApplication.instance.getContentResolver();
        Type typeOfHashMap = new TypeToken<List<Map<String, String>>>() {
        }.getType();
        ContentValues values = new ContentValues();
        List<Map<String, String>> remoteSmsList = gson.fromJson(importedJson, typeOfHashMap);


        // Starts at entry, so the first report waits until at least 400 ms after the import began.
        long preTime = System.currentTimeMillis(); //for callback
        Map<String, String> contactData;
        String smsKey="";
        for (int j = 0; j < remoteSmsList.size(); j++) {
            contactData = remoteSmsList.get(j);
            values.clear();   // each message starts without the previous one's columns
            try {
            	smsKey=contactData.get(Telephony.Sms.TYPE);
                smsKey=smsKey+contactData.get(Telephony.Sms.BODY);
                smsKey=smsKey+contactData.get(Telephony.Sms.DATE);
                smsKey=smsKey+contactData.get(Telephony.Sms.ADDRESS);
                if(!smsKeys.contains(smsKey)) {
	                Logger2.info("import sms");

					for (String key : contactData.keySet()) {

						if (key.equalsIgnoreCase(Telephony.Sms.DATE)) {
							String dataItem = contactData.get(key);
							values.put(key, dataItem != null ? Long.parseLong(dataItem) : System.currentTimeMillis());
							continue;
						}
						if (key.equalsIgnoreCase(Telephony.Sms.ADDRESS) || key.equalsIgnoreCase(Telephony.Sms.BODY) ||
								key.equalsIgnoreCase(Telephony.Sms.DATE) || key.equalsIgnoreCase(Telephony.Sms.READ) ||
								key.equalsIgnoreCase(Telephony.Sms.SEEN) || key.equalsIgnoreCase(Telephony.Sms.STATUS) ||
								key.equalsIgnoreCase(Telephony.Sms.LOCKED) || key.equalsIgnoreCase(Telephony.Sms.PERSON) ||
								key.equalsIgnoreCase(Telephony.Sms.ERROR_CODE) || key.equalsIgnoreCase(Telephony.Sms.TYPE)) {
							values.put(key, (String)contactData.get(key));
						}
					}
                    Logger2.debug("SmsService",values.toString());
					Uri insertRet = contentResolver.insert(Telephony.Sms.CONTENT_URI, values);
					Logger2.info("import sms result " + insertRet);
                }
                else{
                    Logger2.info("sms already existed, continue .... ");
                }
            } catch (Exception e) {

                Logger2.debug("lmsa", e.toString());
            }

                //每 import 80 条或到最后一条时 callback 一次
                if ((j + 1) % 80 == 0 || j == remoteSmsList.size() - 1) {
				// The stop flag is checked only at report points, so up to 79 more messages can be
				// inserted after a stop.
				if (FileImport.isStopped){
					return;
				}
                //如果两次调用时间间隔小于400ms则一直等待
                while (System.currentTimeMillis() - preTime < 400) {
                }

                // getClass() throws NullPointerException when progressListener is null, so this
                // works as a null check.
                progressListener.getClass();
                Logger2.debug("FileImport", "sms import success ");
                TransferViewModel transferSession = FileImport.transferSession;
                Intrinsics.checkNotNull(transferSession);
                CompositeDelegate bridge = transferSession.wifiP2pBridge;
				if (bridge!=null){
					bridge.onTransferStatusChanged(3);
				}
				preTime = System.currentTimeMillis();

            }
        }
    }
}
