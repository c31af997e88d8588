package app.transfer;

import dialog.DialogCallback;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

/**
 * Buttons of the low-battery dialog on the old phone: "continue transfer" goes on to the storage
 * check and the transfer start; "try again later" only closes the dialog.
 */
public final class BatteryDialogListener implements DialogCallback {
    public final OldPhoneTransferDataFragment fragment;

    public BatteryDialogListener(OldPhoneTransferDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void close() {
    }

    @Override
    public void ok() {
        OldPhoneTransferDataFragment.Companion.checkStorageAndStart(this.fragment);
    }
}
