package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment

suspend fun OldPhoneProgressCollectorLauncher(fragment: OldPhoneTransferDataFragment) {
    androidx.lifecycle.b0_2.k(fragment) {
        OldPhoneProgressFlowCollector(fragment)
    }
}
