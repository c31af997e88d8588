/*
 * A Runnable with two behaviours chosen by kind. Kind 1 waits up to 15 seconds on SocketService's
 * lock, then sets connection status 7 with 194 only if code matches pendingState, state is 3, no
 * dialog is showing and the connect dialog has no stop requested. Kind 3 accepts clients on an
 * ImportExportServiceHost's server socket for as long as its listening flag stays set. Any other
 * kind does nothing.
 */
package emoji;

import app.async.DispatchRunnable;
import app.contact.Logger2;
import app.ui2.PinDialog;

import com.motorola.lmsaappclient.service.SocketService;
import com.motorola.lmsaappclient.service.SocketServices.Services.ImportExportServiceHost;
import com.motorola.lmsaappclient.ui.HomepageActivity;

import kotlin.jvm.internal.Intrinsics;

import java.net.Socket;

public final class TaskRunnable implements Runnable {

    public final Object payload;
    /**
     * For kind 1 this is compared with the service's pendingState; for kind 3 it is logged as the
     * service port.
     */
    public final int code;

    public final int kind;

    public TaskRunnable(Object payload, int code, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.code = code;
    }

    @Override
    public final void run() {

        switch (this.kind) {

            case 1: {
                Object lock = SocketService.lock;
                synchronized (lock) {
                    try {
                        // wait ends on a notify, on timeout or spuriously; in every case the
                        // checks below decide what happens.
                        lock.wait(15000L);
                        // A mismatched pendingState, or any state other than 3, makes the wait end
                        // with no effect.
                        if (this.code == ((SocketService) this.payload).pendingState && ((SocketService) this.payload).state == 3) {
                            int connectState = HomepageActivity.connectState;
                            if (!HomepageActivity.instance.isDialogShowing()) {
                                PinDialog dialog = HomepageActivity.instance.connectDialog;
                                if (dialog == null) {
                                    // A null connectDialog raises Kotlin's uninitialized-property
                                    // exception, so the throw null is never reached.
                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                    throw null;
                                }
                                if (!dialog.stopRequested) {
                                    ((SocketService) this.payload).setConnectionStatus(7, 194);
                                }
                            }
                        }
                    } catch (InterruptedException e) {
                        // Interruption is only printed, and leaving the synchronized block
                        // releases the lock.
                        e.printStackTrace();
                    }
                }
                return;
            }

            case 3: {
                try {
                    while (((ImportExportServiceHost) this.payload).listening) {
                        Logger2.info("fileService", "Begin accept client request.Service Port:" + this.code);
                        Socket client = ((ImportExportServiceHost) this.payload).serverSocket.accept();
                        // Each client gets a 10-second read timeout and has Nagle's algorithm
                        // turned off.
                        client.setSoTimeout(10000);
                        client.setTcpNoDelay(true);
                        Logger2.info("fileService", "Accept new client request.Service Port:" + this.code);

                        // listening is checked again after accept returns, because stopping may
                        // have happened while accept was blocked; the fresh client is then closed
                        // and the loop ends.
                        if (!((ImportExportServiceHost) this.payload).listening) {
                            Logger2.info("fileService", "Is listening tag is false, stop listening.Service Port:" + this.code);
                            client.close();
                            return;
                        } else {
                            Logger2.info("fileService", "Fire new client connected method.Service Port:" + this.code);
                            ((ImportExportServiceHost) this.payload).onClientConnected(client);
                            // When a callback is set, it runs on the host's executor through a
                            // DispatchRunnable of kind 7, so the accept loop continues without
                            // waiting for it.
                            if (((ImportExportServiceHost) this.payload).clientConnectedCallback != null) {
                                Logger2.info("fileService", "Fire new client connected callback method.Service Port:" + this.code);
                                ((ImportExportServiceHost) this.payload).executor.execute(new DispatchRunnable(this, client, 7, false));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including the SocketException that accept throws when the
                    // server socket is closed, ends the loop and is logged.
                    Logger2.error("fileService", "Throw exception when handle new client:" + e.toString());
                }

                Logger2.info("fileService", "Service listener has been stop");
                return;
            }
        }
    }
}
