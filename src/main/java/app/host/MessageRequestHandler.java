package app.host;

import P2.CommonUtils;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.messages.MessageFactory;
import com.motorola.lmsaappclient.messages.MessageWorker;
import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbAccessoryService;

import java.io.ByteArrayInputStream;

public final class MessageRequestHandler extends o3.h_2 implements u3.p_2 {
    public final byte[] buffer;

    public final int length;
    public final UsbAccessoryService service;

    public MessageRequestHandler(byte[] buffer, int length, UsbAccessoryService usbAccessoryService,
            m3.d_2 continuation) {
        super(continuation);
        this.buffer = buffer;
        this.length = length;
        this.service = usbAccessoryService;
    }

    @Override
    public final m3.d_2 a(Object value, m3.d_2 completion) {
        // The new instance shares the same buffer array; it is not copied.
        int i = this.length;
        UsbAccessoryService usbAccessoryService = this.service;
        return new MessageRequestHandler(this.buffer, i, usbAccessoryService, completion);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((MessageRequestHandler) a((E3.t_2) p1,
                (m3.d_2) p2)).l(j3.s_2.a);
    }

    @Override
    public final Object l(Object result) {
        P.e_2.w(result);
        // Only the first length bytes are parsed; anything after that in buffer is ignored.
        byte[] payload = CommonUtils.readMessage(new ByteArrayInputStream(this.buffer, 0, this.length), Boolean.TRUE);
        // A null parse result drops the message without a reply.
        if (payload != null) {
            UsbAccessoryService service = this.service;
            MessageWorker worker = service.messageWorker;
            LmsaApplication application = LmsaApplication.instance;
            RequestContext temp = new RequestContext(application, null, null, Boolean.TRUE);
            byte[] response = worker.handleRequest(temp, payload);
            // A null response sends nothing. Otherwise the response is wrapped by
            // messageToBytesP2p and sent through the service.
            if (response != null) {
                byte[] bytes = MessageFactory.messageToBytesP2p(response);
                v3.h_2.d(bytes, "messageToBytesP2p(\n     \u2026                        )");
                service.sendMessage(bytes);
            }
        }
        return j3.s_2.a;
    }
}
