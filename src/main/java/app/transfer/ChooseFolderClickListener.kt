/*
 * Handles clicks in the folder chooser, with the action code choosing what happens: 0 goes back, 1
 * toggles select-all on the current page, and any other value saves the selection and then goes
 * back. The select-all branch flips the button's selected state first and reads it afterwards, so
 * the new state decides whether the page's items are selected or cleared.
 */
package app.transfer

import android.view.View
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFolderFragment
import databinding.ChooseFolderBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseFolderClickListener(
    val fragment: ChooseFolderFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }
            1 -> {
                val binding = fragment.mBinding as ChooseFolderBinding
                binding.btnSelectAll.isSelected = !binding.btnSelectAll.isSelected
                fragment.selectionHolder.getCurrentFragment(binding.pager.currentItem)
                    .let { f -> f as ChooseItemFragment }
                    .run {
                        val markedAsSelected = binding.btnSelectAll.isSelected
                        mAdapter.run {
                            // Select-all is disabled before the background select or deselect
                            // starts.
                            selectAllBtn?.run { isEnabled = false }
                            if (markedAsSelected) {
                                // OK is enabled only when selecting; deselecting leaves it
                                // unchanged.
                                okBtn?.run { isEnabled = true }
                                CoroutineScope(Dispatchers.IO).launch { chooseItemSelectAll(this) }
                            } else {
                                CoroutineScope(Dispatchers.IO).launch { chooseItemDeselectAll() }
                            }
                        }
                    }
            }
            else -> {
                fragment.getViewModel().run {
                    chooseFolderData.selectedSet.run {
                        // Cleared first so that entries missing from selectedFileMap do not remain
                        // in the set.
                        clear()
                        @Suppress("UNCHECKED_CAST")
                        putAll(selectedFileMap as Map<String, Long>)
                    }
                    (fragment.mBinding as ChooseFolderBinding).ibBack.callOnClick()

                }
            }
        }
    }
}
