/*
 * Calls toConnecting whenever the command connection flow emits a value.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.DiscoveryFragment

suspend fun DiscoveryFragment.collectDiscoveryA() {
    getViewModel().commandConnectedFlow.collect { toConnecting() }
}
