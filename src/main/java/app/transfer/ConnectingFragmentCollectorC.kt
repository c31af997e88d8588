/*
 * Calls toConn2UsbSend2 on every USB connection emission, whatever its value.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.fragment_p2p_connecting

suspend fun fragment_p2p_connecting.collectConnectingC() {
    this.getViewModel().usbConnectedFlow.collect { toConn2UsbSend2() }
}
