/*
 * Sends each connectStateFlow value from the view model to a ContactItemCollector for this
 * fragment.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment

suspend fun OldPhoneDataFlowCollector(fragment: OldPhoneTransferDataFragment) {
    fragment.viewModel.connectStateFlow.collect(ContactItemCollector(fragment))
}
