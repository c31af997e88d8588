package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment

internal suspend fun dataFlow(frg: OldPhoneTransferDataFragment) {
    // Suspends while collecting; each connection state goes to OldPhoneConnectStateCollector.
    frg.viewModel.wifiConnectedFlow.collect(
        OldPhoneConnectStateCollector(frg)
    )
}
