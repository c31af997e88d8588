package app.transfer

import android.content.Context
import android.os.BatteryManager
import android.view.View
import dialog.ConfirmDialog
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
    val dialog = ConfirmDialog(requireContext(), BatteryDialogListener(this))
    dialog.setTitleText(getString(R.string.device_battery_title))
    dialog.setContentText(getString(R.string.device_battery_content))
    dialog.setConfirmText(getString(R.string.continue_transfer))
    dialog.setCancelText(getString(R.string.try_again_later))
    // Two-button layout: the single button is hidden, and the negative button, divider and
    // positive button are shown.
    dialog.binding.btnSingle.visibility = View.GONE
    dialog.binding.btnNegative.visibility = View.VISIBLE
    dialog.binding.buttonDivider.visibility = View.VISIBLE
    dialog.binding.btnPositive.visibility = View.VISIBLE
    this.unusedDialog = dialog
    // Not cancelable, so the user must choose continue or try later.
    dialog.setCancelable(false)
    if (this.viewModel.connectLatch.count == 1L) {
        // The other device's battery level has not arrived yet
        withContext(Dispatchers.IO) {
            // The wait blocks, so it runs on IO rather than holding the main thread.
            viewModel.connectLatch.await()
        }
    } else {
        Logger2.info(logTag, "battery info get success")
    }
    Logger2.info(logTag, "initView : currentBatteryLevel $batteryLevel  other device batteryLevel ${viewModel.pendingCount}")
    // pendingCount holds the other device's battery level, as the log line above shows.
    val otherBatteryLevel = viewModel.pendingCount
    // Warn when either device is below 25 %
    if (batteryLevel < 25 && otherBatteryLevel < 25) {
        unusedDialog?.show()
    } else if (batteryLevel < 25 && otherBatteryLevel >= 25) {
        unusedDialog?.setContentText(getString(R.string.device_battery_content1))
        unusedDialog?.show()
    } else if (batteryLevel >= 25 && otherBatteryLevel < 25) {
        unusedDialog?.setContentText(getString(R.string.device_battery_content2))
        unusedDialog?.show()
    } else {
        // Both at 25 or above: no dialog, and the transfer starts directly.
        OldPhoneTransferDataFragment.checkStorageAndStart(this)
    }
}
