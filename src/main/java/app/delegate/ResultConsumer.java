/*
 * Takes a value as a ValueSink and, depending on kind, checks the value and the stored
 * EventDialogCallback before calling SystemUtil.assertMainThread; only the default kind returns
 * normally, and kinds 0 and 1 end by throwing.
 */
package app.delegate;

import app.contact.SystemUtil;
import app.lottie.EventDialogCallback;

import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;

import sink.ValueSink;

public final class ResultConsumer implements ValueSink {
    // Selects which of the merged consumers this instance acts as.
    public final int kind;
    public final EventDialogCallback source;

    public ResultConsumer(EventDialogCallback eventDialogCallback, int kind) {
        this.kind = kind;
        this.source = eventDialogCallback;
    }

    @Override // sink.ValueSink
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BackupUtils.checkIsNull(obj);
                EventDialogCallback eventDialogCallback = this.source;
                // getClass() only dereferences the callback, so a null source fails with
                // NullPointerException before the thread check.
                eventDialogCallback.getClass();
                SystemUtil.assertMainThread();
                throw null;
            case 1:
                BackupUtils.checkIsNull(obj);
                EventDialogCallback eventDialogCallback2 = this.source;
                eventDialogCallback2.getClass();
                SystemUtil.assertMainThread();
                throw null;
            default:
                // The cast makes any value that is not a LogUtil fail with ClassCastException; the
                // cast result is not used afterwards.
                LogUtil logUtil = (LogUtil) obj;
                EventDialogCallback eventDialogCallback3 = this.source;
                eventDialogCallback3.getClass();
                SystemUtil.assertMainThread();
                return;
        }
    }
}
