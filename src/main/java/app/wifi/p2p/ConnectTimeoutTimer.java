/*
 * A CountDownTimer with two modes on a shared WifiP2pDiscoveryManager. Type 0 runs 30 s and
 * ignores ticks. When it finishes while the manager is still in status 2 or 3, it sets status 5,
 * closes the view model's command connection, publishes transfer-ended true and command-connected
 * false, cancels the pending P2P connect, and adds the device name to
 * DeviceFindAdapter.foundDevices. Type 1 runs 24 h and restarts peer discovery every 30 s while
 * the status is 1.
 */
package app.wifi.p2p;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.CountDownTimer;

import app.command.CommandLink;
import app.connection2.TransferViewModel;
import app.contact.Logger2;
import app.delegate.CompositeDelegate;
import app.transfer.album.DeviceFindAdapter;

import io.netty.channel.Channel;
import io.netty.channel.nio.NioEventLoopGroup;

import java.util.ArrayList;

import config.ClientConfig;

import kotlin.jvm.internal.Intrinsics;

// Type 0 is the connect timeout; type 1 periodically restarts peer discovery.
public final class ConnectTimeoutTimer extends CountDownTimer {
    public final int type;
    public final WifiP2pDiscoveryManager manager;

    public ConnectTimeoutTimer(WifiP2pDiscoveryManager peerDiscoveryManager, int i) {
        // Type 1 runs 86 400 000 ms (24 h) with 30 000 ms ticks. Any other type runs 30 000 ms
        // with 3 000 ms ticks.
        super(i == 1 ? 86400000L : 30000L, i == 1 ? 30000L : 3000L);
        this.type = i;
        this.manager = peerDiscoveryManager;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (this.type) {
            case 0:
                WifiP2pDiscoveryManager peerDiscoveryManager = this.manager;
                String tag = peerDiscoveryManager.tag;
                Logger2.log(tag, "connectTimeout onFinish: ");
                int i = peerDiscoveryManager.connectStatus;
                // Any other status is left untouched, so a timeout that fires after the state has
                // moved on does nothing.
                if (i == 2 || i == 3) {
                    peerDiscoveryManager.setConnectStatus(5);
                    CompositeDelegate compositeDelegate = peerDiscoveryManager.discoveryState;
                    if (compositeDelegate != null) {
                        TransferViewModel transferViewModel2 = (TransferViewModel) compositeDelegate.target;
                        ClientConfig clientConfig = transferViewModel2.commandSender;
                        // With a command sender present, its Netty channel is closed and both
                        // event loop groups shut down. Otherwise the command link from
                        // getCommandChannel is closed, if any.
                        if (clientConfig != null) {
                            Channel channel = (Channel) clientConfig.channel;
                            if (channel != null) {
                                channel.close();
                            }
                            ((NioEventLoopGroup) clientConfig.bossGroup).shutdownGracefully();
                            ((NioEventLoopGroup) clientConfig.workerGroup).shutdownGracefully();
                            Logger2.log("CommandServer", "closeServer: ");
                        } else {
                            CommandLink commandLink = transferViewModel2.getCommandChannel();
                            if (commandLink != null) {
                                commandLink.close();
                            }
                        }
                        String viewModelTag = transferViewModel2.tag;
                        Logger2.log(viewModelTag, "onConnectTimeout: ");
                        MutableStateFlow loadingStateFlow = transferViewModel2.transferEndedFlow;
                        Boolean bool = Boolean.TRUE;
                        loadingStateFlow.getClass();
                        // transferEndedFlow is set true and commandConnectedFlow false, so
                        // collectors see the connect attempt as over.
                        loadingStateFlow.setValue(bool);
                        MutableStateFlow loadingStateFlow2 = transferViewModel2.commandConnectedFlow;
                        Boolean bool2 = Boolean.FALSE;
                        loadingStateFlow2.getClass();
                        loadingStateFlow2.setValue(bool2);
                        Logger2.log(viewModelTag, "onConnectTimeout: " + loadingStateFlow.getValue());
                    }
                    WifiP2pManager wifiP2pManager = peerDiscoveryManager.wifiP2pManager;
                    if (wifiP2pManager != null) {
                        // The outcome is only logged, through ActionResultListener type 0.
                        wifiP2pManager.cancelConnect(peerDiscoveryManager.channel, new ActionResultListener(peerDiscoveryManager, 0));
                    }
                    WifiP2pDevice wifiP2pDevice = peerDiscoveryManager.connectedDevice;
                    if (wifiP2pDevice != null) {
                        ArrayList arrayList = DeviceFindAdapter.foundDevices;
                        String deviceName = wifiP2pDevice.deviceName;
                        Intrinsics.checkNotNull(deviceName);
                        // The name goes into a static list. connectedDevice is then cleared, so a
                        // later finish cannot add it twice.
                        arrayList.add(deviceName);
                        peerDiscoveryManager.connectedDevice = null;
                        break;
                    }
                }
                break;
            default:
                // When type 1 ends after 24 h, it only logs, and the periodic discovery stops.
                Logger2.log(this.manager.tag, "onFinish: ");
                break;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        switch (this.type) {
            case 0:
                // Type 0 ignores ticks; only its finish acts.
                break;
            default:
                WifiP2pDiscoveryManager peerDiscoveryManager = this.manager;
                // Discovery is restarted only while the manager is in status 1, once per 30 s
                // tick.
                if (peerDiscoveryManager.connectStatus == 1) {
                    peerDiscoveryManager.discoverPeers();
                }
                break;
        }
    }
}
