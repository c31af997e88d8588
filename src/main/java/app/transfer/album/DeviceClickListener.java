/*
 * Handles a tap on a discovered-device row by starting a Wi‑Fi Direct connection to that peer. A
 * static flag on DeviceFindAdapter lets only the first accepted tap run the fragment callback,
 * record the device and status in the discovery manager, and call WifiP2pManager.connect. Every
 * tap, accepted or not, posts a DeferredTask to the main thread one second later.
 */
package app.transfer.album;

import android.content.pm.PackageManager;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.contact.Logger2;
import app.ui2.DeferredTask;
import app.wifi.p2p.ActionResultListener;
import app.wifi.p2p.WifiP2pDiscoveryManager;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.DeviceBean;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class DeviceClickListener implements View.OnClickListener {
    public final DeviceFindAdapter adapter;
    public final int position;

    public DeviceClickListener(DeviceFindAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DeviceFindAdapter deviceAdapter = this.adapter;
        // clickEnabled is static and is shared by every row and adapter instance. Once cleared
        // here, later taps skip the connection block until other code sets it back to true.
        if (DeviceFindAdapter.clickEnabled) {
            DeviceFindAdapter.clickEnabled = false;
            deviceAdapter.callback.invoke();
            List devices = deviceAdapter.devices;
            int position = this.position;
            String tag = deviceAdapter.logTag;
            String listerName = ((DeviceBean) devices.get(position)).getDeviceInfo().deviceName;
            String message = "ClickListener " + listerName;
            Logger2.log(tag, message);

            WifiP2pDiscoveryManager wifiP2pDiscoveryManager = WifiP2pDiscoveryManager.objectPool.getInstance();
            WifiP2pDevice deviceInfo = ((DeviceBean) devices.get(position)).getDeviceInfo();
            // The device and connect status 2 are recorded before the channel and permission
            // checks, so they stay set even when no connect call follows.
            wifiP2pDiscoveryManager.connectedDevice = deviceInfo;

            wifiP2pDiscoveryManager.setConnectStatus(2);
            String message2 = "connectToDevice: " + deviceInfo.deviceName;
            String tag2 = wifiP2pDiscoveryManager.tag;
            Logger2.log(tag2, message2);

            WifiP2pManager.Channel connectChannel = wifiP2pDiscoveryManager.channel;
            if (connectChannel != null) {
                String deviceAddress = deviceInfo.deviceAddress;
                WifiP2pConfig wifiP2pConfig = new WifiP2pConfig();
                wifiP2pConfig.deviceAddress = deviceAddress;
                // Connecting needs ACCESS_FINE_LOCATION; without it the attempt is only logged,
                // and the flag stays cleared.
                if (ContextCompat.checkSelfPermission(LmsaApplication.instance,
                        "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    Logger2.log(tag2, "connectToDevice: permission error ");
                } else {
                    WifiP2pManager wifiP2pManager = wifiP2pDiscoveryManager.wifiP2pManager;
                    if (wifiP2pManager != null) {
                        // The outcome of the connect request arrives at ActionResultListener,
                        // built with the discovery manager and code 1.
                        wifiP2pManager.connect(connectChannel, wifiP2pConfig, new ActionResultListener(wifiP2pDiscoveryManager, 1));
                    }
                }
            }
        }
        (new Handler(Looper.getMainLooper())).postDelayed(new DeferredTask(2), 1000L);
    }
}
