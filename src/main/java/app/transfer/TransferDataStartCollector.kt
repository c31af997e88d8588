package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun OldPhoneTransferDataFragment.collectTransferDataStart(data_transfer: CoroutineScope) {
    viewModel.startTransferDataService()
    // Over Wi-Fi the file server announces itself once the service that takes startFileTransfer is up.
    @Suppress("UNCHECKED_CAST")
    if (viewModel.connectType == 2) CoroutineScope(Dispatchers.IO).launch(
        block = app.connection2.FileTransferNettyServer(viewModel, null) as suspend CoroutineScope.() -> Unit)
    // Over the cable there is no file link to announce the list: it goes with StartTransferCable.
    if (viewModel.connectType != 2) viewModel.commandChannel?.send(app.ui.factory.CompatUtils.messageToBytes(
        com.motorola.lmsaappclient.messages.Message<Any>("StartTransferCable").apply { params = ArrayList<Any>(viewModel.transferItemList) }))
    // Launched, not awaited: this returns before scheduleCall runs on Main.
    data_transfer.launch(Dispatchers.Main) {
        scheduleCall()
    }
}
