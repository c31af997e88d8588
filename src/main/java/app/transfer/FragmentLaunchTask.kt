package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment

internal suspend fun FragmentLaunchTask(frg: OldPhoneTransferDataFragment) {
    // dataFlow runs while the fragment is started, like the other collectors of this screen.
    frg.repeatOnLifecycle(Lifecycle.State.STARTED) {
        dataFlow(frg)
    }
}
