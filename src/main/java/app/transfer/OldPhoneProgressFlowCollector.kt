/*
 * Sends each usbStateFlow value from the view model to a CallLogItemCollector for this fragment.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment

suspend fun OldPhoneProgressFlowCollector(fragment: OldPhoneTransferDataFragment) {
    fragment.viewModel.usbStateFlow.collect(CallLogItemCollector(fragment))
}
