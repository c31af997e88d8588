/*
 * Calls toConn2UsbSend2 each time the command connection flow emits.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.fragment_p2p_connecting

suspend fun fragment_p2p_connecting.collectConnectingA() {
    this.getViewModel().commandConnectedFlow.collect { toConn2UsbSend2() }
}
