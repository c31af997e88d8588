/*
 * Handles two clicks on the discovery screen through an action code set at construction. Action 0
 * leaves the screen: it releases Wi-Fi P2P in the fragment's view model and, on API 27 and above,
 * shuts down the shared WifiP2pDiscoveryManager instance by stopping discovery, unregistering its
 * receiver, and closing and dropping its channel and manager. It then clears that static instance
 * on every API level and navigates up. Any other action shows a QrCodeDialog on the fragment's
 * context.
 */
package app.transfer;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.contact.Logger2;
import databinding.WifiFragmentBinding;
import app.wifi.p2p.WifiP2pDiscoveryManager;
import ui.dialog.QrCodeDialog;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.DiscoveryFragment;

public final class DiscoveryClickListener implements View.OnClickListener {
    /**
     * 0 is the leave path; every other value opens the QR dialog.
     */
    public final int action;
    public final DiscoveryFragment fragment;

    public DiscoveryClickListener(DiscoveryFragment discoveryFragment, int action) {
        this.action = action;
        this.fragment = discoveryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DiscoveryFragment discoveryFragment = this.fragment;
                Intrinsics.checkNotNullParameter(discoveryFragment, "this$0");
                discoveryFragment.getViewModel().releaseWifiP2p();
                // Read once so both API checks below compare the same value.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 27) {
                    // The static instance may be null if no manager was created or it was already
                    // torn down; then the teardown steps are skipped.
                    WifiP2pDiscoveryManager discoveryManager = WifiP2pDiscoveryManager.instance;
                    if (discoveryManager != null) {
                        Logger2.log(discoveryManager.tag, "shutDownWifiP2pDiscovery");
                        // Teardown order: stop discovery and unregister the receiver first, then
                        // close the channel and clear the references.
                        discoveryManager.stopDiscovery();
                        discoveryManager.unRegisterReceiver();
                        // Channel.close() is only available from API 27
                        if (sdkInt >= 27) {
                            WifiP2pManager.Channel channel = discoveryManager.channel;
                            if (channel != null) {
                                channel.close();
                            }
                        }
                        // The fields are nulled even when the channel was already null, leaving
                        // this manager object without a channel or P2P manager.
                        discoveryManager.channel = null;
                        discoveryManager.wifiP2pManager = null;

                    }
                }
                // Cleared outside the API check, so below API 27 the instance is dropped without
                // the teardown steps above.
                WifiP2pDiscoveryManager.instance = null;
                WifiFragmentBinding binding = (WifiFragmentBinding) discoveryFragment.mBinding;
                Intrinsics.checkNotNull(binding);
                ConstraintLayout constraintLayout = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding!!.root");
                // navigateUp returns to the previous destination on the controller found from the
                // binding root; checkNotNull above throws if the view binding is gone.
                Navigation.findNavController(constraintLayout).navigateUp();
                return;
            default:
                DiscoveryFragment discoveryFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(discoveryFragment2, "this$0");
                Context requireContext = discoveryFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // A new dialog is built on every click, using the fragment's context, which
                // requireContext demands be attached.
                new QrCodeDialog(requireContext).show();
                return;
        }
    }
}
