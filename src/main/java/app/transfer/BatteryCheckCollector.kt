package app.transfer

import android.content.Context
import android.os.BatteryManager
import com.motorola.app.lmsalibrary.dialog.AlertDialog
import app.contact.Logger2
import com.motorola.lmsaappclient.R
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the low-battery dialog, waits for the other device's level if needed, then warns or
 * starts the transfer.
 */
suspend fun OldPhoneTransferDataFragment.checkBatteryLevel() {
    val batteryManager = requireContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    val dialog = AlertDialog(requireContext(), BatteryDialogListener(this))
    dialog.setTitle(getString(R.string.device_battery_title))
    dialog.setContent(getString(R.string.device_battery_content))
    dialog.setButton1(getString(R.string.continue_transfer))
    dialog.setButton2(getString(R.string.try_again_later))
    // Two-button layout: continue and try-later side by side.
    dialog.setIsShowOnlyOneButton(false)
    this.unusedDialog = dialog
    // Not cancelable, so the user must choose continue or try later.
    dialog.setCancelable(false)
    // The peer's reply to requestTransferDeviceInfo counts down deviceInfoLatch.
    if (this.viewModel.deviceInfoLatch.count == 1L) {
        // The other device's battery level has not arrived yet
        withContext(Dispatchers.IO) {
            // The wait blocks, so it runs on IO rather than holding the main thread.
            awaitBatteryInfo()
        }
    } else {
        Logger2.info(logTag, "battery info get success")
    }
    Logger2.info(logTag, "initView : currentBatteryLevel $batteryLevel  other device batteryLevel ${viewModel.pendingCount}")
    // pendingCount holds the other device's battery level, as the log line above shows.
    val otherBatteryLevel = viewModel.pendingCount
    // and peerDeviceInfoValue the other device's free space, which the storage check reads.
    this.availableStorage = viewModel.peerDeviceInfoValue
    // Warn when either device is below 25 %
    if (batteryLevel < 25 && otherBatteryLevel < 25) {
        unusedDialog?.show()
    } else if (batteryLevel < 25 && otherBatteryLevel >= 25) {
        unusedDialog?.setContent(getString(R.string.device_battery_content1))
        unusedDialog?.show()
    } else if (batteryLevel >= 25 && otherBatteryLevel < 25) {
        unusedDialog?.setContent(getString(R.string.device_battery_content2))
        unusedDialog?.show()
    } else {
        // Both at 25 or above: no dialog, and the transfer starts directly.
        startTransferData()
    }
}
