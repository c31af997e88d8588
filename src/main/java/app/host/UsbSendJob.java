/*
 * Runs the USB sending loop for UsbHostService. While the service's running flag holds, it picks
 * one entry from the shared pendingMessages list, writes a 5-byte header and then the payload to
 * the bulk endpoint, and removes the entry once it is sent. Each entry is a pair of a MessageType
 * and a byte array, and entries are picked by priority rather than by order. Any exception,
 * including a failed transfer, ends the loop. The finally block then turns the view model's
 * connected flag from true to false and releases the claimed USB interface.
 */
package app.host;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbHostService;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.contact.Logger2;
import app.network.PacketBuffer;
import app.util.DataUtils;

public final class UsbSendJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsbHostService service;
    public final Ref.ObjectRef endpointRef;
    public final UsbInterface usbInterface;

    public UsbSendJob(UsbHostService usbHostService, Ref.ObjectRef endpointRef, UsbInterface usbInterface, Continuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.service = usbHostService;
        this.endpointRef = endpointRef;
        this.usbInterface = usbInterface;
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        return new UsbSendJob(this.service, this.endpointRef, this.usbInterface, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UsbSendJob job = (UsbSendJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        // The endpoint and the chunk size are read once here, so changes made to the ref or to
        // maxPendingSize after the loop starts are not seen.
        UsbEndpoint usbEndpoint = (UsbEndpoint) this.endpointRef.element;
        UsbHostService usbHostService2 = this.service;
        int i = usbHostService2.maxPendingSize;
        try {
            while (usbHostService2.running.get()) {
                CopyOnWriteArrayList copyOnWriteArrayList = usbHostService2.pendingMessages;
                if (copyOnWriteArrayList.isEmpty()) {
                    // The running flag is checked again after each 5 ms wait, so clearing it ends
                    // the loop even while the list stays empty.
                    java.util.concurrent.locks.LockSupport.parkNanos(5_000_000L);   // not a busy spin
                    continue;
                }
                // Disconnect messages go first, then heartbeats, then commands, else the oldest entry.
                Object found = null;
                Iterator it = copyOnWriteArrayList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Within each priority class the first match in list order wins, so entries of
                    // the same class go out in the order they were added.
                    if (Intrinsics.areEqual(((Pair) next).getFirst(), MessageType.DISCONNECT) || Intrinsics.areEqual(((Pair) next).getFirst(), MessageType.RE_DISCONNECT)) {
                        found = next;
                        break;
                    }
                }
                Pair permissionEntry = (Pair) found;
                if (permissionEntry == null) {
                    found = null;
                    Iterator it2 = copyOnWriteArrayList.iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (Intrinsics.areEqual(((Pair) next2).getFirst(), MessageType.TO_HEARTBEAT) || Intrinsics.areEqual(((Pair) next2).getFirst(), MessageType.RE_HEARTBEAT)) {
                            found = next2;
                            break;
                        }
                    }
                    permissionEntry = (Pair) found;
                }
                if (permissionEntry == null) {
                    found = null;
                    Iterator it3 = copyOnWriteArrayList.iterator();
                    while (it3.hasNext()) {
                        Object next3 = it3.next();
                        if (Intrinsics.areEqual(((Pair) next3).getFirst(), MessageType.COMMAND)) {
                            found = next3;
                            break;
                        }
                    }
                    permissionEntry = (Pair) found;
                }
                PacketBuffer packetBuffer = new PacketBuffer();
                // Index 0 is read in every case but is used only when none of the three searches
                // found an entry.
                Pair oldest = (Pair) copyOnWriteArrayList.get(0);
                if (permissionEntry == null) {
                    permissionEntry = oldest;
                }
                Object obj3 = permissionEntry.getSecond();
                Object obj4 = permissionEntry.getFirst();
                byte[] bArr = (byte[]) obj3;
                // The header is the type code followed by the 4 bytes that intToBytes gives for
                // the payload length; the transfer below sends the first 5 bytes of the buffer
                // with a 1000 ms timeout.
                packetBuffer.write(((MessageType) obj4).code);
                packetBuffer.write(DataUtils.intToBytes(bArr.length), 0, 4);
                UsbDeviceConnection usbDeviceConnection = usbHostService2.deviceConnection;
                Intrinsics.checkNotNull(usbDeviceConnection);
                // A negative return is a failed transfer, and throwing here leaves the loop and
                // goes straight to the cleanup in finally.
                if (usbDeviceConnection.bulkTransfer(usbEndpoint, packetBuffer.toBytes(), 5, 1000) < 0) {
                    throw new IllegalStateException("header bulk transfer failed");
                }
                int length = bArr.length;
                Logger2.log("UsbHostService", "send command " + obj4 + " data size " + length);
                int length2 = bArr.length;
                int length3 = bArr.length;
                int i2 = i;
                int intValue;
                // The first chunk is the whole payload if it fits, else maxPendingSize bytes. For
                // example, a 10000-byte payload with a chunk size of 4096 goes out as 4096, 4096
                // and 1808 bytes at offsets 0, 4096 and 8192, while length2 falls from 10000 to
                // 5904, then 1808, then -2288, which ends the loop.
                if (length3 > i2) {
                    intValue = i2;
                } else {
                    intValue = bArr.length;
                }
                int i3 = 0;
                while (true) {
                    // An empty payload skips the loop, so only the header is sent, carrying a
                    // length of zero.
                    if (length2 <= 0) {
                        break;
                    }
                    UsbDeviceConnection usbDeviceConnection2 = usbHostService2.deviceConnection;
                    Intrinsics.checkNotNull(usbDeviceConnection2);
                    if (usbDeviceConnection2.bulkTransfer(usbEndpoint, bArr, i3, intValue, 100) < 0) {
                        throw new IllegalStateException("payload bulk transfer failed");
                    }
                    i3 += intValue;
                    if (bArr.length - i3 > i2) {
                        intValue = i2;
                    } else {
                        intValue = bArr.length - i3;
                    }
                    length2 -= i2;
                }
                Logger2.log("UsbHostService", "communication: send data bytes " + bArr.length);
                // After a RE_DISCONNECT has been sent, closeLatch is counted down, unless
                // notifyOnClose is set.
                if (Intrinsics.areEqual(obj4, MessageType.RE_DISCONNECT) && !usbHostService2.notifyOnClose) {
                    usbHostService2.closeLatch.countDown();
                }
                // The entry is removed only after all of it is sent, so an entry whose transfer
                // failed is still in the list when the loop ends.
                copyOnWriteArrayList.remove(permissionEntry);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log("UsbHostService", "send error " + e);
        } finally {
            // compareAndSet changes the flag only while it is true, so a false value is left as it
            // is.
            usbHostService2.getViewModel().wifiConnectedFlow.compareAndSet(Boolean.TRUE, Boolean.FALSE);
            UsbDeviceConnection usbDeviceConnection3 = usbHostService2.deviceConnection;
            // The connection field can be null here, so the interface is released only when a
            // connection exists.
            if (usbDeviceConnection3 != null) {
                usbDeviceConnection3.releaseInterface(this.usbInterface);
            }
        }
        return unit;
    }
}
