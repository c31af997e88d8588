package app.async;

import coroutines.CoroutineLaunchKt;
import coroutines.Processor;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.motorola.app.lmsalibrary.ui.view.ImageButtonView;
import com.motorola.lmsaappclient.bean.PcIpbean;
import com.motorola.lmsaappclient.bean.SocketServiceConfig;
import com.motorola.lmsaappclient.service.SocketService;
import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;
import com.wuyr.pathlayoutmanager.PathLayoutManager;

import dialogs.DialogActionListener;

import app.contact.Logger2;
import app.util.CommonUtils;
import app.lottie.EventDialogCallback;
import completion.Completer;
import coroutinecontext.DefaultContext;
import dispatch.BoundedDispatcher;
import emoji.TaskRunnable;
import events.EventBus;
import events.PendingPost;
import fonts.TypefaceCallback;
import function.ValueConsumer;
import listenable.ObservableFuture;
import recreate.ActivityRecreator;
import recreate.RecreationLifecycleCallbacks;
import websocket.WebSocketConnection;
import websocket.WebSocketHost;
import work.WorkItem;

import org.java_websocket.client.WebSocketClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runnable whose work is selected by {@link #type}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch that run() takes; the constructors below fix it per use, and any value
     * without its own case reaches the default branch.
     */
    public final int type;
    public Object payload;
    public final Object target;

    public DispatchRunnable(Object payload, int type, Object target) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Type 6 expects a list of PcIpbean; it is logged, then kept as the payload.
     */
    public DispatchRunnable(SocketService socketService, List list) {
        this.type = 6;
        this.target = socketService;
        this.payload = null;
        Logger2.debug("SocketService", list.toString());
        this.payload = list;
    }

    public DispatchRunnable(EventBus eventBus) {
        this.type = 8;
        this.target = eventBus;
        this.payload = new EventDialogCallback(26, false);
    }

    /**
     * Type 13 keeps a reusable scratch list as the payload.
     */
    public DispatchRunnable(WebSocketHost webSocketHost) {
        this.type = 13;
        this.target = webSocketHost;
        this.payload = new ArrayList();
    }

    public DispatchRunnable(Object obj, Object obj2, int i, boolean z) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * An I/O failure on close is reported through the client, with the payload passed as the
     * failing client.
     */
    public void closeSocket() {
        WebSocketClient client = (WebSocketClient) this.target;
        try {
            Socket socket = client.socket;
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            client.onWebsocketError((WebSocketClient) this.payload, e);
        }
    }

    /**
     * Blocks on the engine's outgoing queue until the thread is interrupted, writing buffers in
     * queue order.
     */
    public void drainWriteQueue() throws IOException {
        WebSocketClient client = (WebSocketClient) this.target;
        try {
            while (!Thread.interrupted()) {
                ByteBuffer byteBuffer = (ByteBuffer) client.engine.outQueue.take();
                // Writes from the start of the backing array up to limit, so each queued buffer
                // must begin at array offset 0.
                client.ostream.write(byteBuffer.array(), 0, byteBuffer.limit());
                client.ostream.flush();
            }
        } catch (InterruptedException unused) {
            // Flush whatever is still queued before giving up the thread.
            for (ByteBuffer byteBuffer2 : (LinkedBlockingQueue<ByteBuffer>) client.engine.outQueue) {
                client.ostream.write(byteBuffer2.array(), 0, byteBuffer2.limit());
                client.ostream.flush();
            }
            // Restores the interrupt flag cleared by the caught exception, so callers still see
            // the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:

                // The payload future must already be done; getDone checks this, so no blocking
                // wait happens here.
                FutureResultCallback todo = (FutureResultCallback) this.target;
                Object value;
                try {
                    value = FutureUtils.getDone((Future) this.payload);
                } catch (ExecutionException e) {
                    Throwable e2 = e.getCause();
                    // When the ExecutionException carries no cause, the wrapper itself is
                    // reported.
                    if (e2 == null) {
                        todo.onFailure(e);
                        return;
                    }
                    todo.onFailure(e2);
                    return;
                } catch (Error | RuntimeException ex) {
                    todo.onFailure(ex);
                    return;
                }
                // onSuccess runs outside the try, so an exception it throws is not reported back
                // as a failure.
                todo.onSuccess(value);
                return;
            case 1:

                // Grows the hit rect by touchExpansion on every side, e.g. 48x48 with 10 becomes
                // 68x68, and installs it on the payload view.
                Rect rect = new Rect();
                ImageButtonView imageButtonView = (ImageButtonView) this.target;
                imageButtonView.getHitRect(rect);
                rect.left -= imageButtonView.touchExpansion.intValue();
                rect.top -= imageButtonView.touchExpansion.intValue();
                rect.right += imageButtonView.touchExpansion.intValue();
                rect.bottom += imageButtonView.touchExpansion.intValue();
                ((View) this.payload).setTouchDelegate(new TouchDelegate(rect, imageButtonView));
                return;
            case 2:
                // Copies the payload future's outcome into the chained completer; a missing
                // completer drops the result.
                try {
                    CompleterBackedFuture chained = (ChainedFuture) this.target;
                    Object result = FutureUtils.getUninterruptibly((ObservableFuture) this.payload);
                    Completer completer = chained.completer;
                    if (completer != null) {
                        completer.set(result);
                    }
                } catch (CancellationException e) {
                    ((ChainedFuture) this.target).cancel(false);
                } catch (ExecutionException e) {
                    CompleterBackedFuture failedFuture = (ChainedFuture) this.target;
                    Throwable cause = e.getCause();
                    Completer failureCompleter = failedFuture.completer;
                    if (failureCompleter != null) {
                        failureCompleter.setException(cause);
                    }
                } finally {
                    ((ChainedFuture) this.target).outputFuture = null;
                }
                return;
            case 3:
                ((Processor) this.payload).process((WorkItem) this.target);
                return;
            case 4:
                // Drains the limited dispatcher's queue on this thread; a task's exception goes to
                // handleException, so the loop keeps going.
                BoundedDispatcher limitedDispatcher = (BoundedDispatcher) this.target;
                int i = 0;
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e3) {
                        CoroutineLaunchKt.handleException(DefaultContext.INSTANCE, e3);
                    }
                    Runnable run = limitedDispatcher.nextTask();
                    if (run == null) {
                        // An empty queue ends the worker.
                        return;
                    }
                    this.payload = run;
                    i++;
                } while (i < 16 || !limitedDispatcher.dispatcher.isDispatchNeeded(limitedDispatcher));
                limitedDispatcher.dispatcher.dispatch(limitedDispatcher, this);
                return;
            case 5:
                SocketService socketService = (SocketService) this.target;
                Intent intent = (Intent) this.payload;
                // A null intent does nothing.
                if (intent != null) {
                    HashMap obj = SocketService.registry;
                    // Locked on the service so two restarts cannot interleave the three channel
                    // starts.
                    synchronized (socketService) {
                        Logger2.info("fileService", "startTcpService entered");
                        SocketServiceConfig socketServiceConfig = new SocketServiceConfig().init(intent);
                        // If all three requested ports equal the running ones, the channels are
                        // left untouched.
                        if (socketServiceConfig.getCmdPort() == socketService.tcpChannel.port && socketServiceConfig.getDataProt() == socketService.udpChannel.port && socketServiceConfig.getExtendDataPort() == socketService.wifiChannel.port) {
                            Logger2.info("fileService", "the running service config the same as the request config");
                        } else {
                            // Otherwise everything is disconnected first, then all three channels
                            // are forced to restart on the new ports.
                            socketService.manualDisconnect();
                            socketServiceConfig.setForcedRestart(true);
                            Logger2.info("fileService", "Socket Service:Port config:" + socketServiceConfig.toString());
                            Logger2.info("fileService", "start cmd service:port " + socketServiceConfig.getCmdPort());
                            socketService.tcpChannel.start(socketServiceConfig.getCmdPort(), socketServiceConfig.isForcedRestart());
                            Logger2.info("fileService", "start data service:port " + socketServiceConfig.getDataProt());
                            socketService.udpChannel.start(socketServiceConfig.getDataProt(), socketServiceConfig.isForcedRestart());
                            Logger2.info("fileService", "start extend data service:port " + socketServiceConfig.getExtendDataPort());
                            socketService.wifiChannel.start(socketServiceConfig.getExtendDataPort(), socketServiceConfig.isForcedRestart());
                        }
                    }
                    return;
                }
                return;
            case 6:
                Logger2.verbose("lmsa", "initClientSocketTask");
                InetAddress inetAddress = null;
                // An empty list sets status (7, 194) and state 0, but the channels are still
                // started below.
                if (((List) this.payload) != null && ((List) this.payload).size() == 0) {
                    HashMap obj2 = SocketService.registry;
                    ((SocketService) this.target).setConnectionStatus(7, 194);
                    ((SocketService) this.target).state = 0;
                }
                String str;
                try {
                    str = CommonUtils.getWifiIpAddress(((SocketService) this.target).getBaseContext());
                } catch (Exception e4) {
                    Logger2.warn("fileService", "get device ip address failed, may wifi switch do not opened, cancel to connect to pc service :" + e4);
                    HashMap obj3 = SocketService.registry;
                    ((SocketService) this.target).setConnectionStatus(7, 194);
                    return;
                }
                // The interface scan runs only when there is no Wi-Fi address and at least one PC
                // to contact.
                if (TextUtils.isEmpty(str) && ((List) this.payload) != null && ((List) this.payload).size() > 0) {
                    // Fall back to the address of a Wi-Fi, Ethernet or hotspot interface.
                    try {
                        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                        while (networkInterfaces.hasMoreElements()) {
                            NetworkInterface nextElement = networkInterfaces.nextElement();
                            Enumeration<InetAddress> inetAddresses = nextElement.getInetAddresses();
                            while (inetAddresses.hasMoreElements()) {
                                InetAddress nextElement2 = inetAddresses.nextElement();
                                if (!nextElement2.isLoopbackAddress() && (nextElement.getDisplayName().contains("wlan0") || nextElement.getDisplayName().contains("eth0") || nextElement.getDisplayName().contains("ap0"))) {
                                    // The last matching non-loopback address found wins.
                                    inetAddress = nextElement2;
                                }
                            }
                        }
                    } catch (SocketException e5) {
                        Logger2.debug("getWifiOrApIpAddress", e5.toString());
                    }
                    str = inetAddress.getHostAddress();
                }
                SocketServiceConfig socketServiceConfig2 = new SocketServiceConfig();
                socketServiceConfig2.setForcedRestart(true);
                socketServiceConfig2.setIp(str);
                ((SocketService) this.target).tcpChannel.start(0, socketServiceConfig2.isForcedRestart());
                socketServiceConfig2.setCmdPort(((SocketService) this.target).tcpChannel.port);
                ((SocketService) this.target).udpChannel.start(0, socketServiceConfig2.isForcedRestart());
                socketServiceConfig2.setDataProt(((SocketService) this.target).udpChannel.port);
                ((SocketService) this.target).wifiChannel.start(0, socketServiceConfig2.isForcedRestart());
                socketServiceConfig2.setExtendDataPort(((SocketService) this.target).wifiChannel.port);
                String json = new Gson().toJson(socketServiceConfig2);
                try {
                    byte[] bytes = json.getBytes("utf-8");
                    // The byte count, not the character count, is sent as the length.
                    int length = bytes.length;
                    for (PcIpbean pcIpbean : (List<PcIpbean>) this.payload) {
                        // One connecting thread per PC, so a slow PC does not delay the others.
                        new Thread(new WorkRunnable(pcIpbean, length, bytes)).start();
                    }
                    return;
                } catch (UnsupportedEncodingException e6) {
                    Logger2.warn("fileService", "convert app service endpoint info to json string failed, cancel to connect to pc service :: " + e6);
                    ((SocketService) this.target).setConnectionStatus(7, 1115);
                    return;
                }
            case 7:
                ((ImportExportServiceHost) ((TaskRunnable) this.target).payload).server.handleClient((Socket) this.payload);
                return;
            case 8:
                // Each run delivers exactly one pending post; an empty queue is treated as an
                // illegal state.
                PendingPost pendingPost = ((EventDialogCallback) this.payload).poll();
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventBus) this.target).invokeSubscriber(pendingPost);
                return;
            case 9:
                ((PathLayoutManager) this.target).H0((RecyclerView) this.payload);
                return;
            case 10:
                ((RecreationLifecycleCallbacks) this.payload).token = this.target;
                return;
            case 11:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationLifecycleCallbacks) this.target);
                return;
            case 12:
                Object obj4 = this.target;
                Object obj5 = this.payload;
                try {
                    // Prefers the stop method that takes a reason and falls back to the plain one
                    // when it is absent.
                    Method method = ActivityRecreator.performStopWithReason;
                    if (method != null) {
                        method.invoke(obj5, obj4, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStop.invoke(obj5, obj4, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e7) {
                    // Rethrows only a plain RuntimeException whose message starts with "Unable to
                    // stop"; other RuntimeExceptions are dropped.
                    if (e7.getClass() != RuntimeException.class || e7.getMessage() == null || !e7.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e7;
                } catch (Throwable e8) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e8);
                    return;
                }
            case 13:
                ((ArrayList) this.payload).clear();
                try {
                    ((ArrayList) this.payload).addAll(((WebSocketHost) this.target).getConnections());
                    long nanoTime;
                    synchronized (((WebSocketHost) this.target).syncConnectionLost) {
                        // The cutoff is now minus 1.5 times the timeout; a timeout of
                        // 60,000,000,000 ns gives a cutoff 90,000,000,000 ns ago.
                        nanoTime = (long) (System.nanoTime() - ((WebSocketHost) this.target).connectionLostTimeout * 1.5);
                    }
                    // Iterates the copy, so connections added or removed during the check do not
                    // affect this loop.
                    for (WebSocketConnection connection : (ArrayList<WebSocketConnection>) this.payload) {
                        WebSocketHost._access$200((WebSocketHost) this.target, connection, nanoTime);
                    }
                } catch (Exception unused) {
                }
                ((ArrayList) this.payload).clear();
                return;
            case 14:
                // The thread id in the name keeps write threads of different clients apart.
                Thread.currentThread().setName("WebSocketWriteThread-" + Thread.currentThread().getId());
                try {
                    drainWriteQueue();
                    return;
                } catch (IOException e) {
                    WebSocketClient._access$000((WebSocketClient) this.target, e);
                    return;
                } finally {
                    // The socket is closed on every exit, including interrupt and write failure.
                    closeSocket();
                }
            case 15:
                DialogActionListener listener = (DialogActionListener) this.payload;
                TypefaceCallback fontCallback = (TypefaceCallback) listener.callback;
                // A null callback means nothing is notified.
                if (fontCallback != null) {
                    fontCallback.onTypefaceLoaded((Typeface) this.target);
                    return;
                }
                return;
            default:
                ((ValueConsumer) this.payload).accept(this.target);
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                return DispatchRunnable.class.getSimpleName() + "," + ((FutureResultCallback) this.target);
            default:
                return super.toString();
        }
    }
}
