/*
 * Logs the result of one WifiP2pManager action. type only chooses the action name in the message:
 * 0 cancelConnect, 1 connectToDevice, 2 disconnectAll, and any other value discoverPeers. Failure
 * messages add the framework's reason code, except for cancelConnect.
 */
package app.wifi.p2p;

import app.contact.Logger2;

import android.net.wifi.p2p.WifiP2pManager;

public final class ActionResultListener implements WifiP2pManager.ActionListener {
    public final int type;
    public final WifiP2pDiscoveryManager manager;

    /**
     * The type given here must match the action this listener is passed to, or the log names the
     * wrong action.
     */
    public ActionResultListener(WifiP2pDiscoveryManager peerDiscoveryManager, int i) {
        this.type = i;
        this.manager = peerDiscoveryManager;
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public final void onFailure(int i) {
        switch (this.type) {
            case 0:
                Logger2.log(this.manager.tag, "onFailure: cancelConnect");
                return;
            case 1:
                Logger2.log(this.manager.tag, "onFailure: connectToDevice " + i);
                return;
            case 2:
                Logger2.log(this.manager.tag, "onFailure: disconnectAll " + i);
                return;
            default:
                Logger2.log(this.manager.tag, "onFailure: discoverPeers " + i);
                return;
        }
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.ActionListener
    public final void onSuccess() {
        switch (this.type) {
            case 0:
                Logger2.log(this.manager.tag, "onSuccess: cancelConnect");
                return;
            case 1:
                Logger2.log(this.manager.tag, "onSuccess: connectToDevice");
                return;
            case 2:
                Logger2.log(this.manager.tag, "onSuccess: disconnectAll");
                return;
            default:
                Logger2.log(this.manager.tag, "onSuccess: discoverPeers ");
                return;
        }
    }
}
