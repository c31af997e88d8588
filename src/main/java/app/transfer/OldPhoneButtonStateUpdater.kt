package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OldPhoneButtonStateUpdater(fragment: OldPhoneTransferDataFragment, activity: DeviceConnectActivity) {
    // chooseBeanList must be loaded before the loop reads it.
    withContext(Dispatchers.IO) {
        LoadTransferItemsContinuation(fragment, activity)
    }

    // Starts disabled, so an empty list or all-zero counts leave it disabled.
    fragment.mBinding!!.btnNext.isEnabled = false
    val list = fragment.viewModel.chooseBeanList
    // The button is enabled as soon as any category has items
    for (item in list) {
        fragment.mBinding!!.btnNext.isEnabled = fragment.mBinding!!.btnNext.isEnabled || item.all != 0
        fragment.mBinding!!.btnNext.isEnabled
    }

    // Runs at once, without redispatch, when already on the main thread.
    withContext(Dispatchers.Main.immediate) {
        StartLoadingItemsContinuation(fragment)
    }
}
