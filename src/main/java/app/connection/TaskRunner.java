package app.connection;

import app.util.CommonUtils;

import F.h_2;

import K.f_2;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;

import com.motorola.lmsaappclient.messages.RequestContext;
import com.motorola.lmsaappclient.service.SocketService;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.Callable;

import app.camera2.e_2;

import s0.a_2;

import t0.c0_2;
import t0.g0_2;

/**
 * mode decides how run reads the fields: 0 serves socket commands, 1 posts a callable's result,
 * other values start an animation.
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

    public TaskRunner(View view, g0_2 helper, e_2 target, ValueAnimator valueAnimator) {
        this.mode = 2;
        this.source = view;
        this.target = target;
        this.extra = valueAnimator;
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
                ((Handler) this.extra).post(new h_2((f_2) ((a_2) this.target), 16, data));
                break;

            default:
                // Reached for any mode other than 0 or 1.
                c0_2.h((View) this.source, (e_2) this.target);
                ((ValueAnimator) this.extra).start();
        }
    }
}
