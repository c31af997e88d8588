package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import app.util.CommonUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import core.BackPressHandler;
import base.BaseFragment;
import app.databinding.FragmentP2pConnectingBinding;
import app.transfer.P2pConnectingBindingInflater;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.contact.Logger2;
import app.transfer.ConnectingFragmentCollectorAKt;
import app.transfer.ConnectingFragmentCollectorBKt;
import app.transfer.ConnectingFragmentCollectorCKt;
import app.transfer.ConnectingFragmentCollectorDKt;
import app.transfer.P2pConnectingLazy;
import app.transfer.P2pConnectingStateCallback;
import app.ui.transfer.MessageDialog;
import app.connection2.TransferViewModel;
import app.wifi.p2p.WifiP2pDiscoveryManager;
import kotlinx.coroutines.Job;

/**
 * Connecting screen. What it observes depends on connectType: 2 adds a peer callback and collector
 * A, 1 adds collector C, and B and D always run.
 */
public final class fragment_p2p_connecting extends BaseFragment<FragmentP2pConnectingBinding> {
    public final String tag = "FragmentP2pConnectting";
    public boolean isFirst;
    public final Lazy lazyViewModel;
    public final Lazy lazyAdapter;
    private final List<Job> collectorJobs = new ArrayList<>();
    private boolean backBound;

    public fragment_p2p_connecting() {
        super(P2pConnectingBindingInflater.INFLATER);
        this.isFirst = true;
        this.lazyViewModel = LazyKt.lazy(new P2pConnectingLazy(this, 4));
        this.lazyAdapter = LazyKt.lazy(new P2pConnectingLazy(this, 3));
    }

    /**
     * Creates the "cannot connect" dialog lazily on the first call and returns the same instance
     * afterwards.
     */
    public static final MessageDialog getAdapter(fragment_p2p_connecting fragment) {
        return (MessageDialog) fragment.lazyAdapter.getValue();
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) this.lazyViewModel.getValue();
    }

    /**
     * Called for each value of the command-connected (Wi-Fi) or USB-connected (cable) flow. Once
     * the link is up, the old phone (any role but 2) goes on to show its pairing code and the new
     * phone to enter it; for Wi-Fi the peer discovery is stopped first.
     */
    public final void toConn2UsbSend2() {
        TransferViewModel viewModel = getViewModel();
        boolean connected = viewModel.connectType == 1
                ? ((Boolean) viewModel.usbConnectedFlow.getValue()).booleanValue()
                : ((Boolean) viewModel.commandConnectedFlow.getValue()).booleanValue();
        Logger2.log(tag, "toConn2UsbSend2: " + connected);
        if (!connected) {
            return;
        }
        this.isFirst = false;
        if (viewModel.connectType == 2) {
            WifiP2pDiscoveryManager.objectPool.getInstance().stopDiscovery();
            // The command server or client waiting on the latch goes on to open the link.
            viewModel.isCancelled = true;
            viewModel.logLatch.countDown();
        }
        navigateFromHere(viewModel.deviceRole != 2 ? 2131296779 : 2131296813);
    }

    /**
     * Called for each value of the Wi-Fi (file link) connected flow. When the file link is already
     * up, the pairing step is over: the old phone goes to choosing what to send and the new phone
     * to waiting for it.
     */
    public final void runPhoneDataTransfer(boolean connected) {
        Logger2.log(tag, "runPhoneDataTransfer: " + connected);
        if (connected) {
            navigateFromHere(getViewModel().deviceRole != 2 ? 2131296780 : 2131296432);
        }
    }

    /** Called for each value of the transfer-ended flow: the peer is gone, so say it cannot connect. */
    public final void onTransferEnded() {
        if (((Boolean) getViewModel().transferEndedFlow.getValue()).booleanValue() && !getAdapter(this).isShowing()) {
            getAdapter(this).show();
        }
    }

    private void navigateFromHere(int destinationId) {
        FragmentP2pConnectingBinding p2pConnectingBinding = (FragmentP2pConnectingBinding) this.mBinding;
        if (p2pConnectingBinding == null) {
            return;
        }
        NavController navController = Navigation.findNavController(p2pConnectingBinding.getRoot());
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null && destination.getId() == 2131296434) {
            navController.navigate(destinationId);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the callback that onResume installs for type 2.
        if (getViewModel().connectType == 2) {
            WifiP2pDiscoveryManager.objectPool.getInstance().setPeerTimer(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Bound at the first resume and tied to this fragment's lifecycle.
        if (!backBound) {
            backBound = true;
            CommonUtils.bindLifecycle(requireActivity().getOnBackPressedDispatcher(), this, new BackPressHandler(this, 17));
        }
        for (Job job : collectorJobs) {
            job.cancel(null);
        }
        collectorJobs.clear();
        if (getViewModel().connectType == 2) {
            // Each resume replaces the previous callback with a new one.
            WifiP2pDiscoveryManager.objectPool.getInstance().setPeerTimer(new P2pConnectingStateCallback(this, 0));
            collectorJobs.add(LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> ConnectingFragmentCollectorAKt.collectConnectingA(this, continuation)));
        }
        collectorJobs.add(LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> ConnectingFragmentCollectorBKt.collectConnectingB(this, continuation)));
        if (getViewModel().connectType == 1) {
            collectorJobs.add(LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> ConnectingFragmentCollectorCKt.collectConnectingC(this, continuation)));
        }
        collectorJobs.add(LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> ConnectingFragmentCollectorDKt.collectConnectingD(this, continuation)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Type 2 gets one icon, and any other value gets the other. The binding and the view are
        // null-checked, so a missing view keeps its default image.
        if (getViewModel().connectType == 2) {
            FragmentP2pConnectingBinding p2pConnectingBinding = (FragmentP2pConnectingBinding) this.mBinding;
            if (p2pConnectingBinding != null) {
                ImageView ivConnectType = p2pConnectingBinding.ivConnectType;
                if (ivConnectType != null) {
                    ivConnectType.setImageResource(2131231177);
                }
            }
        } else {
            FragmentP2pConnectingBinding p2pConnectingBinding = (FragmentP2pConnectingBinding) this.mBinding;
            if (p2pConnectingBinding != null) {
                ImageView ivConnectType = p2pConnectingBinding.ivConnectType;
                if (ivConnectType != null) {
                    ivConnectType.setImageResource(2131231167);
                }
            }
        }
    }
}
