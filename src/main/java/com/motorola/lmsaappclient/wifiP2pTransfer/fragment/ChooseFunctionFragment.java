/*
 * Runs the screen where the user picks one of two functions, and resets transfer state each time
 * the screen comes back into view. onCreate starts loading media data once per fragment instance.
 * onResume sets the view model's deviceRole to 3, shuts down any Wi-Fi P2P discovery left over,
 * and unregisters the USB receiver that CableConnectFragment registers. onViewCreated wires the
 * two choice buttons, the back button and the system back press, which is tied to the view's
 * lifecycle.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import app.ui.factory.FactoryLambda;

import core.BackPressHandler;

import app.contact.Logger2;
import app.contact.SystemUtil;
import app.contact.VideoMediaUtil;

import base.BaseFragment;

import app.transfer.ChooseFunctionClickListener;
import app.transfer.FragmentChooseFunctionInflater;

import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.activity.OnBackPressedDispatcher;

import app.wifi.p2p.WifiP2pDiscoveryManager;

import app.connection2.TransferViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import databinding.ChooseFunctionBinding;

import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseFunctionFragment extends BaseFragment {

    public final String tag = "ChooseFunctionFragment";

    public final Lazy viewModel = LazyKt.lazy(new FactoryLambda(this, 19));

    public ChooseFunctionFragment() {
        super(FragmentChooseFunctionInflater.INSTANCE);
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs in onCreate, so it happens once per fragment instance and not again when the
        // view is rebuilt or resumed.
        VideoMediaUtil.loadMediaData();
    }

    @Override
    public void onDestroy() {
        Logger2.log(tag, "onDestroy: stop");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.log(tag, "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity();
        getResources().getColor(2131100384, null);
        getResources().getColor(2131100384, null);
        getResources();
        ImageButton iBBack = ((ChooseFunctionBinding) this.mBinding).ibBack;
        Intrinsics.checkNotNullExpressionValue(iBBack, "mBinding!!.ibBack");
        // The back button is set to 50 dp, rounded to the nearest pixel by adding 0.5 before the
        // cast (density 3.0 gives 150 px).
        Logger2.setViewSize(iBBack, (int) ((50.0f * SystemUtil.density) + 0.5f));
        // The role is set on every resume, so coming back to this screen replaces any role chosen
        // later in the flow. CableConnectFragment gives every role other than 2 its second link
        // text.
        getViewModel().deviceRole = 3;
        // Shut down any running Wi-Fi P2P discovery and drop the shared instance.
        if (Build.VERSION.SDK_INT >= 27) {
            WifiP2pDiscoveryManager wifiP2pDiscoveryManager = WifiP2pDiscoveryManager.instance;
            if (wifiP2pDiscoveryManager != null) {
                Logger2.log(wifiP2pDiscoveryManager.tag, "shutDownWifiP2pDiscovery");
                wifiP2pDiscoveryManager.stopDiscovery();
                wifiP2pDiscoveryManager.unRegisterReceiver();
                if (Build.VERSION.SDK_INT >= 27) {
                    WifiP2pManager.Channel channel = wifiP2pDiscoveryManager.channel;
                    if (channel != null) {
                        // Channel.close exists only from API 27, which is why this block is gated.
                        // The fields are nulled afterwards so the old instance no longer holds the
                        // manager or the channel.
                        channel.close();
                    }
                }
                wifiP2pDiscoveryManager.channel = null;
                wifiP2pDiscoveryManager.wifiP2pManager = null;
            }
        }
        // The shared instance is cleared at every SDK level, including below 27, where the stop
        // and unregister calls above are skipped.
        WifiP2pDiscoveryManager.instance = null;
        // This is the release that pairs with registerUsbReceiver in
        // CableConnectFragment.onResume.
        getViewModel().unregisterUsbReceiver(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((ChooseFunctionBinding) this.mBinding).btnFirst.setOnClickListener(new ChooseFunctionClickListener(this, 0));
        ((ChooseFunctionBinding) this.mBinding).btnSecond.setOnClickListener(new ChooseFunctionClickListener(this, 1));
        ((ChooseFunctionBinding) this.mBinding).ibBack.setOnClickListener(new ChooseFunctionClickListener(this, 2));
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "requireActivity().onBackPressedDispatcher");
        CommonUtils.bindLifecycle(onBackPressedDispatcher, getViewLifecycleOwner(), new BackPressHandler(this, 11));
    }
}
