/*
 * Callback for TransferDataService whose kind picks the action. Kinds 0 and 1 forward an error
 * text to sendFileError. Any other kind adds a byte count to the service's total size.
 */
package app.host;

import com.motorola.lmsaappclient.wifiP2pTransfer.service.TransferDataService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransferErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final TransferDataService service;

    public TransferErrorHandler(TransferDataService service, int kind) {
        super(1);
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Unit invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        TransferDataService service = this.service;
        switch (kind) {
            case 0:
                String message = (String) p1;
                // Throws when the text is null, before anything is sent.
                Intrinsics.checkNotNullParameter(message, "errorLog");
                service.sendFileError(message);
                return unit;

            case 1:
                String message1 = (String) p1;
                Intrinsics.checkNotNullParameter(message1, "errorLog");
                service.sendFileError(message1);
                return unit;

            default:
                // p1 must be a Number here. For example, a total of 1000 and a delta of 24 leave a
                // total of 1024.
                int delta = ((Number) p1).intValue();
                service.setTotalSize(service.getTotalSize() + (long) delta);
                return unit;
        }
    }
}
