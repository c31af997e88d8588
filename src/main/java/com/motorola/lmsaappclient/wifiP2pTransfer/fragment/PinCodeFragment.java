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
import app.util.CommonUtils;
import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.bean.EventBean;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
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
        // The new phone starts without a key: a code from an earlier pairing is forgotten.
        CommonUtils.alternateKey = "";
        ((PinCodeBinding) this.mBinding).ibBack.setOnClickListener(new PinCodeClickListener(this, 0));
        ((PinCodeBinding) this.mBinding).confirmButton.setOnClickListener(new PinCodeClickListener(this, 1));
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> PinCodeFragmentCollectorKt.collectTransferStarted(this, continuation));
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> PinCodeDismissCollectorKt.collectTransferWifiConnected(this, continuation));
    }

    @Override
    public void onResume() {
        super.onResume();
        isTransfer = true;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        isTransfer = false;
        EventBus.getDefault().unregister(this);
    }

    /** The link is up: once the code is proven (the old phone's ping decrypted), leave the code entry for the connect-success screen. */
    public final void dismiss() {
        if (getViewModel().transferStartedFlow.getValue()) navigateFromHere(2131296432);
    }

    /** The old phone's ping decrypted with the code typed: wait on the connect-success screen for what it sends. */
    public final void jumpToTransferDataFragment() {
        dismiss();
    }

    /** A message of the old phone did not decrypt with the code typed: say so. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        if ("BAD_DECRYPT".equals(event.getEvent()) && mBinding != null) {
            ((PinCodeBinding) mBinding).tipText.setText(R.string.p2p_pin_wrong);
        }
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
