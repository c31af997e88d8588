/*
 * Calls updateProgress every 500 ms for as long as transfer state stays 1.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.TransferDataFragment
import kotlinx.coroutines.delay

suspend fun TransferDataFragment.pollProgress() {
    while (statusModel.transferState == 1) {
        delay(500)
        updateProgress()
    }
}
