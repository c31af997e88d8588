/*
 * Loads the transfer items on the IO dispatcher and then sets the Next button from the loaded
 * categories. After that it continues with StartLoadingItemsContinuation on the main dispatcher.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OldPhoneButtonStateUpdater(fragment: OldPhoneTransferDataFragment, activity: DeviceConnectActivity) {
    withContext(Dispatchers.IO) {
        LoadTransferItemsContinuation(fragment, activity, null).invoke(this, null)
    }

    // Throws if the fragment's binding is null at this point.
    val binding = fragment.mBinding!!
    // Clearing the button first means an empty list, or one where every count is zero, leaves it
    // disabled.
    binding.btnNext.isEnabled = false
    val list = fragment.viewModel.chooseBeanList
    // The button is enabled as soon as any category has items
    for (item in list) {
        binding.btnNext.isEnabled = binding.btnNext.isEnabled || item.all != 0
        binding.btnNext.isEnabled
    }

    withContext(Dispatchers.Main.immediate) {
        StartLoadingItemsContinuation(fragment, null).invoke(this, null)
    }
}
