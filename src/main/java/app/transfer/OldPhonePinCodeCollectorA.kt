/*
 * Calls toBackup each time the transfer-started flow emits any value.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhonePinCodeFragment

suspend fun OldPhonePinCodeFragment.collectPinCodeA() {
    viewModel.transferStartedFlow.collect { toBackup() }
}
