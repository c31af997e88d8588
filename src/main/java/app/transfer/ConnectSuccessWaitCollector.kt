/*
 * Runs runTransferDataService on each Wi-Fi connected emission, ignoring the emitted value.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectSuccessFragment

suspend fun ConnectSuccessFragment.waitForConnectSuccess() {
    getViewModel().wifiConnectedFlow.collect { runTransferDataService() }
}
