/*
 * Sends each wifiStateFlow value from the view model to a MessageItemCollector for this fragment.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment

suspend fun OldPhoneStatusFlowCollector(fragment: OldPhoneTransferDataFragment) {
    fragment.viewModel.wifiStateFlow.collect(MessageItemCollector(fragment))
}
