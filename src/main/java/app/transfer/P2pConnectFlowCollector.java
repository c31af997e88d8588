/*
 * Collects two Boolean flows for the fragment_p2p_connecting screen, chosen by type: Wi-Fi P2P
 * connection events and USB connection state. A true Wi-Fi P2P event while the view model's
 * wifiConnectedFlow is still false sets isCancelled and counts down logLatch, which releases
 * whatever waits on it. A false USB state resets firstRun and shows the cannot-operate dialog.
 * Because the USB branch clears firstRun, it decides the isCancelled value of the next Wi-Fi P2P
 * event for role 2.
 */
package app.transfer;

import app.ui.transfer.MessageDialog;

import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.fragment_p2p_connecting;

import kotlin.Unit;

public final class P2pConnectFlowCollector implements G3.a_2 {
    public final fragment_p2p_connecting fragment;
    // Selects which flow this collector handles: 0 = Wi-Fi P2P connect, otherwise USB connect state.
    public final int type;

    public P2pConnectFlowCollector(fragment_p2p_connecting p2pconnectingfragment, int i) {
        this.type = i;
        this.fragment = p2pconnectingfragment;
    }

    @Override
    public final Object B(Object obj, G3.i iVar) {
        switch (this.type) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BackupUtils.logFlagged("isWiFiP2pConnectFlow: ", this.fragment.tag, booleanValue);
                if (booleanValue) {
                    fragment_p2p_connecting p2pconnectingfragment = this.fragment;
                    if (!((Boolean) p2pconnectingfragment.getViewModel().wifiConnectedFlow.getValue())) {
                        // For role 2, isCancelled copies firstRun: after a USB drop has cleared
                        // firstRun, the next event gives false, otherwise true; other roles set
                        // firstRun and always cancel.
                        if (p2pconnectingfragment.getViewModel().deviceRole == 2) {
                            if (p2pconnectingfragment.firstRun) {
                                p2pconnectingfragment.getViewModel().isCancelled = true;
                                // Each sub-branch counts the latch down once, so every qualifying
                                // event releases a waiter.
                                p2pconnectingfragment.getViewModel().logLatch.countDown();
                            } else {
                                p2pconnectingfragment.getViewModel().isCancelled = false;
                                p2pconnectingfragment.getViewModel().logLatch.countDown();
                            }
                        } else {
                            p2pconnectingfragment.firstRun = true;
                            p2pconnectingfragment.getViewModel().isCancelled = true;
                            p2pconnectingfragment.getViewModel().logLatch.countDown();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                BackupUtils.logFlagged("isUsbConnectStateFlow: ", this.fragment.tag, booleanValue2);
                if (!booleanValue2) {
                    this.fragment.firstRun = false;
                    // The isShowing check keeps repeated false values from showing the same dialog
                    // twice.
                    if (!((MessageDialog) this.fragment.cannotOperateDialog.getValue()).isShowing()) {
                        ((MessageDialog) this.fragment.cannotOperateDialog.getValue()).show();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
