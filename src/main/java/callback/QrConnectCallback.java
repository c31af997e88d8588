package callback;

import android.content.Intent;

import app.contact.Logger2;
import app.ui2.PinDialog;

import com.motorola.lmsaappclient.service.SocketService;
import com.motorola.lmsaappclient.ui.HomepageActivity;

import screens.QrCodeContent;

/**
 * PIN dialog callback for a link set up by scanning the PC's QR code: once the PIN is entered
 * (its hash is then the transport key), SocketService is started and bound and the home screen
 * shows status 3 (connecting over Wi-Fi), which times out to 6 unless the PC connects.
 */
public final class QrConnectCallback implements PinDialog.Callback {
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
        this.activity.startService(intent);
        this.activity.bindService(intent, this.activity.getSocketConnection(), 1);
        this.activity.sendStatusMessage(3, 0);
    }
}
