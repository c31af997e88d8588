package app.host;

import D.DataUtils;
import R2.Logger2;

import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbAccessoryService;

import java.io.FileInputStream;
import java.io.IOException;

public final class UsbReceiveLoop extends o3.h_2 implements u3.p_2 {
    public final AccessoryCommunicator communicator;

    public UsbReceiveLoop(AccessoryCommunicator communicator, m3.d_2 continuation) {
        super(continuation);
        this.communicator = communicator;
    }

    @Override
    public final m3.d_2 a(Object value, m3.d_2 completion) {
        return new UsbReceiveLoop(this.communicator, completion);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((UsbReceiveLoop) a((E3.t_2) p1, (m3.d_2) p2)).l(j3.s_2.a);
    }

    @Override
    public final Object l(Object result) {
        AccessoryCommunicator communicator = this.communicator;
        P.e_2.w(result);
        // Payload buffer of 5242880 bytes, reused for every message; the next message overwrites
        // the array that receiveCommand was given.
        byte[] receive = new byte[5242880];
        byte[] head = new byte[5];
        try {
            FileInputStream self = communicator.input;
            String tag = communicator.tag;
            if (self == null) {
                AccessoryCommunicator.logError("isStream is null");
                return j3.s_2.a;
            }
            AccessoryCommunicator.prepareInput(communicator, self);
            Logger2.log(tag, "max size init start heart beat");
            // The heartbeat sender is started once, after input is prepared and before the first
            // header is read.
            E3.v_2.l(communicator.scope, null, new HeartbeatSender(communicator, null), 3);
            byte byteValue;
            int intValue;
            while (!communicator.finished) {
                FileInputStream fileInputStream = communicator.input;
                v3.h_2.b(fileInputStream);
                // 5-byte header: message type followed by the 4-byte payload length
                fileInputStream.read(head);
                if (communicator.service == null) {
                    v3.h_2.h("service");
                    throw null;
                }
                System.currentTimeMillis();
                int TOTAL = UsbAccessoryService.DEFAULT_FLAGS;
                Logger2.log("UsbAccessoryService", "refresh time ");
                int read = 0;
                byteValue = head[0];
                intValue = DataUtils.bytesToInt(k3.f_2.H(1, 5, head));
                StringBuilder sb = new StringBuilder();
                sb.append("receive ");
                sb.append((int) byteValue);
                sb.append(" ");
                sb.append(intValue);
                Logger2.log(tag, sb.toString());
                // A length outside 0..buffer size aborts the loop. A length of 0 skips the read
                // loop and passes an empty payload.
                if (intValue < 0 || intValue > receive.length) {
                    throw new IOException("invalid payload length " + intValue);
                }
                // A read can return fewer bytes than requested, so the loop keeps reading until
                // intValue bytes are in place.
                while (intValue > read) {
                    FileInputStream fileInputStream2 = communicator.input;
                    v3.h_2.b(fileInputStream2);
                    read += fileInputStream2.read(receive, read, intValue - read);
                    Logger2.log(tag, "receive " + read + " ");
                }
                AccessoryCommunicator.receiveCommand(communicator, receive, intValue, byteValue);
            }
            return j3.s_2.a;
        } catch (Exception e2) {
            e2.printStackTrace();
            String str = "USB Receive Failed " + j3.s_2.a + " \n";
            AccessoryCommunicator.logError(str);
            communicator.getState().disconnect();
            return j3.s_2.a;
        }
    }
}
