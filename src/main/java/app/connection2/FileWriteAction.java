/*
 * Reads device call log, contact or SMS data, serialises it to JSON and writes it as UTF-8 bytes
 * to the given file; kind selects which data set. Each branch queries the application's content
 * resolver and builds the whole list in memory. It then converts the list with Gson and writes it
 * in one call, closing the cursor and the stream in finally blocks. The coroutine scope is checked
 * with ensureActive before reading and again before writing, so a cancelled job ends with
 * CancellationException instead of writing the file. Any throwable, checked or not, reaches the
 * caller of invoke unwrapped.
 */
package app.connection2;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;

import com.google.gson.Gson;
import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.CallLogBean;
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.ContactBackupWorker;
import com.motorola.lmsaappclient.service.SocketServices.Services.SmsService;

import app.contact.Logger2;
import app.contact.SmsUtil;
import app.util.DataUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * A zero-argument function object. invoke returns Unit on success; the collected data ends up only
 * in the file.
 */
public final class FileWriteAction extends Lambda implements Function0 {
    // 0: call log, 1: contacts, 2: SMS
    public final int kind;
    public final File file;
    public final CoroutineScope scope;

    public FileWriteAction(File file, CoroutineScope coroutineScope, int i) {
        super(0);
        this.kind = i;
        this.file = file;
        this.scope = coroutineScope;
    }

