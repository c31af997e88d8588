/*
 * Reacts to connection outcomes for the P2P connecting fragment, both as a Kotlin FlowCollector
 * for Boolean flows and as a DiscoveryTimer listener. With kind 1, emit treats each true value as
 * a successful connection: it clears the fragment's isFirst flag, stops Wi-Fi P2P discovery when
 * connectType is 2, and navigates to one of two destinations chosen by deviceRole. With any other
 * kind, emit treats true as a timeout: it stops discovery for connectType 2, clears isFirst, stops
 * the connect attempt and shows the fragment's MessageDialog unless it is already showing.
 * onConnectRejected stops discovery and shows the dialog whatever the kind, and false values are
 * only logged.
 */
package app.transfer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;

import app.contact.Logger2;
import app.databinding.FragmentP2pConnectingBinding;
import app.ui.transfer.MessageDialog;
import app.wifi.p2p.DiscoveryTimer;
import app.wifi.p2p.WifiP2pDiscoveryManager;

import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.fragment_p2p_connecting;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class P2pConnectingStateCallback implements DiscoveryTimer, FlowCollector {
    /**
     * 1 for the connect-state flow, any other value for the connect-timeout flow;
     * onConnectRejected ignores it.
     */
    public final int kind;
    public final fragment_p2p_connecting fragment;

    public P2pConnectingStateCallback(fragment_p2p_connecting connectingFragment, int kind) {
        this.kind = kind;
        this.fragment = connectingFragment;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // All work is done synchronously and Unit is returned directly, so emit completes without
        // suspending.
        switch (this.kind) {
            case 1:
                // The cast assumes the collected flow carries Boolean; another type throws
                // ClassCastException, and a null value throws NullPointerException when unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                fragment_p2p_connecting connectingFragment = this.fragment;
                // Every value, true or false, is logged with the fragment's tag before the check.
                BackupUtils.logFlagged("isConnectStateFlow: ", connectingFragment.tag, booleanValue);
                if (booleanValue) {
                    connectingFragment.isFirst = false;
                    // Worked cases: connectType 2 with deviceRole 1 stops discovery and takes the
                    // first destination; connectType 2 with deviceRole 2 stops discovery and takes
                    // the second; any other connectType skips the stop, going to the first
                    // destination when deviceRole is not 2 and to the second when it is.
                    if (connectingFragment.getViewModel().connectType == 2) {
                        if (connectingFragment.getViewModel().deviceRole != 2) {
                            // Discovery is stopped through the pool's shared instance, only on the
                            // connectType 2 paths and before navigating away.
                            WifiP2pDiscoveryManager.objectPool.getInstance().stopDiscovery();
                            FragmentP2pConnectingBinding binding = (FragmentP2pConnectingBinding) connectingFragment.mBinding;
                            Intrinsics.checkNotNull(binding);
                            ConstraintLayout constraintLayout = binding.rootView;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding!!.root");
                            Navigation.findNavController(constraintLayout).navigate(2131296779);
                        } else {
                            WifiP2pDiscoveryManager.objectPool.getInstance().stopDiscovery();
                            FragmentP2pConnectingBinding binding2 = (FragmentP2pConnectingBinding) connectingFragment.mBinding;
                            Intrinsics.checkNotNull(binding2);
                            ConstraintLayout constraintLayout2 = binding2.rootView;
                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mBinding!!.root");
                            Navigation.findNavController(constraintLayout2).navigate(2131296813);
                        }
                    } else if (connectingFragment.getViewModel().deviceRole != 2) {
                        FragmentP2pConnectingBinding binding3 = (FragmentP2pConnectingBinding) connectingFragment.mBinding;
                        Intrinsics.checkNotNull(binding3);
                        ConstraintLayout constraintLayout3 = binding3.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "mBinding!!.root");
                        Navigation.findNavController(constraintLayout3).navigate(2131296779);
                    } else {
                        FragmentP2pConnectingBinding binding4 = (FragmentP2pConnectingBinding) connectingFragment.mBinding;
                        Intrinsics.checkNotNull(binding4);
                        ConstraintLayout constraintLayout4 = binding4.rootView;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "mBinding!!.root");
                        Navigation.findNavController(constraintLayout4).navigate(2131296813);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Timeout path: the steps run in order, stopping discovery when connectType is 2,
                // clearing isFirst, stopping the connect attempt, then showing the dialog.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                fragment_p2p_connecting connectingFragment2 = this.fragment;
                BackupUtils.logFlagged("isConnectTimeoutFlow: ", connectingFragment2.tag, booleanValue2);
                if (booleanValue2) {
                    if (connectingFragment2.getViewModel().connectType == 2) {
                        WifiP2pDiscoveryManager.objectPool.getInstance().stopDiscovery();
                    }
                    connectingFragment2.isFirst = false;
                    connectingFragment2.getViewModel().stopConnect();
                    // The isShowing check keeps a repeated true from calling show on a dialog that
                    // is already on screen.
                    if (!((MessageDialog) connectingFragment2.lazyAdapter.getValue()).isShowing()) {
                        ((MessageDialog) connectingFragment2.lazyAdapter.getValue()).show();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    @Override // app.wifi.p2p.DiscoveryTimer
    public void onConnectRejected() {
        fragment_p2p_connecting connectingFragment = this.fragment;
        WifiP2pDiscoveryManager.objectPool.getInstance().stopDiscovery();
        Logger2.log(connectingFragment.tag, "onConnectRejected: ");
        // Shows what the fragment's static getAdapter returns only if it is not already showing,
        // as the timeout path does.
        if (!fragment_p2p_connecting.getAdapter(connectingFragment).isShowing()) {
            fragment_p2p_connecting.getAdapter(connectingFragment).show();
        }
    }
}
