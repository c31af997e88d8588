/*
 * Click handler for the connect-success screen, with the action code set per view at construction.
 * Action 0 and every other code do the same thing: they take the dialog from the fragment's
 * initializer holder and show it, and neither one navigates or changes any state of its own.
 */
package app.transfer;

import android.view.View;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectSuccessFragment;

import app.ui.transfer.ConnectSuccessDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectSuccessClickListener implements View.OnClickListener {
    public final int action;
    public final ConnectSuccessFragment fragment;

    public ConnectSuccessClickListener(ConnectSuccessFragment connectsuccessfragment, int i) {
        this.action = i;
        this.fragment = connectsuccessfragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ConnectSuccessFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConnectSuccessDialog connectSuccessDialog = (ConnectSuccessDialog) fragment.initializer.getValue();
                connectSuccessDialog.show();
                return;
            default:
                ConnectSuccessFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                ConnectSuccessDialog connectSuccessDialog2 = (ConnectSuccessDialog) fragment2.initializer.getValue();
                connectSuccessDialog2.show();
                return;
        }
    }
}
