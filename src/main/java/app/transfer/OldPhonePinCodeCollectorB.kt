/*
 * Calls toBackup on every Wi-Fi connected emission, regardless of value.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhonePinCodeFragment

suspend fun OldPhonePinCodeFragment.collectPinCodeB() {
    viewModel.wifiConnectedFlow.collect { toBackup() }
}
