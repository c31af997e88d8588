/*
 * Handles two buttons of a QrCodeDialog whose label holds an OldPhoneDataCallback. Kind 0 closes
 * the dialog, stops the connection through the callback's OldPhoneTransferDataFragment and pops
 * that fragment's navigation back stack, using the same brand rule and destination ids as
 * CableConnectListener's back button. Any other kind only closes the dialog and null-checks the
 * callback.
 */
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

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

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
                Intrinsics.checkNotNullParameter(qrCodeDialog, "this$0");
                qrCodeDialog.cancel();
                // label must hold an OldPhoneDataCallback, otherwise this cast throws
                // ClassCastException after the dialog is already closed.
                OldPhoneDataCallback oldPhoneDataCallback = (OldPhoneDataCallback) qrCodeDialog.label;
                OldPhoneTransferDataFragment oldPhoneTransferDataFragment = oldPhoneDataCallback.fragment;
                // The connection is stopped before navigating, so it stops even if the binding
                // check below throws.
                oldPhoneTransferDataFragment.getViewModel().stopConnect();
                int defaultValue = DeviceTypeUtil.defaultValue;
                String phoneBrand = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(phoneBrand, "getPhoneBrand()");
                // Locale.ROOT keeps the uppercasing the same under every device locale.
                String upperCase = phoneBrand.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // Negated list check: brands outside the list pop to one destination and log the
                // result, while listed brands pop to the other without logging.
                if (!upperCase.equals("LENOVO") && !upperCase.equals("MOTOROLA") && !upperCase.equals("NEC")) {
                    TransferDataBinding transferDataBinding = (TransferDataBinding) oldPhoneTransferDataFragment.mBinding;
                    // A null mBinding makes checkNotNull throw NullPointerException, after
                    // stopConnect has already run.
                    Intrinsics.checkNotNull(transferDataBinding);
                    ConstraintLayout mbinding = transferDataBinding.root;
                    Intrinsics.checkNotNullExpressionValue(mbinding, "mBinding!!.root");
                    // popBackStack returns whether anything was popped, so the log reads "pop back
                    // true" or "pop back false".
                    String popBackMessage = "pop back " + Navigation.findNavController(mbinding).popBackStack(2131296433, false);
                    Logger2.log(oldPhoneTransferDataFragment.logTag, popBackMessage);
                } else {
                    TransferDataBinding transferDataBinding2 = (TransferDataBinding) oldPhoneTransferDataFragment.mBinding;
                    Intrinsics.checkNotNull(transferDataBinding2);
                    ConstraintLayout mbinding2 = transferDataBinding2.root;
                    Intrinsics.checkNotNullExpressionValue(mbinding2, "mBinding!!.root");
                    Navigation.findNavController(mbinding2).popBackStack(2131296535, false);
                }
                return;
            default:
                QrCodeDialog qrCodeDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(qrCodeDialog2, "this$0");
                qrCodeDialog2.cancel();
                OldPhoneDataCallback oldPhoneDataCallback2 = (OldPhoneDataCallback) qrCodeDialog2.label;
                Objects.requireNonNull(oldPhoneDataCallback2);
                return;
        }
    }
}
