package app.host;

import com.motorola.lmsaappclient.wifiP2pTransfer.service.TransferDataService;

public final class TransferErrorHandler extends v3.i implements u3.l_2 {
    public final int kind;
    public final TransferDataService service;

    public TransferErrorHandler(TransferDataService service, int kind) {
        super(1);
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object g(Object p1) {
        j3.s_2 unit = j3.s_2.a;
        TransferDataService service = this.service;
        // Kinds 0 and 1 both forward the error text to sendFileError. Every other kind treats p1
        // as a size delta.
        switch (kind) {
            case 0:
                String message = (String) p1;
                v3.h_2.e(message, "errorLog");
                int TOTAL = TransferDataService.DEFAULT_FLAGS;
                service.sendFileError(message);
                return unit;

            case 1:
                String message1 = (String) p1;
                v3.h_2.e(message1, "errorLog");
                int count = TransferDataService.DEFAULT_FLAGS;
                service.sendFileError(message1);
                return unit;

            default:
                int delta = ((Number) p1).intValue();
                // The int delta is widened before adding, so totalSize can grow past the int
                // range.
                service.totalSize += (long) delta;
                return unit;
        }
    }
}
