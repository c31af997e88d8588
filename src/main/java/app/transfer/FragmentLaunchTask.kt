package app.transfer

import androidx.lifecycle.k
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment

internal suspend fun launchDataFlow(frg: OldPhoneTransferDataFragment) {
    // dataFlow runs inside the block handed to k.
    frg.k {
        dataFlow(frg)
    }
}
