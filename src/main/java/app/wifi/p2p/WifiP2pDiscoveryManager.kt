/*
 * Wraps the platform Wi-Fi P2P service. Construction obtains the WifiP2pManager, opens a channel
 * on the main looper and registers a WifiStateReceiver for the four P2P broadcasts, so an instance
 * starts listening as soon as it is built. discoverPeers and requestDeviceInfo both need that
 * channel and fine-location permission. setConnectStatus records the connection stage and starts
 * or stops connectTimer according to the stage's category. unRegisterReceiver must be called to
 * drop the receiver registered in init.
 */
package app.wifi.p2p

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pManager
import android.os.Looper
import app.transfer.DiscoveryCallbacks
import com.motorola.lmsaappclient.LmsaApplication
import app.delegate.CompositeDelegate
import app.contact.Logger2
import app.media.MediaFileHelper
import androidx.core.content.ContextCompat
import app.transfer.device.WifiStateReceiver
import state.StateCategory
import java.io.PrintWriter
import java.io.StringWriter

class WifiP2pDiscoveryManager {
    @JvmField var wifiP2pManager: WifiP2pManager? = null
    @JvmField val tag = "WifiP2pDiscoveryManager"

    var peerTimer:DiscoveryTimer? = null

    @JvmField var discoveryState:CompositeDelegate? = null
    //Wifi state 1-none 2-connecting 3-p2p connected 4-connected 5-connect rejected or timeout
    @JvmField var connectStatus = 1

    @JvmField var connectedDevice: WifiP2pDevice? = null

    /**
     * Cached own P2P address. While it is empty, requestDeviceInfo asks the framework through
     * DeviceInfoCallback; otherwise the cached value is returned directly.
     */
    @JvmField var deviceAddress = ""
    @JvmField var channel: WifiP2pManager.Channel? = null

    private var receiver: WifiStateReceiver? = null

    /**
     * Both timers take this manager and an index: 0 here and 1 for discoverTimer. Only
     * setConnectStatus drives connectTimer.
     */
    private val connectTimer = ConnectTimeoutTimer(this, 0)

    @JvmField val discoverTimer = ConnectTimeoutTimer(this, 1)


    init {
        // Initialize the WifiP2pManager and set up the channel
        wifiP2pManager = LmsaApplication.instance.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager
        Logger2.log(tag,"=================== init wifiP2pDiscoveryManager ===================")
        // Channel callbacks run on the main looper. A null channel makes discoverPeers do nothing
        // and makes requestDeviceInfo skip its request.
        channel = wifiP2pManager?.initialize(LmsaApplication.instance, Looper.getMainLooper(), null)
        Logger2.log(tag,"registerReceiver: ")
        receiver = WifiStateReceiver(this, 1)
        val filter = IntentFilter().apply {
            addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
        }
        // The receiver is registered on the application context, so it is not tied to any activity
        // and stays registered until unRegisterReceiver runs.
        LmsaApplication.instance.registerReceiver(receiver, filter)
    }


    fun discoverPeers(){
        Logger2.log(tag, "discoverPeers: ")
        if (channel != null) {
            if (ContextCompat.checkSelfPermission(
                    LmsaApplication.instance,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without fine-location permission discovery is not started. Only the log records
                // this, and the caller is not told.
                Logger2.log(tag, "discoverPeers: permission error ")

            }else{
                // The framework's success or failure is only logged. Peer changes are announced
                // with WIFI_P2P_PEERS_CHANGED_ACTION, which init subscribed to.
                wifiP2pManager?.discoverPeers(channel, object : WifiP2pManager.ActionListener {
                    override fun onSuccess() {
                        Logger2.log(tag,"onSuccess: ")
                    }
                    override fun onFailure(reason: Int) {
                        Logger2.log(tag, "onFailure reason: $reason ")
                    }
                })
            }
        }
    }

    fun requestDeviceInfo(callback: DiscoveryCallbacks){
        if (ContextCompat.checkSelfPermission(
                LmsaApplication.instance,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Returns without invoking callback, so a caller waiting on it gets no answer when
            // permission is missing.
            return
        }
        if (deviceAddress == ""){
            if (channel != null && wifiP2pManager != null) {
                wifiP2pManager?.requestDeviceInfo(
                    channel!!,
                    DeviceInfoCallback(this, callback)
                )
            }
        } else {
            // A cached address answers synchronously on the calling thread.
            callback.invoke(deviceAddress)
        }
    }

    fun setConnectStatus(connectStatus: Int) {
        val statusStr: String
        when (connectStatus) {
            1 -> {
                statusStr = "None"
            }

            2 -> {
                statusStr = "CONNECTING"
            }

            3 -> {
                statusStr = "P2P_CONNECTED"
            }

            4 -> {
                statusStr = "CONNECTED"
            }

            5 -> {
                statusStr = "CONNECT_REJECT_OR_TIMEOUT"
            }

            else -> {
                statusStr = "null"
            }
        }
        // The label is used only for logging. An unknown code logs as "null" but is still stored.
        Logger2.log(tag, "connectStatus == $statusStr")
        this.connectStatus = connectStatus
        // Categories 1 and 2 cancel connectTimer before starting it, so a running countdown starts
        // over. Categories 3 and 4 stop it, and any other category leaves it as it is.
        when (StateCategory.categoryOf(this.connectStatus)) {
            1 -> {
                connectTimer.cancel()
                connectTimer.start()
            }

            2 -> {
                connectTimer.cancel()
                connectTimer.start()
            }

            3 -> {
                connectTimer.cancel()
            }

            4 -> {
                connectTimer.cancel()
            }

            else -> {
            }
        }
    }


    fun stopDiscovery() {
        Logger2.log(tag,"stopDiscovery")
        // Only the local discoverTimer is cancelled; no call is made to the WifiP2pManager here.
        discoverTimer.cancel()
    }

    fun unRegisterReceiver(){
        Logger2.log(tag,"unRegisterReceiver: ")
        try {
            if (receiver != null) {
                Logger2.log(tag, "startDiscovery: unregisterReceiver")
                LmsaApplication.instance.unregisterReceiver(receiver)
                receiver = null
            }
        }catch (ex:Exception){
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            ex.printStackTrace(pw)
            val sStackTrace = sw.toString()
            pw.close()
            sw.close()
            Logger2.log(tag, "unRegisterReceiver exception $sStackTrace")
        }finally {
            // Cleared even on failure, so later calls skip the unregister step.
            receiver = null
        }
    }



    companion object {
        /**
         * Volatile, so an instance written on one thread is visible to readers on other threads.
         */
        @JvmField @Volatile
        var instance: WifiP2pDiscoveryManager? = null
        @JvmField val objectPool = MediaFileHelper(16)
    }
}
