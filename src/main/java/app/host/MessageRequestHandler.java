/*
 * Handles one request that arrived at UsbAccessoryService, run as a coroutine body. It reads a
 * command from the first length bytes of buffer with CommonUtils.readEncryptedCommand and hands it
 * to the service's MessageWorker. Any reply is framed with MessageFactory.messageToBytesP2p and
 * sent back through the service. create and invoke follow the kotlin SuspendLambda pattern,
 * building a fresh instance with the same buffer, length and service for each launch.
 */
package app.host;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.util.CommonUtils;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.MessageWorker;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbAccessoryService;

import java.io.ByteArrayInputStream;

public final class MessageRequestHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The constructor keeps the caller's array reference, and only bytes 0 to length - 1 are read.
     */
    public final byte[] buffer;

    public final int length;
    public final UsbAccessoryService service;

    public MessageRequestHandler(byte[] buffer, int length, UsbAccessoryService usbAccessoryService,
            Continuation continuation) {
        super(2, continuation);
        this.buffer = buffer;
        this.length = length;
        this.service = usbAccessoryService;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int i = this.length;
        UsbAccessoryService usbAccessoryService = this.service;
        // Each launch gets its own instance tied to the given completion, sharing the same buffer
        // and service.
        return new MessageRequestHandler(this.buffer, i, usbAccessoryService, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MessageRequestHandler) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any bytes are read.
        ResultKt.throwOnFailure(result);
        byte[] payload = CommonUtils.readEncryptedCommand(new ByteArrayInputStream(this.buffer, 0, this.length), true);
        // A null payload is dropped without sending any reply.
        if (payload != null) {
            UsbAccessoryService service = this.service;
            MessageWorker worker = service.messageWorker;
            LmsaApplication application = LmsaApplication.instance;
            // Every request gets a new RequestContext built from the application instance.
            RequestContext temp = new RequestContext(application, null, null, true);
            byte[] response = worker.handleRequest(temp, payload);
            // When the worker returns null, nothing goes back over the link.
            if (response != null) {
                byte[] bytes = MessageFactory.messageToBytesP2p(response);
                Intrinsics.checkNotNullExpressionValue(bytes, "messageToBytesP2p(\n     \u2026                        )");
                service.sendMessage(bytes);
            }
        }
        return Unit.INSTANCE;
    }
}
