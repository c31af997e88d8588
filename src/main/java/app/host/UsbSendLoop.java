/*
 * Runs the accessory-side send loop over AccessoryCommunicator.queue, whose entries are Pairs of
 * MessageType and payload. Each round it takes one entry and writes a 5-byte header and then the
 * payload to the communicator's output stream. The entry is removed only once both writes succeed.
 * Heartbeats are picked ahead of commands, and commands ahead of anything else. The loop returns
 * only when finished is set; a write failure logs and calls stopConnect but leaves the entry
 * queued and keeps looping.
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

import app.network.PacketBuffer;
import app.util.DataUtils;
import app.contact.Logger2;

import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbAccessoryService;

import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UsbSendLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccessoryCommunicator communicator;

    public UsbSendLoop(AccessoryCommunicator communicator, Continuation continuation) {
        super(2, continuation);
        this.communicator = communicator;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UsbSendLoop(this.communicator, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UsbSendLoop) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        while (true) {
            AccessoryCommunicator communicator = this.communicator;
            if (communicator.finished) {
                return Unit.INSTANCE;
            }
            // CopyOnWriteArrayList iterates over a snapshot, so producers can add entries while
            // this loop scans, without a ConcurrentModificationException.
            CopyOnWriteArrayList queue = communicator.queue;
            // A message queued while the loop is idle can wait up to about 5 ms before it is
            // picked up.
            if (queue.isEmpty()) java.util.concurrent.locks.LockSupport.parkNanos(5_000_000L);   // not a busy spin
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
                        Pair candidate = (Pair) item;
                        // Types are matched by identity against the MessageType constants, so
                        // either heartbeat kind wins over everything else.
                        if (!(Intrinsics.areEqual(candidate.getFirst(), MessageType.TO_HEARTBEAT)
                                || Intrinsics.areEqual(candidate.getFirst(), MessageType.RE_HEARTBEAT))) {
                            item = null;
                        }
                        if (item != null) {
                            next = item;
                            break;
                        }
                    }
                    Pair entry = (Pair) next;
                    if (entry == null) {
                        Iterator iterator2 = queue.iterator();
                        while (true) {
                            if (!iterator2.hasNext()) {
                                next = null;
                                break;
                            }
                            Object item = iterator2.next();
                            Pair candidate = (Pair) item;
                            // Without a heartbeat, the earliest COMMAND is sent next.
                            if (Intrinsics.areEqual(candidate.getFirst(), MessageType.COMMAND)) {
                                next = item;
                                break;
                            }
                        }
                        entry = (Pair) next;
                    }
                    PacketBuffer packet = new PacketBuffer();
                    // Index 0 holds the oldest entry; it is used only when neither scan found a
                    // match.
                    Pair first = (Pair) queue.get(0);
                    if (entry == null) {
                        entry = first;
                    }
                    Object type = entry.getFirst();
                    byte[] sendBuffer = (byte[]) entry.getSecond();
                    byte value = 0;
                    // Example: a COMMAND with a 300-byte payload goes out as type byte 0, then
                    // four length bytes from DataUtils.intToBytes(300), then the 300 payload
                    // bytes; the receive loops read the length back with DataUtils.bytesToInt.
                    packet.write(((MessageType) type).code);
                    String tag = communicator.TAG;
                    Logger2.log(tag, "communication: send Command " + type + "  " + sendBuffer.length);
                    packet.write(DataUtils.intToBytes(sendBuffer.length), value, 4);
                    FileOutputStream fileOutputStream = communicator.output;
                    Intrinsics.checkNotNull(fileOutputStream);
                    // Header and payload are written in two separate calls on the same stream.
                    fileOutputStream.write(packet.toBytes());
                    FileOutputStream fileOutputStream2 = communicator.output;
                    Intrinsics.checkNotNull(fileOutputStream2);
                    fileOutputStream2.write(sendBuffer);
                    if (Intrinsics.areEqual(type, MessageType.RE_DISCONNECT)) {
                        UsbAccessoryService usbAccessoryService = communicator.service;
                        if (usbAccessoryService == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("service");
                            throw null;
                        }
                        // After RE_DISCONNECT is sent, closeLatch is counted down only when
                        // disconnectRequested is false.
                        if (!usbAccessoryService.disconnectRequested) {
                            usbAccessoryService.closeLatch.countDown();
                        }
                    }
                    // Removal uses Pair equality, which here matches the same MessageType constant
                    // and the same byte[] reference.
                    queue.remove(entry);
                } catch (Exception e) {
                    e.printStackTrace();
                    String str = "USB Send Failed " + Unit.INSTANCE + "\n";
                    AccessoryCommunicator.logError(str);
                    // The entry stays in the queue, so the next round picks it again.
                    communicator.getState().stopConnect();
                }
            }
        }
    }
}
