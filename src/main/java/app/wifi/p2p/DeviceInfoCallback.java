/*
 * Receives this device's own P2P info, logs its name, stores that name on the manager, and hands
 * it to the callback.
 */
package app.wifi.p2p;

import app.contact.Logger2;
import app.transfer.DiscoveryCallbacks;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;

import app.text.Interpolator2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoCallback implements WifiP2pManager.DeviceInfoListener {
    public final Function1 callback;
    public final WifiP2pDiscoveryManager manager;

    public DeviceInfoCallback(WifiP2pDiscoveryManager peerDiscoveryManager, DiscoveryCallbacks discoveryCallbacks) {
        this.callback = discoveryCallbacks;
        this.manager = peerDiscoveryManager;
    }

    @Override // android.net.wifi.p2p.WifiP2pManager.DeviceInfoListener
    public final void onDeviceInfoAvailable(WifiP2pDevice wifiP2pDevice) {
        Function1 channelConsumer = this.callback;
        WifiP2pDiscoveryManager peerDiscoveryManager = this.manager;
        // These checks throw if the manager or callback is null.
        Intrinsics.checkNotNullParameter(peerDiscoveryManager, "this$0");
        Intrinsics.checkNotNullParameter(channelConsumer, "$callback");
        String message = Interpolator2.concat("getP2pDeviceName: ", wifiP2pDevice != null ? wifiP2pDevice.deviceName : null);
        String tag = peerDiscoveryManager.tag;
        Logger2.log(tag, message);
        String deviceName = wifiP2pDevice != null ? wifiP2pDevice.deviceName : null;
        // A null device or a null name leaves deviceAddress unchanged and skips the callback.
        if (deviceName == null) return;
        Intrinsics.checkNotNull(deviceName);
        // The device name, not wifiP2pDevice.deviceAddress, is what gets stored in the field named
        // deviceAddress.
        peerDiscoveryManager.deviceAddress = deviceName;
        channelConsumer.invoke(deviceName);
    }
}
