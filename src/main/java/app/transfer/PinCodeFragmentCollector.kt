/*
 * Each emission of the transfer started flow moves to the transfer data page, but only while
 * isTransfer is set.
 */
package app.transfer

import app.contact.Logger2
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.PinCodeFragment

internal suspend fun PinCodeFragment.`collectTransferStarted`() {
    viewModel.transferStartedFlow.collect {
        if (isTransfer) {
            Logger2.h(tag, "transferStartedFlow: jump to transfer data page")
            jumpToTransferDataFragment()
        }
    }
}
