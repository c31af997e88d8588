/*
 * Pairs a Wi-Fi Direct peer with a connection-failure flag that starts false.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.bean

import android.net.wifi.p2p.WifiP2pDevice

data class DeviceBean(
    var isConnectFail: Boolean = false,
    val deviceInfo: WifiP2pDevice
)
