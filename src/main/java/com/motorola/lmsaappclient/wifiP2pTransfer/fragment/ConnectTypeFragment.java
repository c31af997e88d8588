/*
 * A screen that offers three connection options and, each time it resumes on a device whose brand
 * is not one of three listed brands, tears down the shared Wi-Fi P2P discovery manager held in the
 * static `WifiP2pDiscoveryManager.instance`. Clicks on the three options all go to
 * `ConnectTypeClickListener`, which is told which option fired by the index 0, 1 or 2.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.fragment;

import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import base.BaseFragment;
import app.ui.factory.FactoryLambda;
import databinding.ConnectTypeBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.transfer.ConnectTypeBindingInflater;
import app.transfer.ConnectTypeClickListener;
import app.contact.DeviceTypeUtil;
import app.contact.Logger2;
import app.wifi.p2p.WifiP2pDiscoveryManager;

import java.util.Locale;

public final class ConnectTypeFragment extends BaseFragment {
    public final Lazy lazyBinding = LazyKt.lazy(new FactoryLambda(this, 20));

    public ConnectTypeFragment() {
        super(ConnectTypeBindingInflater.INFLATER);
    }

    @Override
    public final void onResume() {
        super.onResume();
        int i = DeviceTypeUtil.defaultValue;
        String phoneBrand = Build.BRAND;
        // Uppercasing with `Locale.ROOT` keeps the brand comparison independent of the device
        // language, so a locale with special casing rules cannot turn a listed brand into a
        // non-match.
        String upperCase = phoneBrand.toUpperCase(Locale.ROOT);
        // Devices of the three listed brands keep the discovery manager alive across this screen;
        // every other brand has it shut down here.
        if (!upperCase.equals("LENOVO") && !upperCase.equals("MOTOROLA") && !upperCase.equals("NEC")) {
            // `WifiP2pManager.Channel.close()` exists only from API 27. Below that, the manager's
            // fields are left untouched, and only the static reference further down is cleared.
            if (Build.VERSION.SDK_INT >= 27) {
                WifiP2pDiscoveryManager instance = WifiP2pDiscoveryManager.instance;
                if (instance != null) {
                    Logger2.log(instance.tag, "shutDownWifiP2pDiscovery");
                    // Discovery is stopped and the receiver unregistered before the channel is
                    // closed and the fields are nulled.
                    instance.stopDiscovery();
                    instance.unRegisterReceiver();
                    if (Build.VERSION.SDK_INT >= 27) {
                        WifiP2pManager.Channel channel = instance.channel;
                        if (channel != null) {
                            channel.close();
                        }
                    }
                    instance.channel = null;
                    instance.wifiP2pManager = null;
                }
            }
            // Runs for every non-listed brand, even when the manager was null or the SDK is below
            // 27.
            WifiP2pDiscoveryManager.instance = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ConnectTypeBinding) this.mBinding).firstOption.setOnClickListener(new ConnectTypeClickListener(this, 0));
        ((ConnectTypeBinding) this.mBinding).secondOption.setOnClickListener(new ConnectTypeClickListener(this, 1));
        ((ConnectTypeBinding) this.mBinding).thirdOption.setOnClickListener(new ConnectTypeClickListener(this, 2));
    }
}
