/*
 * Coroutine body that rebuilds the shared set SmsService.smsKeys from every row of the system SMS
 * provider, adding one string key per message. invoke creates a fresh instance for the given scope
 * and continuation and runs invokeSuspend directly. The whole query then runs in that one call,
 * with no suspension point.
 */
package app.transfer;

import android.content.Context;
import android.database.Cursor;
import android.provider.Telephony;

import com.motorola.lmsaappclient.service.SocketServices.Services.SmsService;
import com.motorola.lmsaappclient.LmsaApplication;

import java.util.HashSet;

import app.contact.Logger2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class InitSmsSetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        return new InitSmsSetTask(coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InitSmsSetTask task = (InitSmsSetTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit errorInfo = Unit.INSTANCE;
        task.invokeSuspend(errorInfo);
        return errorInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = LmsaApplication.instance;
        HashSet hashSet = SmsService.smsKeys;
        Logger2.log("initSmsSet start");
        HashSet hashSet2 = SmsService.smsKeys;
        // The set is cleared before the query, so keys of messages that were deleted do not
        // survive. If the query throws, the set is left empty.
        hashSet2.clear();
        Cursor query = null;
        try {
            // Sorting by _id fixes the order in which rows are read, but not what the set ends up
            // holding.
            query = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, null, null, null, "_id");
            if (query != null && query.moveToFirst()) {
                query.getColumnIndex("_id");
                int columnIndex2 = query.getColumnIndex("body");
                int columnIndex3 = query.getColumnIndex("date");
                int columnIndex4 = query.getColumnIndex("address");
                int columnIndex5 = query.getColumnIndex("type");
                do {
                    // A key is type, body, date and address joined with no separator. For example,
                    // type 1, body hi, date 1000 and address 555 give 1hi1000555. Rows with equal
                    // fields collapse into one entry, and a null column appears as the text null.
                    StringBuilder sb = new StringBuilder();
                    sb.append(query.getString(columnIndex5));
                    sb.append(query.getString(columnIndex2));
                    sb.append(query.getString(columnIndex3));
                    String string = query.getString(columnIndex4);
                    sb.append(string);
                    hashSet2.add(sb.toString());
                } while (query.moveToNext());
            }
        } finally {
            // Closing the cursor in finally releases it even when a column read throws partway
            // through.
            if (query != null) {
                query.close();
            }
        }
        Logger2.log("initSmsSet success");
        return Unit.INSTANCE;
    }

    public InitSmsSetTask(Continuation coroutineContinuation) {
        super(2, coroutineContinuation);
    }
}
