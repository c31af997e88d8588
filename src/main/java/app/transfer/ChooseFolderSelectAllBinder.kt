/*
 * Waits until the pager has built its current page, then hands the page the fragment's select-all
 * and OK buttons.
 */
package app.transfer

import databinding.ChooseFolderBinding

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFolderFragment
import kotlinx.coroutines.delay

suspend fun ChooseFolderSelectAllBinder(fragment: ChooseFolderFragment) {
    // There is no timeout. The loop ends only when it returns after finding a page, or when it is
    // cancelled during delay.
    while (true) {
        // Wait until the pager has created the current page
        if (fragment.selectionHolder.getCurrentFragment((fragment.mBinding as ChooseFolderBinding).pager.currentItem) == null) {
            delay(50L)
            continue
        }
        // The current page must be a ChooseItemFragment; any other type throws ClassCastException.
        val selectedFragment = fragment.selectionHolder.getCurrentFragment((fragment.mBinding as ChooseFolderBinding).pager.currentItem) as ChooseItemFragment
        selectedFragment.selectAllBtn = (fragment.mBinding as ChooseFolderBinding).btnSelectAll
        selectedFragment.okBtn = (fragment.mBinding as ChooseFolderBinding).btnOk
        return
    }
}
