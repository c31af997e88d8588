/*
 * Handles the two buttons of a ConnectSuccessDialog, with kind chosen at construction: kind 0
 * closes the dialog and asks the host fragment's view model to stop connecting, and any other kind
 * only closes it.
 */
package app.ui.transfer;

import android.view.View;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectSuccessFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final ConnectSuccessDialog dialog;

    public final int kind;

    public ButtonClickListener(ConnectSuccessDialog connectSuccessDialog, int kind) {
        this.kind = kind;
        this.dialog = connectSuccessDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ConnectSuccessDialog successDialog = dialog;
                Intrinsics.checkNotNullParameter(successDialog, "this$0");
                successDialog.cancel();
                // The host's fragment is cast to ConnectSuccessFragment, so a host holding another
                // fragment type throws ClassCastException here, after the dialog is already
                // cancelled.
                ConnectSuccessFragment fragment = (ConnectSuccessFragment) successDialog.host.fragment;
                fragment.getViewModel().stopConnect();
                return;
            }
            default: {
                ConnectSuccessDialog successDialog2 = dialog;
                Intrinsics.checkNotNullParameter(successDialog2, "this$0");
                successDialog2.cancel();
                Objects.requireNonNull(successDialog2.host);
                return;
            }
        }
    }
}
