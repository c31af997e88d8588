/*
 * Decodes one block of bytes received over USB as an encrypted command, passes it to the service's
 * message worker, and sends any reply back through the same service. create copies the service and
 * the block into a new instance bound to the given continuation. invoke builds that instance and
 * runs its body once; the body never suspends, so it finishes within that call.
 */
package app.host;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbHostService;

import java.io.ByteArrayInputStream;

import app.util.CommonUtils;

public final class UsbIncomingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] data;
    public final UsbHostService service;

    public UsbIncomingJob(UsbHostService usbHostService, Continuation coroutineContinuation, byte[] bArr) {
        super(2, coroutineContinuation);
        this.data = bArr;
        this.service = usbHostService;
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        return new UsbIncomingJob(this.service, coroutineContinuation, this.data);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UsbIncomingJob job = (UsbIncomingJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        byte[] bArr = this.data;
        // A null result means the block did not decode to a command, so the job ends without
        // sending anything.
        byte[] readEncryptedCommand = CommonUtils.readEncryptedCommand(new ByteArrayInputStream(bArr, 0, bArr.length), true);
        if (readEncryptedCommand != null) {
            UsbHostService usbHostService = this.service;
            byte[] handleRequest = usbHostService.messageWorker.handleRequest(new RequestContext(LmsaApplication.instance, null, null, true), readEncryptedCommand);
            // A null reply means the worker has nothing to return, so no frame is sent.
            if (handleRequest != null) {
                // The reply is framed by messageToBytesP2p before send, so the peer gets that
                // framing rather than the raw reply bytes.
                byte[] messageToBytesP2p = MessageFactory.messageToBytesP2p(handleRequest);
                Intrinsics.checkNotNullExpressionValue(messageToBytesP2p, "messageToBytesP2p(\n     \u2026                        )");
                usbHostService.send(messageToBytesP2p);
            }
        }
        return Unit.INSTANCE;
    }
}
