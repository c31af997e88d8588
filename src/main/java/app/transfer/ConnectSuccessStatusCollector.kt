/*
 * Starts the view model's transfer data service, then runs showConnectSuccessTask on the main
 * dispatcher.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectSuccessFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConnectSuccessFragment.collectConnectSuccessStatus() {
    getViewModel().startTransferDataService()
    withContext(Dispatchers.Main) {
        showConnectSuccessTask()
    }
}
