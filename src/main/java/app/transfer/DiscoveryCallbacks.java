/*
 * Supplies two single-argument callbacks for the discovery fragment, chosen by type. One puts the
 * received Wi-Fi P2P device name into the device-name text view. The other handles back press by
 * tearing down discovery and leaving the screen. The teardown releases Wi-Fi P2P through the view
 * model, shuts down the shared discovery manager singleton, clears the singleton and then
 * navigates up, in that order, so the exit happens only after discovery is stopped.
 */
package app.transfer;

import androidx.navigation.Navigation;

import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.contact.Logger2;
import databinding.WifiFragmentBinding;
import app.wifi.p2p.WifiP2pDiscoveryManager;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.DiscoveryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscoveryCallbacks extends Lambda implements Function1 {
    // Selects the callback: 0 = device name received, otherwise back press handling.
    public final int type;
    public final DiscoveryFragment fragment;

    public DiscoveryCallbacks(DiscoveryFragment discoveryfragment, int i) {
        super(1);
        this.type = i;
        this.fragment = discoveryfragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The argument must be a non-null String; the cast or the check throws otherwise.
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Logger2.log(this.fragment.tag, "getP2pDeviceName " + it);
                WifiFragmentBinding wifiFragmentBinding = (WifiFragmentBinding) this.fragment.mBinding;
                Intrinsics.checkNotNull(wifiFragmentBinding);
                wifiFragmentBinding.deviceNameText.setText(it);

                return Unit.INSTANCE;
            default:
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                this.fragment.getViewModel().releaseWifiP2p();
                // The manager is shut down only on API 27 and later, where
                // WifiP2pManager.Channel.close exists; on older versions the manager is not
                // stopped, but the singleton reference is still dropped below.
                if (Build.VERSION.SDK_INT >= 27) {
                    WifiP2pDiscoveryManager wifiP2pDiscoveryManager = WifiP2pDiscoveryManager.instance;
                    if (wifiP2pDiscoveryManager != null) {
                        Logger2.log(wifiP2pDiscoveryManager.tag, "shutDownWifiP2pDiscovery");
                        wifiP2pDiscoveryManager.stopDiscovery();
                        wifiP2pDiscoveryManager.unRegisterReceiver();
                        if (Build.VERSION.SDK_INT >= 27) {
                            WifiP2pManager.Channel channel = wifiP2pDiscoveryManager.channel;
                            if (channel != null) {
                                channel.close();
                            }
                        }
                        // Both references are cleared after closing, so the shut-down manager
                        // keeps no channel or system service.
                        wifiP2pDiscoveryManager.channel = null;
                        wifiP2pDiscoveryManager.wifiP2pManager = null;
                    }
                }
                // Runs whether or not a manager existed or the API check passed, so the next
                // access finds null.
                WifiP2pDiscoveryManager.instance = null;
                WifiFragmentBinding wifiFragmentBinding2 = (WifiFragmentBinding) this.fragment.mBinding;
                Intrinsics.checkNotNull(wifiFragmentBinding2);
                ConstraintLayout constraintLayout = wifiFragmentBinding2.getRoot();
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding!!.root");
                // Navigation runs only after teardown; the binding must still exist here or
                // checkNotNull throws.
                Navigation.findNavController(constraintLayout).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
