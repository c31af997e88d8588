package app.host;

import B1.PacketBuffer;
import D.DataUtils;
import R2.Logger2;

import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbAccessoryService;

import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UsbSendLoop extends o3.h_2 implements u3.p_2 {
    public final AccessoryCommunicator communicator;

    public UsbSendLoop(AccessoryCommunicator communicator, m3.d_2 continuation) {
        super(continuation);
        this.communicator = communicator;
    }

    @Override
    public final m3.d_2 a(Object value, m3.d_2 completion) {
        return new UsbSendLoop(this.communicator, completion);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        return ((UsbSendLoop) a((E3.t_2) p1, (m3.d_2) p2)).l(j3.s_2.a);
    }

    @Override
    public final Object l(Object result) {
        P.e_2.w(result);
        // Polls the queue until communicator.finished is set; each pass writes at most one entry.
        while (true) {
            AccessoryCommunicator communicator = this.communicator;
            if (communicator.finished) {
                return j3.s_2.a;
            }
            // CopyOnWriteArrayList iterators work on a snapshot, so other threads can enqueue
            // while this loop scans.
            CopyOnWriteArrayList queue = communicator.queue;
            if (!queue.isEmpty()) {
                try {
                    // Heartbeats go first, then commands, otherwise the oldest entry
                    Object next = null;
                    Iterator iterator = queue.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object item = iterator.next();
                        j3.d_2 candidate = (j3.d_2) item;
                        // Each entry's b is compared against MessageType and its f is cast to
                        // byte[]; a match here wins over commands and older entries.
                        if (!(v3.h_2.a(candidate.b, MessageType.TO_HEARTBEAT)
                                || v3.h_2.a(candidate.b, MessageType.RE_HEARTBEAT))) {
                            item = null;
                        }
                        if (item != null) {
                            next = item;
                            break;
                        }
                    }
                    j3.d_2 entry = (j3.d_2) next;
                    if (entry == null) {
                        Iterator iterator2 = queue.iterator();
                        while (true) {
                            if (!iterator2.hasNext()) {
                                next = null;
                                break;
                            }
                            Object item = iterator2.next();
                            j3.d_2 candidate = (j3.d_2) item;
                            if (v3.h_2.a(candidate.b, MessageType.COMMAND)) {
                                next = item;
                                break;
                            }
                        }
                        entry = (j3.d_2) next;
                    }
                    PacketBuffer packet = new PacketBuffer();
                    // The queue is known to be non-empty here, so index 0, the oldest entry, is
                    // the fallback.
                    j3.d_2 first = (j3.d_2) queue.get(0);
                    if (entry == null) {
                        entry = first;
                    }
                    Object type = entry.b;
                    byte[] sendBuffer = (byte[]) entry.f;
                    byte value = 0;
                    // Frame is the 5-byte header (type code, 4-byte length) followed by the
                    // payload; a 10-byte COMMAND goes out as 5 + 10 bytes.
                    packet.write(((MessageType) type).code);
                    String tag = communicator.tag;
                    Logger2.log(tag, "communication: send Command " + type + "  " + sendBuffer.length);
                    packet.write(DataUtils.intToBytes(sendBuffer.length), value, 4);
                    FileOutputStream fileOutputStream = communicator.output;
                    v3.h_2.b(fileOutputStream);
                    fileOutputStream.write(packet.toBytes());
                    FileOutputStream fileOutputStream2 = communicator.output;
                    v3.h_2.b(fileOutputStream2);
                    fileOutputStream2.write(sendBuffer);
                    // The closeLatch is released only when this side did not request the
                    // disconnect itself.
                    if (v3.h_2.a(type, MessageType.RE_DISCONNECT)) {
                        UsbAccessoryService usbAccessoryService = communicator.service;
                        if (usbAccessoryService == null) {
                            v3.h_2.h("service");
                            throw null;
                        }
                        if (!usbAccessoryService.disconnectRequested) {
                            usbAccessoryService.closeLatch.countDown();
                        }
                    }
                    // Removal happens only after both writes succeed. If a write throws, the entry
                    // stays queued and is tried again on a later pass.
                    queue.remove(entry);
                } catch (Exception e) {
                    e.printStackTrace();
                    String str = "USB Send Failed " + j3.s_2.a + "\n";
                    AccessoryCommunicator.logError(str);
                    communicator.getState().disconnect();
                }
            }
        }
    }
}
