package com.motorola.lmsaappclient.messages.handlers;

import data.SmsDataManager;
import app.contact.Logger2;
import app.contact.SmsUtil;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.Telephony;
import android.text.TextUtils;

import com.motorola.lmsaappclient.bean.KeyValueBean;
import com.motorola.lmsaappclient.bean.SMSBean;
import com.motorola.lmsaappclient.bean.SmsInfo;
import com.motorola.lmsaappclient.bean.SmsInfoBean;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.messages.MessageActionNames;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSMessages {
    /**
     * Package of the SMS app that was default before this app asked for the role. SmsAppletIsReady
     * sets it and ResetSmsAppSetting reads it and sets it back to "". While empty, reset calls
     * resetDefaultSmsApp instead of requesting a named package.
     */
    private String smsPrevDefaultPackageName = "";

    /**
     * Deletes messages by row id; each request parameter is one _id value.
     */
    @MessageActionNames({"deleteSms"})
    public class DeleteSmsMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        public DeleteSmsMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> request) {
            SmsDataManager.getInstance();
            Context appContext = context.getApplicationContext();
            List<String> params = request.getParams();
            request.getSequence();
            List<KeyValueBean> beanList = new ArrayList();
            if (!(params == null || params.size() == 0)) {
                int responseCount = 0;
                for (String id : params) {
                    try {
                        // The id goes in as a bind argument for "_id = ?", not as part of the SQL
                        // text.
                        appContext.getContentResolver().delete(Uri.parse("content://sms/"), "_id = ?", new String[]{id});
                        responseCount++;
                    } catch (SQLiteException ex) {
                        Logger2.error("SQLiteException", ex.getMessage());
                    }
                }
                KeyValueBean kvb = new KeyValueBean();
                kvb.setKey("requiredCount");
                kvb.setValue("" + params.size());
                beanList.add(kvb);
                kvb = new KeyValueBean();
                kvb.setKey("responseCount");
                kvb.setValue("" + responseCount);
                beanList.add(kvb);
                kvb = new KeyValueBean();
                kvb.setKey("actionStatus");
                // actionStatus is "true" whenever params is non-empty, even if every delete threw,
                // so only the two counts show how many deletes failed.
                kvb.setValue(String.valueOf(true));
                beanList.add(kvb);
            }
            return MessageFactory.createResponseMessage(request, beanList);
        }
    }

    @MessageActionNames({"deleteSmsByAddress"})
    public class DeleteSmsByAddressMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        public DeleteSmsByAddressMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> request) {
            boolean delResult;
            SmsDataManager.getInstance();
            Context appContext = context.getApplicationContext();
            List<String> params = request.getParams();
            request.getSequence();
            List<KeyValueBean> beanList = new ArrayList();
            if (params == null || params.size() == 0) {
                KeyValueBean kvb = new KeyValueBean();
                kvb.setKey("actionStatus");
                kvb.setValue(String.valueOf(false));
                beanList.add(kvb);
            } else {
                // Starts true; only the catch block below sets it to false.
                delResult = true;
                Uri uri = Uri.parse("content://sms/");
                String[] projection = new String[]{"_id"};
                ContentResolver resolver = appContext.getContentResolver();
                List<String> smsIds = new ArrayList();
                for (String strAddress : params) {
                    Cursor cursor = null;
                    try {
                        // Only the _id column is fetched, and the address is bound to "address =
                        // ?" as an exact match.
                        cursor = resolver.query(uri, projection, "address = ?", new String[]{strAddress}, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                smsIds.add(cursor.getString(0));
                            } while (cursor.moveToNext());
                        }
                    } catch (Exception ex) {
                        Logger2.error("Exception", "delete sms by address throw exception:" + ex.getMessage());
                        delResult = false;
                        break;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    for (String idString : smsIds) {
                        String[] strArr = new String[1];
                        strArr[0] = idString;
                        Uri deleteUri = ContentUris.withAppendedId(uri, Long.parseLong(idString));
                        resolver.delete(deleteUri, "_id = ?", strArr);
                    }
                }
                KeyValueBean kvb = new KeyValueBean();
                kvb.setKey("actionStatus");
                kvb.setValue(String.valueOf(delResult));
                beanList.add(kvb);
            }
            return MessageFactory.createResponseMessage(request, beanList);
        }
    }

    @MessageActionNames({"getSmsInfoEx"})
    public class GetSmsInfoExMessageHandler extends MessageHandlerAbstract<String, SmsInfo, Message<String>, Message<SmsInfo>> {
        public GetSmsInfoExMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<SmsInfo> doProcess(RequestContext context, Message<String> request) {
            SmsDataManager.getInstance();
            Context appContext = context.getApplicationContext();
            request.getSequence();
            Logger2.error("lmsa", "getSmsInfoEx:getCurrentTime1:" + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            SmsInfo smsInfo = new SmsInfo();
            List<SmsInfoBean> smsInfoList = new ArrayList();
            int totalCount = 0;
            try {
                Uri uri = Uri.parse("content://sms/");
                // The map finds the bean for an address already seen. The list holds the same bean
                // objects, so counts updated through the map appear in the returned list.
                Map<String, SmsInfoBean> contacts = new HashMap();
                Cursor cur = appContext.getContentResolver().query(uri, new String[]{"address", "date"}, null, null, null);
                String strAddress;
                int index_Address;
                int index_Date;
                if (cur != null && cur.moveToFirst()) {
                    try {
                        index_Address = cur.getColumnIndex("address");
                        index_Date = cur.getColumnIndex("date");
                        // The total is taken before the loop, so an SQLiteException partway
                        // through still reports the full count with only part of the contact list.
                        totalCount = cur.getCount();
                        do {
                            strAddress = cur.getString(index_Address);
                            Logger2.debug("j", "getFilterContactList strAddress=" + strAddress);
                            SmsInfoBean smsInfoBean = (SmsInfoBean) contacts.get(strAddress);
                            if (smsInfoBean == null) {
                                smsInfoBean = new SmsInfoBean();
                                // Because of the map, the contact lookup runs once per distinct
                                // address, not once per message. A null or empty name falls back
                                // to the address.
                                String person = SmsUtil.getContactName(appContext, strAddress);
                                if (person == null || person.isEmpty()) {
                                    person = strAddress;
                                }
                                smsInfoBean.setPerson(person);
                                smsInfoList.add(smsInfoBean);
                                smsInfoBean.setAddress(strAddress);
                                contacts.put(strAddress, smsInfoBean);
                            }
                            smsInfoBean.setTotal(smsInfoBean.getTotal() + 1);
                            long date = cur.getLong(index_Date);
                            // Keeps the largest date seen for the address, compared against the
                            // bean's initial getLatest value for its first row.
                            if (date > smsInfoBean.getLatest()) {
                                smsInfoBean.setLatest(date);
                            }
                        } while (cur.moveToNext());
                    } finally {
                        if (!cur.isClosed()) {
                            cur.close();
                        }
                    }
                } else if (cur != null) {
                    cur.close();
                }
                // Only the lookup map is cleared; the beans stay in smsInfoList for the response.
                contacts.clear();
            } catch (SQLiteException ex) {
                Logger2.error("SQLiteException", ex.getMessage());
            }
            smsInfo.setTotal(totalCount);
            smsInfo.setContacts(smsInfoList);
            List<SmsInfo> smsInfoResp = new ArrayList();
            smsInfoResp.add(smsInfo);
            return MessageFactory.createResponseMessage(request, smsInfoResp);
        }
    }

    @MessageActionNames({"getSmsCount"})
    public class GetSmsCountMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        public GetSmsCountMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> request) {
            SmsDataManager.getInstance();
            Context appContext = context.getApplicationContext();
            request.getSequence();
            return MessageFactory.createResponseMessage(request, new KeyValueBean[]{new KeyValueBean("count", String.valueOf(SmsUtil.getSmsCount(appContext)))});
        }
    }

    @MessageActionNames({"getSmsByAddressEx"})
    public class GetSmsByAddressExMessageHandler extends MessageHandlerAbstract<String, SMSBean, Message<String>, Message<SMSBean>> {
        public GetSmsByAddressExMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<SMSBean> doProcess(RequestContext context, Message<String> request) {
            SmsDataManager.getInstance();
            Context appContext = context.getApplicationContext();
            List<String> params = request.getParams();
            int pageIndex = Integer.parseInt((String) params.get(0));
            int pageSize = Integer.parseInt((String) params.get(1));
            String sortParam = (String) params.get(2);
            // Only "desc", after trimming and ignoring case, gives descending order. Example: "
            // DESC " gives desc, while null or "up" gives asc.
            String sort = (sortParam != null && "desc".equalsIgnoreCase(sortParam.trim())) ? "desc" : "asc";
            List<String> strAddressList = new ArrayList();
            for (int i = 3; i < params.size(); i++) {
                strAddressList.add((String) params.get(i));
            }
            List<SMSBean> smsBeanList = new ArrayList();
            // Holds the SmsUtil class monitor for the query and the row loop, so this runs one at
            // a time with any other code locking that monitor.
            synchronized (SmsUtil.class) {
                try {
                    String sql;
                    Uri uri = Uri.parse("content://sms/");
                    StringBuilder addressList = new StringBuilder();
                    // Builds one "address = ?" clause per address joined by " or ", matching the
                    // bind-argument array. Example: two addresses give "address = ? or address =
                    // ?". With no addresses the selection is an empty string.
                    for (int j = 0; j < strAddressList.size(); j++) {
                        if (j != 0) {
                            addressList.append(" or ");
                        }
                        addressList.append("address");
                        addressList.append(" = ?");
                    }
                    // Sort order with a SQL limit appended. Example: pageIndex 2, pageSize 20,
                    // desc gives "date desc,_id desc limit 40,20", the rows 41 to 60. Sorting on
                    // _id as well fixes the order of messages with equal dates, which keeps page
                    // borders stable.
                    sql = String.format("%s %s,%s %s limit %d,%d", "date", sort, "_id", sort, pageIndex * pageSize, pageSize);
                    Cursor cur = appContext.getContentResolver().query(uri, new String[]{"_id", "address", "person", "date", "body", "type"}, addressList.toString(), strAddressList.toArray(new String[0]), sql);
                    String str;
                    if (cur != null && cur.moveToFirst()) {
                        try {
                            int index_Body = cur.getColumnIndex("body");
                            // Column indices are resolved once here, before the loop, rather than
                            // for every row.
                            HashMap<String, Integer> indexMap = new HashMap();
                            indexMap.put("_id", Integer.valueOf(cur.getColumnIndex("_id")));
                            indexMap.put("date", Integer.valueOf(cur.getColumnIndex("date")));
                            indexMap.put("type", Integer.valueOf(cur.getColumnIndex("type")));
                            indexMap.put("address", Integer.valueOf(cur.getColumnIndex("address")));
                            int index__id = ((Integer) indexMap.get("_id")).intValue();
                            int index_Date = ((Integer) indexMap.get("date")).intValue();
                            int index_Type = ((Integer) indexMap.get("type")).intValue();
                            int index_Address = ((Integer) indexMap.get("address")).intValue();
                            do {
                                SMSBean smsBean = new SMSBean();
                                smsBean.set_id(cur.getString(index__id));
                                smsBean.setDate(cur.getString(index_Date));
                                smsBean.setType(cur.getString(index_Type));
                                String address = cur.getString(index_Address);
                                smsBean.setAddress(address);
                                // Unlike the summary handler, the contact lookup runs for every
                                // row, including repeated addresses.
                                String person = SmsUtil.getContactName(appContext, address);
                                if (person == null || person.isEmpty()) {
                                    person = address;
                                }
                                smsBean.setPerson(person);
                                str = cur.getString(index_Body);
                                // A null body is sent as ""; any other body is passed through
                                // Logger2.encodeText before it goes into the bean.
                                if (str == null) {
                                    str = "";
                                } else {
                                    str = Logger2.encodeText(str);
                                }
                                smsBean.setBody(str);
                                smsBeanList.add(smsBean);
                            } while (cur.moveToNext());
                        } finally {
                            cur.close();
                        }
                    } else if (cur != null) {
                        cur.close();
                    }
                } catch (SQLiteException ex) {
                    Logger2.error("SQLiteException", "get sms list by address throw exception:" + ex.getMessage());
                }
            }
            return MessageFactory.createResponseMessage(request, smsBeanList);
        }
    }

    @MessageActionNames({"getSmsContactList"})
    public class GetSmsContactListMessageHandler extends MessageHandlerAbstract<String, SMSBean, Message<String>, Message<SMSBean>> {
        public GetSmsContactListMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<SMSBean> doProcess(RequestContext context, Message<String> request) {
            SmsDataManager.getInstance();
            Context appContext = context.getApplicationContext();
            request.getSequence();
            List<SMSBean> smsBeanList = new ArrayList();
            Cursor cur;
            SMSBean smsBean;
            try {
                String strAddress;
                cur = appContext.getContentResolver().query(Uri.parse("content://sms/"), new String[]{"address", "person"}, null, null, "date desc");
                if (cur != null) {
                    try {
                    int i;
                    Logger2.debug("j", "cur.getCount()=" + cur.getCount());
                    // Logs the row count and every column name of the cursor, for diagnostics
                    // only.
                    for (i = 0; i < cur.getColumnCount(); i++) {
                        Logger2.debug("j", "name:" + cur.getColumnName(i));
                    }
                    if (cur.moveToFirst()) {
                        String person;
                        int index_Address = cur.getColumnIndex("address");
                        Logger2.debug("j", "getAllSmsContactList index_Address=" + index_Address + ",index_Person=" + cur.getColumnIndex("person"));
                        do {
                            strAddress = cur.getString(index_Address);
                            Logger2.debug("j", "getAllSmsContactList strAddress=" + strAddress);
                            smsBean = new SMSBean();
                            smsBean.setAddress(strAddress);
                            person = SmsUtil.getContactName(appContext, strAddress);
                            Logger2.debug("j", "getAllSmsContactList person=" + person);
                            // Only a null name falls back to the address. An empty name is used as
                            // is, unlike the other handlers, which also treat an empty name as
                            // missing.
                            if (person != null) {
                                strAddress = person;
                            }
                            smsBean.setPerson(strAddress);
                            smsBeanList.add(smsBean);
                        } while (cur.moveToNext());
                        Logger2.debug("j", "SMS contact size: " + smsBeanList.size());
                    }
                    } finally {
                        if (!cur.isClosed()) {
                            cur.close();
                        }
                    }
                }
            } catch (SQLiteException ex) {
                Logger2.error("SQLiteException", ex.getMessage());
            }
            return MessageFactory.createResponseMessage(request, smsBeanList);
        }
    }

    @MessageActionNames({"SendSms"})
    public class SendSmsMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        public SendSmsMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> request) {
            List<String> params = request.getParams();
            String smsContent = (String) BackupUtils.getFromEnd(params, 1);
            // Receivers are only logged; no message is sent.
            for (String receiver : params.subList(0, params.size() - 1)) {
                Logger2.debug("lmsa", "sendSms receiver:" + receiver);
            }
            return MessageFactory.createResponseMessage(request, new KeyValueBean[]{new KeyValueBean("actionStatus", String.valueOf(true))});
        }
    }

    @MessageActionNames({"resetSmsAppSetting"})
    public class ResetSmsAppSettingMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        public ResetSmsAppSettingMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> request) {
            boolean resetResult = SmsUtil.isDefaultSmsApp(context.getApplicationContext());
            if (resetResult) {
                String currentPreSmsApp = SMSMessages.this.smsPrevDefaultPackageName;
                Context appContext = context.getApplicationContext();
                // Package names are compared ignoring case.
                if (TextUtils.isEmpty(currentPreSmsApp) || appContext.getPackageName().equalsIgnoreCase(SMSMessages.this.smsPrevDefaultPackageName)) {
                    SmsUtil.resetDefaultSmsApp(appContext);
                } else {
                    SmsUtil.requestDefaultSmsApp(appContext, SMSMessages.this.smsPrevDefaultPackageName);
                }
            }
            // Cleared even when this app was not default, so a stale value cannot carry into a
            // later reset.
            SMSMessages.this.smsPrevDefaultPackageName = "";
            return MessageFactory.createResponseMessage(request, new KeyValueBean[]{new KeyValueBean("actionStatus", String.valueOf(resetResult))});
        }
    }

    @MessageActionNames({"smsAppletIsReady"})
    public class SmsAppletIsReadyMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        public SmsAppletIsReadyMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> request) {
            boolean resetResult = SmsUtil.isDefaultSmsApp(context.getApplicationContext());
            if (!resetResult) {
                // Recorded before the request, since once the role moves to this app
                // getDefaultSmsPackage would name this app. Each call made while this app is not
                // default overwrites the value.
                SMSMessages.this.smsPrevDefaultPackageName = Telephony.Sms.getDefaultSmsPackage(context.getApplicationContext());
                SmsUtil.requestDefaultSmsApp(context.getApplicationContext(), context.getApplicationContext().getPackageName());
            }
            return MessageFactory.createResponseMessage(request, new KeyValueBean[]{new KeyValueBean("actionStatus", String.valueOf(resetResult))});
        }
    }

    @MessageActionNames({"isMessengerAppExisted"})
    public class IsMessengerAppExistedMessageHandler extends MessageHandlerAbstract<String, KeyValueBean, Message<String>, Message<KeyValueBean>> {
        public IsMessengerAppExistedMessageHandler(String action) {
            super(action);
        }

        @Override
        public Message<KeyValueBean> doProcess(RequestContext context, Message<String> request) {
            boolean isMessengerAppExisted;
            // A null or empty default package gives false; any other name gives true.
            if (TextUtils.isEmpty(Telephony.Sms.getDefaultSmsPackage(context.getApplicationContext()))) {
                isMessengerAppExisted = false;
            } else {
                isMessengerAppExisted = true;
            }
            return MessageFactory.createResponseMessage(request, new KeyValueBean[]{new KeyValueBean("actionStatus", String.valueOf(isMessengerAppExisted))});
        }
    }
}
