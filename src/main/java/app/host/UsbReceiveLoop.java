/*
 * Runs the accessory-side receive loop over AccessoryCommunicator's input stream. Each frame is a
 * 5-byte header followed by the payload, and every payload goes to
 * AccessoryCommunicator.receiveCommand until finished is set. Before the first frame it drains the
 * stream and starts a HeartbeatSender in the communicator's scope. An exception, including a bad
 * length or a closed stream, logs a failure and stops the connection through
 * getState().stopConnect().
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

import app.util.DataUtils;
import app.contact.Logger2;

import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbAccessoryService;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public final class UsbReceiveLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccessoryCommunicator communicator;

    public UsbReceiveLoop(AccessoryCommunicator communicator, Continuation continuation) {
        super(2, continuation);
        this.communicator = communicator;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UsbReceiveLoop(this.communicator, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UsbReceiveLoop) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AccessoryCommunicator communicator = this.communicator;
        ResultKt.throwOnFailure(result);
        // One 5,242,880-byte buffer is reused for every frame, so the next frame overwrites what
        // receiveCommand saw; anything it keeps past its return must be copied.
        byte[] receive = new byte[5242880];
        byte[] head = new byte[5];
        try {
            FileInputStream self = communicator.input;
            String tag = communicator.TAG;
            if (self == null) {
                // With no input stream, it returns without draining or starting heartbeats.
                AccessoryCommunicator.logError("isStream is null");
                return Unit.INSTANCE;
            }
            communicator.drainStream(self);
            Logger2.log(tag, "max size init start heart beat");
            // Heartbeats start only after the input stream is known to exist and has been drained.
            BuildersKt.launch(communicator.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HeartbeatSender(communicator));
            byte byteValue;
            int intValue;
            while (!communicator.finished) {
                FileInputStream fileInputStream = communicator.input;
                Intrinsics.checkNotNull(fileInputStream);
                // 5-byte header: message type followed by the 4-byte payload length; the end of
                // the stream (the link closed) ends the loop
                new DataInputStream(fileInputStream).readFully(head);
                // Throws if the service property was never set, which ends the loop through the
                // catch block.
                if (communicator.service == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("service");
                    throw null;
                }
                System.currentTimeMillis();
                Logger2.log("UsbAccessoryService", "refresh time ");
                int read = 0;
                byteValue = head[0];
                intValue = DataUtils.bytesToInt(java.util.Arrays.copyOfRange(head, 1, 5));
                StringBuilder sb = new StringBuilder();
                sb.append("receive ");
                sb.append((int) byteValue);
                sb.append(" ");
                sb.append(intValue);
                Logger2.log(tag, sb.toString());
                // Example: a length of 5,242,881 exceeds the 5,242,880-byte buffer, so the loop
                // ends through the catch block and the connection is stopped.
                if (intValue < 0 || intValue > receive.length) {
                    throw new IOException("invalid payload length " + intValue);
                }
                while (intValue > read) {
                    FileInputStream fileInputStream2 = communicator.input;
                    Intrinsics.checkNotNull(fileInputStream2);
                    // read may return fewer bytes than asked. For a length of 10,000, a first read
                    // of 4,096 leads to a request for 5,904 bytes at offset 4,096.
                    read += fileInputStream2.read(receive, read, intValue - read);
                    Logger2.log(tag, "receive " + read + " ");
                }
                // The length is passed along because bytes past it may be left over from an
                // earlier frame.
                AccessoryCommunicator.receiveCommand(communicator, receive, intValue, byteValue);
            }
            return Unit.INSTANCE;
        } catch (Exception e2) {
            e2.printStackTrace();
            String str = "USB Receive Failed " + Unit.INSTANCE + " \n";
            AccessoryCommunicator.logError(str);
            communicator.getState().stopConnect();
            return Unit.INSTANCE;
        }
    }
}
