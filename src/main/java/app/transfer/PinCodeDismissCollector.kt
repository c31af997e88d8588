/*
 * Dismisses the pin code dialog when the wifi connected flow emits true while isTransfer is set,
 * for as long as collection runs.
 */
package app.transfer

import app.contact.Logger2
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.PinCodeFragment

internal suspend fun PinCodeFragment.`collectTransferWifiConnected`() {
    viewModel.wifiConnectedFlow.collect {
        if (isTransfer && it) {
            Logger2.h(tag, "transferWifiConnectedFlow: dismiss pin code dialog")
            dismiss()
        }
    }
}
