/*
 * Runs the host-side USB receive loop as a coroutine for UsbHostService. While running is set, it
 * reads a 5-byte header over bulkTransfer, reads the payload that header announces, and acts on
 * the message type. Heartbeats, disconnects and connect requests are answered with
 * sendWithCallback. The header buffer, interface and endpoint come from the launcher, and the
 * endpoint is read once from endpointRef when the loop starts. Whatever ends the loop, the finally
 * block clears wifiConnectedFlow and releases the USB interface.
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
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.util.DataUtils;
import app.contact.Logger2;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbHostService;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UsbHostReceiveLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UsbHostService service;
    /**
     * Read once at the start of invokeSuspend; a later change to element is not seen by a loop
     * already running.
     */
    public final Ref.ObjectRef endpointRef;

    /**
     * Caller-owned 5-byte buffer that each header read overwrites.
     */
    public final byte[] header;

    public final UsbInterface usbInterface;

    public UsbHostReceiveLoop(UsbHostService usbHostService, Ref.ObjectRef endpointRef, byte[] header,
            UsbInterface usbInterface, Continuation continuation) {
        super(2, continuation);
        this.service = usbHostService;
        this.endpointRef = endpointRef;
        this.header = header;
        this.usbInterface = usbInterface;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte[] header = this.header;
        UsbInterface usbInterface = this.usbInterface;
        return new UsbHostReceiveLoop(this.service, this.endpointRef, header, usbInterface, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UsbHostReceiveLoop) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        UsbEndpoint endpoint = (UsbEndpoint) this.endpointRef.element;
        byte[] header = this.header;
        UsbInterface usbInterface = this.usbInterface;
        UsbHostService usbHostService = this.service;
        try {
            while (true) {
                AtomicBoolean running = usbHostService.running;
                // running is rechecked before each header read, so clearing it stops the loop
                // after the current read returns, which takes at most its 1 s timeout.
                if (!running.get()) {
                    break;
                }
                // A fresh 5,242,880-byte buffer each round matters because a COMMAND payload goes
                // to a separate coroutine that may still be using it while the next message is
                // read.
                byte[] data = new byte[5242880];
                UsbDeviceConnection conn1 = usbHostService.deviceConnection;
                // A null deviceConnection throws here, which ends the loop through the catch
                // block.
                Intrinsics.checkNotNull(conn1);
                // A result of 0 or less, such as a 1 s timeout, loops back and rechecks running.
                if (conn1.bulkTransfer(endpoint, header, 5, 1000) > 0) {
                    System.currentTimeMillis();
                    byte[] head = new byte[5];
                    System.arraycopy(header, 0, head, 0, 5);
                    byte status = head[0];
                    // Byte 0 is the type code and bytes 1 to 4 the payload length.
                    int total = DataUtils.bytesToInt(java.util.Arrays.copyOfRange(head, 1, 5));
                    // Example: a type byte of 9, or a length of 6,000,000 (more than the
                    // 5,242,880-byte buffer), counts as a bad header.
                    if (status < 0 || status >= 9 || total < 0 || total > data.length) {
                        // Unknown message type or length: drain whatever is left on the endpoint
                        int bytes;
                        do {
                            UsbDeviceConnection conn2 = usbHostService.deviceConnection;
                            Intrinsics.checkNotNull(conn2);
                            // Keeps reading in 200 ms attempts until one returns 0 or less,
                            // discarding whatever is still queued on the endpoint.
                            bytes = conn2.bulkTransfer(endpoint, data, 5242880, 200);
                            Logger2.log("UsbHostService", "read un used bytes " + bytes);
                        } while (bytes > 0);
                    } else {
                        Logger2.log("UsbHostService", "host receive Command : " + (int) status + "  " + total);
                        int i = 0;
                        // Stops early if running is cleared; otherwise it retries reads that
                        // return 0 or less until total bytes have arrived.
                        while (total > i && running.get()) {
                            UsbDeviceConnection conn2 = usbHostService.deviceConnection;
                            Intrinsics.checkNotNull(conn2);
                            // Example: for a total of 10,000, a first read of 4,096 sets i to
                            // 4,096, and the next call asks for 5,904 bytes at offset 4,096.
                            int bytes = conn2.bulkTransfer(endpoint, data, i, total - i, 1000);
                            Logger2.log("UsbHostService", "read bytes " + i + " " + bytes);
                            if (bytes > 0) {
                                i += bytes;
                                Logger2.log("UsbHostService", "receive bytes " + i + "  Total " + total);
                            }
                        }
                        Logger2.log("UsbHostService", i + " " + total);
                        // A payload cut short because running was cleared is not dispatched.
                        if (running.get()) {
                            if (status == 0) {
                                // COMMAND runs in its own coroutine on the IO dispatcher so this
                                // loop can keep reading; the whole buffer is passed, not trimmed
                                // to total.
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UsbIncomingJob(usbHostService, null, data));
                            } else if (status == MessageType.FILE.code) {
                                // FILE payloads go on with their length, since the buffer is
                                // larger than the data.
                                UsbHostService.sendCommunication(total, data);
                            } else if (status == MessageType.TO_HEARTBEAT.code) {
                                usbHostService.sendWithCallback(new byte[0], MessageType.RE_HEARTBEAT);
                            } else if (status != MessageType.RE_HEARTBEAT.code) {
                                if (status == MessageType.DISCONNECT.code) {
                                    Logger2.log("UsbHostService", "DISCONNECT");
                                    // The peer asked to disconnect: the loop acknowledges, clears
                                    // notifyOnClose, and then stops the connection through the
                                    // view model.
                                    usbHostService.sendWithCallback(new byte[0], MessageType.RE_DISCONNECT);
                                    usbHostService.notifyOnClose = false;
                                    usbHostService.getViewModel().stopConnect();
                                } else if (status == MessageType.RE_DISCONNECT.code) {
                                    Logger2.log("UsbHostService", "RE_DISCONNECT");
                                    // The peer acknowledged a disconnect, so closeLatch is counted
                                    // down.
                                    usbHostService.closeLatch.countDown();
                                } else if (status == MessageType.REQUEST_CONNECT.code) {
                                    // Once closing is set, connect requests go unanswered.
                                    if (!usbHostService.closing) {
                                        Logger2.log("UsbHostService", "REQUEST_CONNECT");
                                        usbHostService.sendWithCallback(new byte[0], MessageType.ACCEPT_CONNECT);
                                    }
                                } else if (status == MessageType.CONNECT_SUCCESS.code) {
                                    Logger2.log("UsbHostService", "CONNECT_SUCCESS");
                                    if (!usbHostService.closing) {
                                        usbHostService.closeTask.cancel();
                                        usbHostService.getViewModel().wifiConnectedFlow.compareAndSet(Boolean.FALSE,
                                                Boolean.TRUE);
                                        // Setting closing makes a repeated CONNECT_SUCCESS a no-op
                                        // and stops further REQUEST_CONNECT replies.
                                        usbHostService.closing = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception ends the loop, including a failed checkNotNull on deviceConnection;
            // the finally block still runs.
            exception.printStackTrace();
            Logger2.log("UsbHostService", "host receive error " + Unit.INSTANCE);
        } finally {
            // compareAndSet from TRUE to FALSE clears the flag only when it is set.
            usbHostService.getViewModel().wifiConnectedFlow.compareAndSet(Boolean.TRUE, Boolean.FALSE);
            UsbDeviceConnection connection = usbHostService.deviceConnection;
            // deviceConnection may already be null, so the interface is released only while a
            // connection exists.
            if (connection != null) {
                connection.releaseInterface(usbInterface);
            }
        }
        return Unit.INSTANCE;
    }
}
