package com.motorola.lmsaappclient;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiP2pManager;

/**
 * Host part: the phone's Wi-Fi Direct radio, with no other phone in range. Robolectric's shadow
 * covers channels, groups and connect; this adds the calls it lacks (the real ones reach a system
 * service the host does not run). Answers arrive on the main looper, as the channel's do.
 * Another phone comes into range with {@link #peerAppears} (the host's "peer NAME" command).
 */
@Implements(WifiP2pManager.class)
public class ShadowWifiP2pRadio extends ShadowWifiP2pManager {
    private static final WifiP2pDeviceList PEERS = new WifiP2pDeviceList();

    /** A phone comes into range: the radio lists it and tells the apps that the peers changed. */
    public static void peerAppears(android.content.Context context, String name) {
        WifiP2pDevice peer = new WifiP2pDevice();
        peer.deviceName = name;
        peer.deviceAddress = String.format("02:00:00:00:01:%02x", PEERS.getDeviceList().size() + 1);
        peer.status = WifiP2pDevice.AVAILABLE;
        PEERS.update(peer);
        context.sendBroadcast(new android.content.Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION));
    }

    @org.robolectric.annotation.Resetter
    public static void reset() {
        ShadowWifiP2pManager.reset();
        PEERS.clear();
    }

    /** The phone's own Wi-Fi Direct name, as a phone derives it from its model. */
    public static String deviceName() {
        return "Android_" + Build.MODEL;
    }

    private static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Implementation
    protected void discoverPeers(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) {
        if (l != null) answer(l::onSuccess);
    }

    @Implementation
    protected void stopPeerDiscovery(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) {
        if (l != null) answer(l::onSuccess);
    }

    @Implementation
    protected void cancelConnect(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) {
        if (l != null) answer(l::onSuccess);
    }

    @Implementation
    protected void requestPeers(WifiP2pManager.Channel c, WifiP2pManager.PeerListListener l) {
        answer(() -> l.onPeersAvailable(new WifiP2pDeviceList(PEERS)));
    }

    @Implementation
    protected void requestDeviceInfo(WifiP2pManager.Channel c, WifiP2pManager.DeviceInfoListener l) {
        WifiP2pDevice own = new WifiP2pDevice();
        own.deviceName = deviceName();
        own.deviceAddress = "02:00:00:00:00:01";
        answer(() -> l.onDeviceInfoAvailable(own));
    }

    /** Connecting to a peer: the radio forms a group with that phone as its owner and tells the app. */
    @Implementation
    protected void connect(WifiP2pManager.Channel c, android.net.wifi.p2p.WifiP2pConfig config, WifiP2pManager.ActionListener l) {
        if (l != null) answer(l::onSuccess);
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        answer(() -> groupFormed(app, false));
    }

    /**
     * A group formed with the other phone (this phone connected to it, or it to this phone, which is
     * then the owner): the connection-changed broadcast, the group owner at this machine's loopback
     * address, where the other app instance (or a test playing it) runs.
     */
    public static void groupFormed(android.content.Context context, boolean owner) {
        android.net.wifi.p2p.WifiP2pInfo info = new android.net.wifi.p2p.WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = owner;
        info.groupOwnerAddress = java.net.InetAddress.getLoopbackAddress();
        android.net.NetworkInfo net = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                13 /* TYPE_WIFI_P2P */, 0, true, android.net.NetworkInfo.State.CONNECTED);
        context.sendBroadcast(new android.content.Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, net).putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info));
    }

    /** The radio's channel: closing it ends the app's session with the radio (nothing to release here). */
    @Implements(WifiP2pManager.Channel.class)
    public static class ShadowChannel {
        @Implementation
        protected void close() {
        }
    }
}
