/*
 * Forwards each value of the view model's USB connection flow to startConnect.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.CableConnectFragment

suspend fun CableConnectFragment.collectCableConnect() {
    this.getViewModel().usbConnectedFlow.collect { isConnected -> this.startConnect(isConnected) }
}
