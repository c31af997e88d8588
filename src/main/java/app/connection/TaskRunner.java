package app.connection;

import app.util.CommonUtils;

// Modes 1 and 2 were copies of androidx.core internals (RequestExecutor reply,
// WindowInsetsAnimationCompat.Impl21): mode 1 now posts to an androidx Consumer, mode 2 is left out.

import android.os.Handler;

import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.service.SocketService;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.Callable;

import androidx.core.util.Consumer;

/**
 * mode decides how run reads the fields: 0 serves socket commands, 1 posts a callable's result,
 * other modes are not served.
 */
public final class TaskRunner implements Runnable {
    public final int mode;
    public Object source;
    public Object target;
    public Object extra;

    public TaskRunner(SocketService socketService, Socket socket) throws IOException {
        this.mode = 0;
        this.extra = socketService;
        this.target = socket;
        source = socket.getInputStream();
    }

    /**
     * Fields stay null; source, target and extra must be assigned before run.
     */
    public TaskRunner() {
        this.mode = 1;
    }


    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                InputStream is;
                try {
                    // Serve commands until the socket drops or the stream ends
                    while (true) {
                        is = (InputStream) this.source;
                        Socket socket = (Socket) this.target;
                        // A missing, unconnected or closed socket ends the loop.
                        if (socket == null || !socket.isConnected() || socket.isClosed()) {
                            break;
                        }
                        if (is == null) {
                            continue;
                        }

                        // Null means the stream ended, which ends the loop.
                        byte[] commBytes = CommonUtils.readEncryptedCommand(is, false);
                        if (commBytes == null) {
                            break;
                        }

                        SocketService svc = (SocketService) this.extra;
                        RequestContext reqContext = new RequestContext(svc.getApplicationContext(), socket);

                        byte[] result = svc.messageWorker.handleRequest(reqContext, commBytes);
                        // A null result sends no reply.
                        if (result != null) {
                            CommonUtils.writeCommand(socket.getOutputStream(), result);
                        }
                    }

                    // Only the input stream is closed here, not the socket.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    InputStream in = (InputStream) this.source;
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                return;
            }

            case 1:
                Object data = null;
                try {
                    // A failing callable leaves data null, and the handler still gets the post.
                    data = ((Callable) this.source).call();
                } catch (Exception e) {
                }
                final Object result = data;
                ((Handler) this.extra).post(() -> ((Consumer) this.target).accept(result));
                break;

            default:
                // Mode 2 (start an insets animation) was a copy of androidx.core internals and is
                // left out.
                throw new IllegalStateException("Unknown mode " + mode);
        }
    }
}
