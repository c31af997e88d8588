package callback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.async.DispatchRunnable;
import app.connection.ServiceBinder;
import app.contact.Logger2;
import app.ui2.PinDialog;

import com.motorola.lmsaappclient.service.SocketService;
import com.motorola.lmsaappclient.ui.HomepageActivity;

import screens.QrCodeContent;

/**
 * PIN dialog callback for a link set up by scanning the PC's QR code: once the PIN is entered
 * (its hash is then the transport key), the home screen binds SocketService and shows status 3
 * (connecting over Wi-Fi), which times out unless the PC connects; as soon as the service is
 * there, DispatchRunnable type 6 binds its three ports and announces them to each PC address the
 * QR code names.
 */
public final class QrConnectCallback implements PinDialog.Callback, ServiceConnection {
    public final QrCodeContent content;
    public final HomepageActivity activity;
    public final String raw;
    public final int kind;

    public QrConnectCallback(QrCodeContent content, HomepageActivity activity, String raw, int kind) {
        this.content = content;
        this.activity = activity;
        this.raw = raw;
        this.kind = kind;
    }

    @Override
    public void onConnect() {
        Logger2.info(this.activity.logTag, "QR connect, parts: " + this.content.parts.length);
        Intent intent = new Intent(this.activity, SocketService.class);
        // Bound, not started: a start command without ports would restart the channels on other
        // ports (DispatchRunnable type 5) while type 6 announces the ones it bound.
        this.activity.bindService(intent, this.activity.getSocketConnection(), Context.BIND_AUTO_CREATE);
        this.activity.bindService(intent, this, Context.BIND_AUTO_CREATE);
        this.activity.sendStatusMessage(3, 0);
    }

    /** The service is there: its ports are bound and announced off the main thread, once. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        SocketService service = ((ServiceBinder) binder).service;
        this.activity.unbindService(this);
        new Thread(new DispatchRunnable(service, this.content.pcAddresses())).start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
