/*
 * Handles a finished peer scan. It logs every peer's name and address between two separator lines.
 * Then, if the manager has a discoveryState and its view model's deviceRole is 2, it replaces
 * selectedItemList with one DeviceBean per peer and tells chooseFolderSource to redraw. With no
 * discoveryState or any other role, the scan is only logged.
 */
package app.wifi.p2p;

import recycler.TransferSession;

import app.connection2.TransferViewModel;
import app.contact.Logger2;
import app.delegate.CompositeDelegate;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;

import com.motorola.lmsaappclient.wifiP2pTransfer.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PeersAvailableListener implements WifiP2pManager.PeerListListener {
    public final WifiP2pDiscoveryManager manager;

    public PeersAvailableListener(WifiP2pDiscoveryManager peerDiscoveryManager) {
        this.manager = peerDiscoveryManager;
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.PeerListListener
    public final void onPeersAvailable(WifiP2pDeviceList wifiP2pDeviceList) {
        WifiP2pDiscoveryManager peerDiscoveryManager = this.manager;
        Intrinsics.checkNotNullParameter(peerDiscoveryManager, "this$0");
        // The argument checks throw if the manager or the peer list is null.
        Intrinsics.checkNotNullExpressionValue(wifiP2pDeviceList, "peers");
        String tag = peerDiscoveryManager.tag;
        Logger2.log(tag, "WifiP2pDiscovery: Discovered device: ================================================");
        Collection<WifiP2pDevice> deviceList = wifiP2pDeviceList.getDeviceList();
        Intrinsics.checkNotNullExpressionValue(deviceList, "peers.deviceList");
        Iterator<WifiP2pDevice> it = deviceList.iterator();
        while (it.hasNext()) {
            WifiP2pDevice wifiP2pDevice = it.next();
            Logger2.log(tag, "WifiP2pDiscovery: Discovered device: " + wifiP2pDevice.deviceName + " " + wifiP2pDevice.deviceAddress);
        }
        Logger2.log(tag, "WifiP2pDiscovery: Discovered device: ================================================");
        CompositeDelegate compositeDelegate = peerDiscoveryManager.discoveryState;
        if (compositeDelegate != null) {
            Collection<WifiP2pDevice> peerDevices = wifiP2pDeviceList.getDeviceList();
            Intrinsics.checkNotNullExpressionValue(peerDevices, "peers.deviceList");
            TransferViewModel transferViewModel = (TransferViewModel) compositeDelegate.target;
            // Only role 2 shows peers; every other role ignores the scan result.
            if (transferViewModel.deviceRole == 2) {
                ArrayList arrayList = transferViewModel.selectedItemList;
                // The list is cleared and refilled so it mirrors the latest scan. For example, 3
                // earlier peers and 1 now leaves 1 entry.
                arrayList.clear();
                Iterator<WifiP2pDevice> it2 = peerDevices.iterator();
                while (it2.hasNext()) {
                    WifiP2pDevice wifiP2pDevice2 = it2.next();
                    // Each entry is built with false as its first argument, wrapping the framework
                    // device object.
                    arrayList.add(new DeviceBean(false, wifiP2pDevice2));
                }
                TransferSession transferSession = transferViewModel.chooseFolderSource;
                // Without an adapter the list is still updated, but no redraw is requested.
                if (transferSession != null) {
                    transferSession.notifyDataSetChanged();
                }
            }
        }
    }
}
