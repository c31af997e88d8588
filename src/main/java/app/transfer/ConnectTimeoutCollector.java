/*
 * Reacts to the connect-timeout signal and to connection rejection during device discovery by
 * showing the fragment's shared message dialog. emit logs each Boolean and shows the dialog only
 * for true. onConnectRejected first releases the Wi-Fi P2P resources held by the view model, then
 * shows the dialog unless it is already showing.
 */
package app.transfer;

import app.contact.Logger2;
import app.ui.transfer.MessageDialog;
import app.wifi.p2p.DiscoveryTimer;

import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.BackupUtils;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.DiscoveryFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConnectTimeoutCollector implements DiscoveryTimer, FlowCollector {
    public final DiscoveryFragment fragment;

    public ConnectTimeoutCollector(DiscoveryFragment discoveryfragment) {
        this.fragment = discoveryfragment;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        BackupUtils.logFlagged("isConnectTimeoutFlow: ", this.fragment.tag, booleanValue);
        if (booleanValue) {
            ((MessageDialog) this.fragment.lazyCache.getValue()).show();
        }
        // Finishes without suspending, so the flow can deliver its next value at once.
        return Unit.INSTANCE;
    }

    @Override
    public void onConnectRejected() {
        this.fragment.getViewModel().releaseWifiP2p();
        if (!((MessageDialog) this.fragment.lazyCache.getValue()).isShowing()) {
            ((MessageDialog) this.fragment.lazyCache.getValue()).show();
        }
        Logger2.log(this.fragment.tag, "onConnectRejected: ");
    }
}
