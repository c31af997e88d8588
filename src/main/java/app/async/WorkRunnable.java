package app.async;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.motorola.lmsaappclient.bean.PcIpbean;

import checks.Checks;

import activity.ComponentResultRegistry;
import app.contact.Logger2;
import app.lottie.ResultHolder;
import codec.DataUtils;
import listenable.ObservableFuture;
import result.ActivityResultListener;
import result.CallbackEntry;
import result.ResultRegistry;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable whose work is selected by {@link #type}.
 */
public final class WorkRunnable implements Runnable {
    public final int type;
    public final Object data;
    public final Object target;
    /**
     * Slot, byte count or style, depending on type.
     */
    public final int index;

    public WorkRunnable(TextView textView, Typeface typeface, int i) {
        this.type = 5;
        this.target = textView;
        this.data = typeface;
        this.index = i;
    }

    public WorkRunnable(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        this.type = 1;
        this.data = bottomSheetBehavior;
        this.target = view;
        this.index = i;
    }

    public WorkRunnable(int i, int i2, Object obj, Object obj2) {
        this.type = i2;
        this.data = obj;
        this.index = i;
        this.target = obj2;
    }

    /**
     * index carries the length of the bytes to send.
     */
    public WorkRunnable(PcIpbean pcIpbean, int i, byte[] bArr) {
        this.type = 2;
        this.target = pcIpbean;
        this.index = i;
        this.data = bArr;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:

                Future future = (ObservableFuture) this.target;
                int i = this.index;
                SendFlowStatusLambda collector = (SendFlowStatusLambda) this.data;
                AtomicInteger atomicInteger = collector.remaining;
                ArrayList list = collector.values;
                boolean isDone = collector.isDone();
                boolean z2 = collector.propagateFailures;
                // Once the collector is done or its values are gone, the value is dropped, which
                // is allowed only when failures propagate.
                if (isDone || list == null) {
                    Checks.checkState("Future was done before all dependencies completed", z2);
                    return;
                }
                try {
                    Checks.checkState("Tried to set value from future which is not done", future.isDone());
                    list.set(i, FutureUtils.getUninterruptibly(future));
                } catch (CancellationException unused) {
                    // Cancellation and failures reach the collector only when propagateFailures is
                    // set; an Error is always passed on.
                    if (z2) {
                        collector.cancel(false);
                    }
                } catch (ExecutionException e) {
                    if (z2) {
                        collector.completer.setException(e.getCause());
                    }
                } catch (RuntimeException e2) {
                    if (z2) {
                        collector.completer.setException(e2);
                    }
                } catch (Error e3) {
                    collector.completer.setException(e3);
                } finally {
                    // The last finished dependency completes the combined result.
                    int decrementAndGet = atomicInteger.decrementAndGet();
                    // Never below zero: each dependency decrements exactly once.
                    Checks.checkState("Less than 0 remaining futures", decrementAndGet >= 0);
                    if (decrementAndGet == 0) {
                        ArrayList list2 = collector.values;
                        if (list2 != null) {
                            // Completes with a copy, so the collector's list stays its own.
                            collector.completer.set(new ArrayList(list2));
                        } else {
                            Checks.checkState(null, collector.isDone());
                        }
                    }
                }
                return;
            case 1:

                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.data;
                int i2 = BottomSheetBehavior.e0;
                bottomSheetBehavior.E((View) this.target, this.index, false);
                return;
            case 2:

                PcIpbean pcIpbean = (PcIpbean) this.target;
                try {
                    Logger2.info("fileService", "try to connect pc service[" + pcIpbean.toString() + "]");
                    Socket socket = new Socket();
                    // Waits at most 5000 ms for the connection.
                    socket.connect(new InetSocketAddress(pcIpbean.getIP(), pcIpbean.getPort()), 5000);
                    if (socket.isConnected()) {
                        OutputStream outputStream = socket.getOutputStream();
                        // Frames the message as a length prefix, then that many payload bytes; 120
                        // bytes of JSON send the prefix for 120, then 120 bytes.
                        outputStream.write(DataUtils.toBytes(this.index));
                        outputStream.write((byte[]) this.data, 0, this.index);
                        Logger2.info("fileService", "try to connect pc service[" + pcIpbean.toString() + "] success");
                    }
                    return;
                } catch (Exception e5) {
                    // Failures are only logged and affect no other PC.
                    Logger2.info("fileService", "try to connect pc service[" + pcIpbean.toString() + "] failed:" + e5);
                    return;
                }
            case 3:
                Object obj = ((ResultHolder) this.target).value;
                ResultRegistry registry = (ComponentResultRegistry) this.data;
                int i3 = this.index;
                String str = (String) registry.requestCodeToKey.get(i3);
                // Unknown request codes are ignored.
                if (str == null) {
                    return;
                }
                CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(str);
                if (entry != null) {
                    ActivityResultListener listener = entry.callback;
                    if (listener != null) {
                        // Delivered only if the key was launched; removing it means a result
                        // reaches the callback once.
                        if (registry.launchedKeys.remove(str)) {
                            listener.onResult(obj);
                            return;
                        }
                        return;
                    }
                }
                // With no live callback, the result is kept for later and any raw result for the
                // key is dropped.
                registry.rawResults.remove(str);
                registry.parsedResults.put(str, obj);
                return;
            case 4:
                Intent putExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.target);
                ComponentResultRegistry componentRegistry = (ComponentResultRegistry) this.data;
                // Delivered as result code 0, Activity.RESULT_CANCELED, with the send exception in
                // the extra.
                componentRegistry.dispatchResult(this.index, 0, putExtra);
                return;
            default:
                Typeface typeface = (Typeface) this.data;
                ((TextView) this.target).setTypeface(typeface, this.index);
                return;
        }
    }
}
