/*
 * Routes broadcasts to one of two hosts chosen at construction. Kind 0 feeds Wi-Fi state changes
 * into a DeviceConnectActivity. Kind 1 drives a WifiP2pDiscoveryManager from Wi-Fi Direct peer and
 * connection events. target is cast to the host type on every broadcast, so kind and target must
 * be paired correctly when the receiver is created. For connection changes, the receiver advances
 * the manager's connectStatus, reports owner or client connections to its discoveryState and
 * signals the peer timer when a pending connection drops; peer-list changes start a peer request.
 */
package app.transfer.device;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import app.delegate.CompositeDelegate;


import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import app.wifi.p2p.DiscoveryTimer;
import app.wifi.p2p.PeersAvailableListener;
import app.wifi.p2p.WifiP2pDiscoveryManager;

import app.contact.Logger2;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

import java.net.InetAddress;


public final class WifiStateReceiver extends BroadcastReceiver {
    /**
     * Host object; its runtime type must match kind, or the casts in onReceive throw
     * ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in onReceive: 0 for the activity host, 1 for the discovery manager host.
     */
    public final int kind;

    public WifiStateReceiver(Object target, int type) {
        super();
        this.kind = type;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                if (Intrinsics.areEqual(action, "android.net.wifi.WIFI_STATE_CHANGED")) {
                    // 4 is used when the extra is absent. The value is stored on the activity
                    // before updateWifiState runs, so that method reads the new state.
                    int state = intent.getIntExtra("wifi_state", 4);
                    DeviceConnectActivity host = (DeviceConnectActivity) this.target;
                    host.wifiState = state;
                    host.updateWifiState();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                // A null action is ignored. Actions are matched by hashCode first and then
                // confirmed with equals, because different strings can share a hash; a mismatch
                // breaks out without acting.
                if (action != null) {
                    CompositeDelegate fallback;
                    switch (action.hashCode()) {
                        case -1772632330: {
                            if (!action.equals("android.net.wifi.p2p.CONNECTION_STATE_CHANGE")) {
                                break;
                            }

                            Logger2.log(((WifiP2pDiscoveryManager) this.target).tag, "onReceive: WIFI_P2P_CONNECTION_CHANGED_ACTION");
                            WifiP2pDiscoveryManager host = (WifiP2pDiscoveryManager) this.target;
                            // Holding the manager's lock makes the status reads and updates below
                            // atomic with respect to other code synchronized on the same manager.
                            synchronized (host) {
                                NetworkInfo info = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                                Logger2.log(host.tag, "handleConnectionStateChange: " + info);
                                if (info != null && info.isConnected()) {
                                    int pIndex = host.connectStatus;
                                    // Only a connected broadcast arriving while status is 2 or 1
                                    // moves it to 3 and notifies discoveryState; in any other
                                    // status the connected case changes nothing.
                                    if (pIndex == 2 || pIndex == 1) {
                                        host.setConnectStatus(3);
                                        WifiP2pInfo wifiP2pInfo = (WifiP2pInfo) intent.getParcelableExtra("wifiP2pInfo");
                                        // A group owner gets onOwnerConnected, any other case gets
                                        // onClientConnected, and both receive the group owner's
                                        // address.
                                        if (wifiP2pInfo != null && wifiP2pInfo.isGroupOwner) {
                                            Logger2.log(host.tag, "handleConnectionStateChange: owner " + wifiP2pInfo.groupOwnerAddress);
                                            fallback = host.discoveryState;
                                            if (fallback != null) {
                                                InetAddress address = wifiP2pInfo.groupOwnerAddress;
                                                Intrinsics.checkNotNullExpressionValue(address, "wifiP2pInfo.groupOwnerAddress");
                                                fallback.onOwnerConnected(address);
                                            }
                                        } else {
                                            String tag2 = host.tag;
                                            Intrinsics.checkNotNull(wifiP2pInfo);
                                            Logger2.log(tag2, "handleConnectionStateChange: client " + wifiP2pInfo.groupOwnerAddress);
                                            fallback = host.discoveryState;
                                            if (fallback != null) {
                                                InetAddress pAddress = wifiP2pInfo.groupOwnerAddress;
                                                Intrinsics.checkNotNullExpressionValue(pAddress, "wifiP2pInfo.groupOwnerAddress");
                                                fallback.onClientConnected(pAddress);
                                            }
                                        }
                                    }
                                }

                                // These checks run after the connected block and look only at the
                                // reported state: CONNECTING sets status 2 whatever the previous
                                // status was.
                                NetworkInfo.State statx = info != null ? info.getState() : null;

                                if (statx == NetworkInfo.State.CONNECTING) {
                                    host.setConnectStatus(2);
                                }

                                // Example: status 2 from an earlier CONNECTING broadcast, then
                                // DISCONNECTED arrives: status becomes 5 and the peer timer, if
                                // present, gets onConnectRejected. A DISCONNECTED broadcast while
                                // status is 3 does nothing here.
                                if ((info != null ? info.getState() : null) == NetworkInfo.State.DISCONNECTED
                                        && host.connectStatus == 2) {
                                    host.setConnectStatus(5);
                                    DiscoveryTimer psd = host.getPeerTimer();
                                    if (psd != null) {
                                        psd.onConnectRejected();
                                    }
                                }

                                break;
                            }
                        }
                        // The device-changed and state-changed actions are only logged and change
                        // no state.
                        case -1566767901:
                            if (!action.equals("android.net.wifi.p2p.THIS_DEVICE_CHANGED")) {
                                break;
                            }

                            Logger2.log(((WifiP2pDiscoveryManager) this.target).tag, "onReceive: WIFI_P2P_THIS_DEVICE_CHANGED_ACTION");
                            break;
                        case -1394739139: {
                            if (!action.equals("android.net.wifi.p2p.PEERS_CHANGED")) {
                                break;
                            }

                            WifiP2pDiscoveryManager host = (WifiP2pDiscoveryManager) this.target;
                            WifiP2pManager.Channel ch = host.channel;
                            if (ch != null) {
                                // checkSelfPermission returns 0, PERMISSION_GRANTED, only when
                                // fine location is granted. Without it the peer request is skipped
                                // and only a log line is written; a null channel skips it
                                // silently.
                                if (ContextCompat.checkSelfPermission(LmsaApplication.instance, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                                    Logger2.log(host.tag, "discoverPeers: permission error ");
                                    break;
                                }

                                WifiP2pManager manager2 = host.wifiP2pManager;
                                if (manager2 != null) {
                                    // The peer list arrives later through PeersAvailableListener,
                                    // which receives the manager as its host.
                                    manager2.requestPeers(ch, new PeersAvailableListener(host));
                                }
                            }

                            break;
                        }
                        case 1695662461:
                            if (!action.equals("android.net.wifi.p2p.STATE_CHANGED")) {
                                break;
                            }

                            Logger2.log(((WifiP2pDiscoveryManager) this.target).tag, "onReceive: WIFI_P2P_STATE_CHANGED_ACTION");
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            // Any other kind (the app creates none) ignores the broadcast.
            default:
                break;
        }
    }
}
