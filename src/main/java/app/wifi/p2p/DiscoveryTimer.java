package app.wifi.p2p;

/**
 * Watches a pending Wi-Fi P2P connect for the screen that started it. The discovery manager calls
 * onConnectRejected when the peer refuses the connection or drops it while it is being made.
 */
public interface DiscoveryTimer {
    void onConnectRejected();
}
