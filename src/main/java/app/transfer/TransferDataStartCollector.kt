package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun OldPhoneTransferDataFragment.collectTransferDataStart(data_transfer: CoroutineScope) {
    viewModel.startTransferDataService()
    // Launched, not awaited: this returns before scheduleCall runs on Main.
    data_transfer.launch(Dispatchers.Main) {
        scheduleCall()
    }
}
