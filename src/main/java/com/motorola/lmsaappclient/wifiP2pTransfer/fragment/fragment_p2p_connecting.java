package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import backpress.BackPressHandler;
import base.BaseFragment;
import databinding.P2pConnectingBinding;
import factory.CallbackLambda;
import factory.LazyFactory;
import lazy.LazyValue;
import app.transfer.ConnectingFragmentCollectorA;
import app.transfer.ConnectingFragmentCollectorB;
import app.transfer.ConnectingFragmentCollectorC;
import app.transfer.ConnectingFragmentCollectorD;
import app.transfer.P2pConnectingBindingInflater;
import app.transfer.P2pConnectingLazy;
import app.transfer.P2pConnectingStateCallback;
import ui.ConnectingAdapter;
import app.connection2.TransferViewModel;
import app.wifi.p2p.WifiP2pDiscoveryManager;

/**
 * Connecting screen. What it observes depends on connectType: 2 adds a peer callback and collector
 * A, 1 adds collector C, and B and D always run.
 */
public final class fragment_p2p_connecting extends BaseFragment {
    public final String tag = "FragmentP2pConnectting";
    public boolean isFirst;
    public final LazyValue lazyViewModel;
    public final LazyValue lazyAdapter;

    public fragment_p2p_connecting() {
        super(P2pConnectingBindingInflater.INFLATER);
        this.isFirst = true;
        this.lazyViewModel = LazyFactory.lazy(new P2pConnectingLazy(this, 4));
        this.lazyAdapter = LazyFactory.lazy(new P2pConnectingLazy(this, 3));
    }

    /**
     * Creates the adapter lazily on the first call and returns the same instance afterwards.
     */
    public static final ConnectingAdapter getAdapter(fragment_p2p_connecting fragment) {
        return (ConnectingAdapter) fragment.lazyAdapter.getValue();
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) this.lazyViewModel.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the callback that onResume installs for type 2.
        if (getViewModel().connectType == 2) {
            WifiP2pDiscoveryManager.objectPool.getInstance().peerTimer = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Bound on every resume and tied to this fragment's lifecycle.
        BackPressHandler.bindLifecycle(requireActivity().getOnBackPressedDispatcher(), this, new CallbackLambda(this, 17));
        if (getViewModel().connectType == 2) {
            // Each resume replaces the previous callback with a new one.
            WifiP2pDiscoveryManager.objectPool.getInstance().peerTimer = new P2pConnectingStateCallback(this, 0);
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ConnectingFragmentCollectorA(this, null));
        }
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ConnectingFragmentCollectorB(this, null));
        if (getViewModel().connectType == 1) {
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ConnectingFragmentCollectorC(this, null));
        }
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ConnectingFragmentCollectorD(this, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Type 2 gets one icon, and any other value gets the other. The binding and the view are
        // null-checked, so a missing view keeps its default image.
        if (getViewModel().connectType == 2) {
            P2pConnectingBinding p2pConnectingBinding = (P2pConnectingBinding) this.mBinding;
            if (p2pConnectingBinding != null) {
                ImageView ivConnectType = p2pConnectingBinding.ivConnectType;
                if (ivConnectType != null) {
                    ivConnectType.setImageResource(2131231177);
                }
            }
        } else {
            P2pConnectingBinding p2pConnectingBinding = (P2pConnectingBinding) this.mBinding;
            if (p2pConnectingBinding != null) {
                ImageView ivConnectType = p2pConnectingBinding.ivConnectType;
                if (ivConnectType != null) {
                    ivConnectType.setImageResource(2131231167);
                }
            }
        }
    }
}
