package app.host;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbHostService;

import java.io.ByteArrayInputStream;

import app.util.CommonUtils;
import app.version.FrameStrategy;
import checks.Checks;
import continuations.CoroutineContinuation;
import core.ErrorInfo;
import coroutines.CoroutineImpl;
import functions.CoroutineFunction;
import scopes.CoroutineScope;

/**
 * Handles one received USB buffer. It decodes the command, runs it through the service's message
 * handler and passes any reply to sendData.
 */
public final class UsbIncomingJob extends CoroutineImpl implements CoroutineFunction {
    public final byte[] data;
    public final UsbHostService service;

    public UsbIncomingJob(UsbHostService usbHostService, CoroutineContinuation coroutineContinuation, byte[] bArr) {
        super(coroutineContinuation);
        this.data = bArr;
        this.service = usbHostService;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation coroutineContinuation) {
        return new UsbIncomingJob(this.service, coroutineContinuation, this.data);
    }

    /**
     * Creates a fresh job and runs it synchronously. The result is always the unit value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UsbIncomingJob job = (UsbIncomingJob) create((CoroutineScope) obj, (CoroutineContinuation) obj2);
        ErrorInfo unit = ErrorInfo.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FrameStrategy.throwOnFailure(obj);
        byte[] bArr = this.data;
        byte[] readEncryptedCommand = CommonUtils.readEncryptedCommand(new ByteArrayInputStream(bArr, 0, bArr.length), Boolean.TRUE);
        // A buffer that doesn't decode to a command is dropped without any reply.
        if (readEncryptedCommand != null) {
            UsbHostService usbHostService = this.service;
            byte[] handleRequest = usbHostService.messageHandler.handleRequest(new RequestContext(LmsaApplication.instance, null, null, Boolean.TRUE), readEncryptedCommand);
            // When the handler returns null, no response is sent.
            if (handleRequest != null) {
                byte[] messageToBytesP2p = MessageFactory.messageToBytesP2p(handleRequest);
                Checks.checkNotNullExpressionValue(messageToBytesP2p, "messageToBytesP2p(\n     \u2026                        )");
                usbHostService.sendData(messageToBytesP2p);
            }
        }
        return ErrorInfo.INSTANCE;
    }
}
