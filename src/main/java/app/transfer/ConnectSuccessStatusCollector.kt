package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectSuccessFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConnectSuccessFragment.collectConnectSuccessStatus() {
    getViewModel().startTransferDataService()
    // Once the old phone's list is in (StartTransferCable), it may start sending.
    if (getViewModel().transferItemList.isNotEmpty()) getViewModel().commandChannel?.send(
        app.ui.factory.CompatUtils.messageToBytes(com.motorola.lmsaappclient.messages.Message<Any>("startFileTransfer")))
    // Only the UI step is switched to the main thread.
    withContext(Dispatchers.Main) {
        showConnectSuccessTask()
    }
}
