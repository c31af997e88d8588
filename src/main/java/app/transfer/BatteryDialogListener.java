package app.transfer;

import com.motorola.app.lmsalibrary.dialog.AlertDialog;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

/**
 * Buttons of the low-battery dialog on the old phone: "continue transfer" goes on to the storage
 * check and the transfer start; "try again later" only closes the dialog.
 */
public final class BatteryDialogListener implements AlertDialog.Callback {
    public final OldPhoneTransferDataFragment fragment;

    public BatteryDialogListener(OldPhoneTransferDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick2() {
    }

    @Override
    public void onClick1() {
        OldPhoneTransferDataFragment.Companion.checkStorageAndStart(this.fragment);
    }
}
