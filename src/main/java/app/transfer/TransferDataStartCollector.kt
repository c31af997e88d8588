package app.transfer

import app.connection2.FileTransferNettyServer
import app.ui.factory.CompatUtils
import com.motorola.lmsaappclient.messages.Message
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun OldPhoneTransferDataFragment.collectTransferDataStart(data_transfer: CoroutineScope) {
    viewModel.startTransferDataService()
    if (viewModel.connectType == 2) {
        // Over Wi-Fi the file server announces itself once the service that takes startFileTransfer is up.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = FileTransferNettyServer(viewModel, null) as suspend CoroutineScope.() -> Unit)
    } else {
        // Over the cable there is no file link to announce the list: it goes with StartTransferCable.
        viewModel.commandChannel?.send(CompatUtils.messageToBytes(
            Message<Any>("StartTransferCable").apply { params = ArrayList<Any>(viewModel.transferItemList) }))
    }
    // Launched, not awaited: this returns before scheduleCall runs on Main.
    data_transfer.launch(Dispatchers.Main) {
        scheduleCall()
    }
}
