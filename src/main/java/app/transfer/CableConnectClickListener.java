/*
 * Turns clicks on the cable-connection screen into one of three actions on the owning
 * CableConnectFragment. The type passed at construction fixes which action runs, so one class
 * serves several buttons, each with its own instance. Every branch reads state from the fragment
 * at click time instead of caching it. The listener must therefore fire only while the fragment is
 * attached and, for the back branch, only while its view binding still exists.
 */
package app.transfer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;


import databinding.CableConnectBinding;
import ui.dialog.QrCodeDialog;

import com.motorola.lmsaappclient.wifiP2pTransfer.activity.USBTutorialsActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.CableConnectFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CableConnectClickListener implements View.OnClickListener {
    // Selects the click action: 0 = show dialog, 1 = open tutorials, otherwise pop back.
    public final int type;
    /**
     * Read at click time for its context, for starting the activity and for its binding; the
     * listener holds a strong reference to it.
     */
    public final CableConnectFragment fragment;

    public CableConnectClickListener(CableConnectFragment cableconnectfragment, int i) {
        this.type = i;
        this.fragment = cableconnectfragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                CableConnectFragment cableFragment = this.fragment;
                Intrinsics.checkNotNullParameter(cableFragment, "this$0");
                // requireContext throws IllegalStateException when the fragment is detached, so a
                // click that arrives after detach fails in the dialog and tutorial branches.
                Context requireContext = cableFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                new QrCodeDialog(requireContext).show();
                return;
            case 1:
                CableConnectFragment cableFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(cableFragment2, "this$0");
                Context requireContext2 = cableFragment2.requireContext();
                cableFragment2.startActivity(new Intent(requireContext2, USBTutorialsActivity.class));
                return;
            default:
                CableConnectFragment cableFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(cableFragment3, "this$0");
                CableConnectBinding cableConnectBinding = (CableConnectBinding) cableFragment3.mBinding;
                // Throws if the fragment's view binding has already been cleared, for example
                // after its view is destroyed.
                Intrinsics.checkNotNull(cableConnectBinding);
                ConstraintLayout constraintLayout = cableConnectBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding!!.root");
                // Pops entries until the given destination is on top and keeps that destination
                // because inclusive is false; if the destination is not on the back stack, nothing
                // is popped.
                Navigation.findNavController(constraintLayout).popBackStack(2131296433, false);
                return;
        }
    }
}
