package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.connection2.TransferViewModel;
import app.contact.Logger2;
import app.transfer.PinCodeClickListener;
import app.transfer.PinCodeDismissCollectorKt;
import app.transfer.PinCodeFragmentCollectorKt;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import databinding.PinCodeBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * New phone: the user types the pairing code shown on the old phone. The back button resets the
 * connection and returns to the start of the flow; the confirm button hands the code to the
 * transfer session. While this screen is shown (isTransfer), the Wi-Fi file link coming up closes
 * it towards the connect-success screen, and a started transfer jumps to the transfer screen.
 */
public final class PinCodeFragment extends BaseFragment<PinCodeBinding> {
    public final String tag = "PinCodeFragment";

    // The activity-scoped view model that every screen of the flow shares.
    public final Lazy viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(TransferViewModel.class));

    /** True while this screen is resumed; the flow collectors act only then. */
    public boolean isTransfer;

    public PinCodeFragment() {
        super(PinCodeBinding::inflate);
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((PinCodeBinding) this.mBinding).ibBack.setOnClickListener(new PinCodeClickListener(this, 0));
        ((PinCodeBinding) this.mBinding).confirmButton.setOnClickListener(new PinCodeClickListener(this, 1));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> PinCodeFragmentCollectorKt.collectTransferStarted(this, continuation));
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> PinCodeDismissCollectorKt.collectTransferWifiConnected(this, continuation));
    }

    @Override
    public void onResume() {
        super.onResume();
        isTransfer = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isTransfer = false;
    }

    /** The file link is up: leave the code entry for the connect-success screen. */
    public final void dismiss() {
        navigateFromHere(2131296432);
    }

    /** The old phone started the transfer: go to the transfer progress screen. */
    public final void jumpToTransferDataFragment() {
        navigateFromHere(2131297025);
    }

    private void navigateFromHere(int destinationId) {
        PinCodeBinding pinCodeBinding = (PinCodeBinding) this.mBinding;
        if (pinCodeBinding == null) {
            return;
        }
        NavController navController = Navigation.findNavController(pinCodeBinding.getRoot());
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null && destination.getId() == 2131296813) {
            Logger2.log(tag, "navigate to " + destinationId);
            navController.navigate(destinationId);
        }
    }
}
