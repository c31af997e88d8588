package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import app.util.CommonUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;


import core.BackPressHandler;
import base.BaseFragment;
import app.ui.factory.FactoryLambda;
import databinding.OldPhonePinBinding;
import org.greenrobot.eventbus.EventBus;
import kotlin.Lazy;
import kotlin.LazyKt;
import ui.dialog.DialogClickListener;
import app.transfer.OldPhonePinCodeCollectorAKt;
import app.transfer.OldPhonePinCodeCollectorBKt;
import app.transfer.OldPhonePinCodeInflater;
import app.contact.Logger2;
import app.contact.SystemUtil;
import app.connection2.TransferViewModel;
import app.wifi.p2p.WifiP2pDiscoveryManager;

/**
 * Shows the pairing code. Discovery is stopped whenever this screen resumes.
 */
public final class OldPhonePinCodeFragment extends BaseFragment {
    public final Lazy lazyViewModel = LazyKt.lazy(new FactoryLambda(this, 21));
    public final String tag;

    public OldPhonePinCodeFragment() {
        super(OldPhonePinCodeInflater.INFLATER);
        this.tag = "OldPhonePinCodeFragment";
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) this.lazyViewModel.getValue();
    }

    /**
     * Called by the pin-code collectors, when the link comes up and when the transfer starts. Once
     * the new phone has proven the code, the old phone moves on to choosing what to send, only from
     * this screen.
     */
    public final void toBackup() {
        OldPhonePinBinding oldPhonePinBinding = (OldPhonePinBinding) this.mBinding;
        TransferViewModel viewModel = getViewModel();
        // The link alone is not enough: the new phone must have answered the ping with the code.
        boolean connected = ((Boolean) viewModel.transferStartedFlow.getValue()).booleanValue();
        if (!connected || oldPhonePinBinding == null) {
            return;
        }
        Logger2.log(this.tag, "toBackup");
        NavController navController = Navigation.findNavController(oldPhonePinBinding.getRoot());
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null && destination.getId() == 2131296779) {
            navController.navigate(2131296780);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        WifiP2pDiscoveryManager.objectPool.getInstance().stopDiscovery();
        // Read on every resume, so the latest code from the shared view model is shown. A null
        // code shows empty text.
        String pairingCode = ((TransferViewModel) this.lazyViewModel.getValue()).pairingCode;
        ((OldPhonePinBinding) this.mBinding).tvPinCode.setText(pairingCode);
        // Throws if the fragment is not attached to an activity.
        requireActivity();
        getResources().getColor(2131100384, null);
        getResources().getColor(2131100384, null);
        getResources();
        ImageButton imageButton = ((OldPhonePinBinding) this.mBinding).ibBack;
        // 50 dp rounded to pixels, the same as in DiscoveryFragment.
        Logger2.setViewSize(imageButton, (int) ((SystemUtil.density * 50.0f) + 0.5f));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((OldPhonePinBinding) this.mBinding).ibBack.setOnClickListener(new DialogClickListener(this, 8));
        // Bound to the view's lifecycle, so the handler goes away with it.
        CommonUtils.bindLifecycle(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), new BackPressHandler(this, 14));
        // Runs after the listeners are set.
        super.onViewCreated(view, bundle);
        // The collectors are launched once per view and only run while the view is at least
        // STARTED.
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> OldPhonePinCodeCollectorAKt.collectPinCodeA(this, continuation));
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted((scope, continuation) -> OldPhonePinCodeCollectorBKt.collectPinCodeB(this, continuation));
    }
}
