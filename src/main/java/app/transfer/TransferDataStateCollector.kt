/*
 * Logs each value the wifi connected flow emits, suspending for as long as collection runs.
 */
package app.transfer

import app.contact.Logger2
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.TransferDataFragment

internal suspend fun TransferDataFragment.`collectTransferConnected`() {
    transferModel.wifiConnectedFlow.collect {
        Logger2.h(tag, "wifi connected : $it")
    }
}
