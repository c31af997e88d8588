package app.ui.transfer;

import databinding.TransferDataBinding;

import app.transfer.OldPhoneDataCallback;

import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

import java.util.Locale;
import java.util.Objects;

import app.contact.DeviceTypeUtil;

import app.contact.Logger2;

import ui.dialog.QrCodeDialog;

/**
 * Click handler for a QrCodeDialog whose label holds an OldPhoneDataCallback. kind 0 disconnects
 * and navigates back, and any other value only closes the dialog.
 */
public final class OldPhoneBackListener implements View.OnClickListener {
    public final QrCodeDialog dialog;

    public final int kind;

    public OldPhoneBackListener(QrCodeDialog qrCodeDialog, int kind) {
        this.kind = kind;
        this.dialog = qrCodeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QrCodeDialog qrCodeDialog = this.dialog;
                v3.h_2.e(qrCodeDialog, "this$0");
                qrCodeDialog.cancel();
                OldPhoneDataCallback oldPhoneDataCallback = (OldPhoneDataCallback) qrCodeDialog.label;
                OldPhoneTransferDataFragment oldPhoneTransferDataFragment = oldPhoneDataCallback.fragment;
                // The disconnect happens before navigating, so the connection is dropped whichever
                // branch runs below.
                oldPhoneTransferDataFragment.getViewModel().disconnect();
                int defaultValue = DeviceTypeUtil.defaultValue;
                String phoneBrand = Build.BRAND;
                v3.h_2.d(phoneBrand, "getPhoneBrand()");
                // Locale.ROOT keeps the uppercase result independent of the device language. Under
                // a Turkish locale, "i" would otherwise become a dotted capital and break the
                // comparison.
                String upperCase = phoneBrand.toUpperCase(Locale.ROOT);
                v3.h_2.d(upperCase, "toUpperCase(...)");
                // The three listed brands navigate with 2131296535, and every other brand uses
                // 2131296433. Only the second branch logs what n(...) returned.
                if (!upperCase.equals("LENOVO") && !upperCase.equals("MOTOROLA") && !upperCase.equals("NEC")) {
                    TransferDataBinding transferDataBinding = (TransferDataBinding) oldPhoneTransferDataFragment.mBinding;
                    v3.h_2.b(transferDataBinding);
                    ConstraintLayout mbinding = transferDataBinding.root;
                    v3.h_2.d(mbinding, "mBinding!!.root");
                    String popBackMessage = "pop back " + C3.f_2.k(mbinding).n(2131296433, false);
                    Logger2.log(oldPhoneTransferDataFragment.logTag, popBackMessage);
                } else {
                    TransferDataBinding transferDataBinding2 = (TransferDataBinding) oldPhoneTransferDataFragment.mBinding;
                    v3.h_2.b(transferDataBinding2);
                    ConstraintLayout mbinding2 = transferDataBinding2.root;
                    v3.h_2.d(mbinding2, "mBinding!!.root");
                    C3.f_2.k(mbinding2).n(2131296535, false);
                }
                return;
            default:
                QrCodeDialog qrCodeDialog2 = this.dialog;
                v3.h_2.e(qrCodeDialog2, "this$0");
                qrCodeDialog2.cancel();
                OldPhoneDataCallback oldPhoneDataCallback2 = (OldPhoneDataCallback) qrCodeDialog2.label;
                // This path reads the callback but only closes the dialog.
                Objects.requireNonNull(oldPhoneDataCallback2);
                return;
        }
    }
}
