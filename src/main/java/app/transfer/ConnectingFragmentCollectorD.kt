/*
 * Calls onTransferEnded each time the view model's transfer-ended flow emits.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.fragment_p2p_connecting

suspend fun fragment_p2p_connecting.collectConnectingD() {
    this.getViewModel().transferEndedFlow.collect { onTransferEnded() }
}