    /**
     * Shorthand constructor that fixes kind to 2, which takes the SMS branch in invoke.
     */
    public FileWriteAction(CoroutineScope coroutineScope, File file) {
        super(0);
        this.kind = 2;
        this.scope = coroutineScope;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Opening the stream creates or truncates the file before any data is read, so
                    // a failure during the query leaves the file empty.
                    FileOutputStream fileOutputStream = new FileOutputStream(this.file);
                    try {
                    CoroutineScope coroutineScope = this.scope;
                    CoroutineScopeKt.ensureActive(coroutineScope);
                    ArrayList callLogs = new ArrayList();
                    Gson gson = new Gson();
                    // Rows are sorted by _id ascending, so the JSON array follows the provider's
                    // id order.
                    Cursor query = LmsaApplication.instance.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"_id", "number", "duration", "date", "type"}, null, null, "_id");
                    try {
                    if (query.moveToFirst()) {
                        // Column indices are looked up once before the loop, because the fixed
                        // projection keeps them the same for every row.
                        int columnIndex = query.getColumnIndex("_id");
                        int columnIndex2 = query.getColumnIndex("number");
                        int columnIndex3 = query.getColumnIndex("duration");
                        int columnIndex4 = query.getColumnIndex("date");
                        int columnIndex5 = query.getColumnIndex("type");
                        do {
                            CallLogBean callLogBean = new CallLogBean();
                            callLogBean.setId(query.getInt(columnIndex));
                            // Only the date is converted, into a formatted string; type, number
                            // and duration are copied as the raw strings the provider returns.
                            callLogBean.setDate(DataUtils.formatDate(query.getLong(columnIndex4)));
                            callLogBean.setCallType(query.getString(columnIndex5));
                            callLogBean.setContact(query.getString(columnIndex2));
                            callLogBean.setDuration(query.getString(columnIndex3));
                            callLogs.add(callLogBean);
                        } while (query.moveToNext());
                    }
                    } finally {
                        query.close();
                    }
                    Logger2.log("CallLogService", "result " + gson.toJson(callLogs));
                    String json = gson.toJson(callLogs);
                    CoroutineScopeKt.ensureActive(coroutineScope);
                    Charset charset = Charsets.UTF_8;
                    // The explicit UTF-8 charset keeps the bytes independent of the platform's
                    // default charset.
                    byte[] bytes = json.getBytes(charset);
                    fileOutputStream.write(bytes);
                    } finally {
                        fileOutputStream.close();
                    }
                    return Unit.INSTANCE;
                case 1:
                    FileOutputStream fileOutputStream2 = new FileOutputStream(this.file);
                    try {
                    CoroutineScope coroutineScope2 = this.scope;
                    CoroutineScopeKt.ensureActive(coroutineScope2);
                    Context context = LmsaApplication.instance;
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger2.log("ContactService", "\u8bfb\u53d6\u5f00\u59cb" + currentTimeMillis);
                    ArrayList arrayList = new ArrayList();
                    // Contact ids are grouped into batches of at most 80. The first empty batch is
                    // added before the loop, so index 0 exists as soon as the first id arrives.
                    arrayList.add(new ArrayList());
                    ArrayList arrayList2 = new ArrayList();
                    Cursor query2 = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id"}, null, null, "_id");
                    try {
                    // A null cursor is accepted here and yields no ids. In that case a single
                    // empty batch is still passed to backup below.
                    if (query2 != null && query2.moveToFirst()) {
                        int columnIndex6 = query2.getColumnIndex("_id");
                        int i = 0;
                        do {
                            // A new batch starts when the current one already holds 80 ids; for
                            // example, 170 ids give batches of 80, 80 and 10.
                            if (((List) arrayList.get(i)).size() == 80) {
                                arrayList.add(new ArrayList());
                                i++;
                            }
                            ((List) arrayList.get(i)).add(query2.getString(columnIndex6));
                        } while (query2.moveToNext());
                    }
                    } finally {
                        if (query2 != null) {
                            query2.close();
                        }
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    Logger2.log("ContactService", "cursor" + (currentTimeMillis2 - currentTimeMillis));
                    ContactBackupWorker contactBackupWorker = new ContactBackupWorker(context);
                    // Each batch is backed up on its own. A batch whose backup throws is logged
                    // with its full stack trace and skipped, so one bad batch does not stop the
                    // rest.
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        try {
                            arrayList2.add(contactBackupWorker.backup((List) arrayList.get(i2)));
                        } catch (Exception e) {
                            StringWriter stringWriter = new StringWriter();
                            PrintWriter printWriter = new PrintWriter(stringWriter);
                            e.printStackTrace(printWriter);
                            String stringWriter2 = stringWriter.toString();
                            printWriter.close();
                            stringWriter.close();
                            Logger2.log("ContactService", "backup Contact error" + stringWriter2);
                        }
                    }
                    Logger2.log("ContactService", "\u8bfb\u53d6\u5b8c\u6210" + (System.currentTimeMillis() - currentTimeMillis2));
                    // The JSON array has one element per batch that backed up without throwing, in
                    // batch order.
                    String json2 = new Gson().toJson(arrayList2);
                    CoroutineScopeKt.ensureActive(coroutineScope2);
                    Charset charset2 = Charsets.UTF_8;
                    byte[] bytes2 = json2.getBytes(charset2);
                    fileOutputStream2.write(bytes2);
                    } finally {
                        fileOutputStream2.close();
                    }
                    return Unit.INSTANCE;
                default:
                    CoroutineScope coroutineScope3 = this.scope;
                    CoroutineScopeKt.ensureActive(coroutineScope3);
                    File file = this.file;
                    // Unlike the other branches, the scope is checked before the file is opened,
                    // so a job cancelled beforehand leaves any existing file untouched.
                    FileOutputStream fileOutputStream3 = new FileOutputStream(file);
                    try {
                    new SmsService();
                    ArrayList messages = new ArrayList();
                    Gson gson2 = new Gson();
                    Cursor query3 = LmsaApplication.instance.getContentResolver().query(Telephony.Sms.CONTENT_URI, new String[]{"_id", "address", "person", "date", "body", "type"}, null, null, "_id");
                    try {
                    if (query3.moveToFirst()) {
                        do {
                            HashMap hashMap = new HashMap();
                            hashMap.put("address", query3.getString(query3.getColumnIndex("address")));
                            hashMap.put("date", query3.getString(query3.getColumnIndex("date")));
                            hashMap.put("type", query3.getString(query3.getColumnIndex("type")));
                            // The person value is resolved from the address. A null or empty
                            // contact name falls back to the address itself, so an unknown number
                            // appears as its own person.
                            String contactName = SmsUtil.getContactName(LmsaApplication.instance, (String) hashMap.get("address"));
                            if (contactName == null) {
                                contactName = "";
                            }
                            if (contactName.isEmpty()) {
                                contactName = (String) hashMap.get("address");
                            }
                            hashMap.put("person", contactName);
                            String string = query3.getString(query3.getColumnIndex("body"));
                            // A null body becomes an empty string, so every map has a body entry;
                            // address, date and type are stored exactly as read and may be null.
                            hashMap.put("body", string != null ? string : "");
                            messages.add(hashMap);
                        } while (query3.moveToNext());
                    }
                    } finally {
                        query3.close();
                    }
                    String json3 = gson2.toJson(messages);
                    CoroutineScopeKt.ensureActive(coroutineScope3);
                    Charset charset3 = Charsets.UTF_8;
                    byte[] bytes3 = json3.getBytes(charset3);
                    fileOutputStream3.write(bytes3);
                    // This second check after the write turns a cancellation that arrived during
                    // the write into an exception, even though the file is already complete.
                    CoroutineScopeKt.ensureActive(coroutineScope3);
                    } finally {
                        fileOutputStream3.close();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, such as CancellationException or IOException,
            // without wrapping it, so invoke needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so any Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
