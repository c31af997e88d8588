package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment

internal suspend fun dataFlow(frg: OldPhoneTransferDataFragment) {
    // Suspends while collecting; each emitted value goes to StateCollector.
    frg.viewModel.stateFlow.collect(
        StateCollector(frg)
    )
}
