/*
 * Listener handed to the QR code dialog from the transfer screen. On reset it logs, stops the
 * connection only when the transfer model's connect type is 1, and then always restores the
 * default SMS app; cancel does nothing.
 */
package app.transfer;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.TransferDataFragment;

import app.contact.Logger2;
import app.util.InstallerListener;

public final class ConnectionLostHandler implements InstallerListener {
    public final TransferDataFragment fragment;

    public ConnectionLostHandler(TransferDataFragment transferdatafragment) {
        this.fragment = transferdatafragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onReset() {
        TransferDataFragment fragment = this.fragment;
        Logger2.logTagged(fragment.tag, "reset sms app , stop connect");
        if (fragment.getTransferModel().connectType == 1) {
            fragment.getTransferModel().stopConnect();
        }
        fragment.resetDefaultSmsApp();
    }
}
