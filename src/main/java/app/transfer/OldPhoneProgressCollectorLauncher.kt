/*
 * Collects the progress flow each time the fragment reaches STARTED. repeatOnLifecycle cancels the
 * collection whenever the fragment drops below STARTED.
 */
package app.transfer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment

suspend fun OldPhoneProgressCollectorLauncher(fragment: OldPhoneTransferDataFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        OldPhoneProgressFlowCollector(fragment)
    }
}
