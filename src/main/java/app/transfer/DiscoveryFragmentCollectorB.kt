/*
 * Stops the scan view on each transfer-ended emission; the binding cast requires a
 * WifiFragmentBinding.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.DiscoveryFragment
import databinding.WifiFragmentBinding

suspend fun DiscoveryFragment.collectDiscoveryB() {
    getViewModel().transferEndedFlow.collect { (mBinding as WifiFragmentBinding).scanView.stop() }
}
