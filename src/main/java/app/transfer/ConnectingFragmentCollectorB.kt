/*
 * Passes each Wi-Fi connection state from the view model to runPhoneDataTransfer.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.fragment_p2p_connecting

suspend fun fragment_p2p_connecting.collectConnectingB() {
    this.getViewModel().wifiConnectedFlow.collect { connected -> runPhoneDataTransfer(connected) }
}
