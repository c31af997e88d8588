/*
 * Dispatches one click to one of five behaviours chosen by action, casting the untyped target and
 * payload to the types that branch expects: the more-menu popup on the hardware test screen, the
 * privacy agree button, file and music checkbox toggles in the album list, and a video item
 * choice. Whoever builds the listener must pair each action with matching target and payload
 * types, since a mismatch throws ClassCastException only when the click happens. The file and
 * music branches keep three things in step: the checkbox selection, the section title's count and
 * the view model's map of selected ids to sizes.
 */
package app.clicklisteners

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import app.contact.Logger2
import app.contact.SystemUtil
import com.motorola.lmsaappclient.databinding.ActivityHardwareTestBinding
import databinding.PrivacyBinding
import prefs.PreferenceStore
import app.transfer.album.FileViewHolder
import app.transfer.album.MusicViewHolder
import app.transfer.album.TransferVideoAdapter
import com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity
import com.motorola.lmsaappclient.ui.HomepageActivity
import com.motorola.lmsaappclient.ui.PrivacyPolicyActivity
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.AlbumItem
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

class MultiActionClickListener(
    val target: Any,
    val action: Int,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = target as HomePageHwDetectionActivity
                val popupWindow = payload as PopupWindow
                // Recompute density against a 720 design width before showing the popup
                AutoSizeCompat.autoConvertDensity(activity.resources, 720f, true)
                Logger2.info(
                    activity.logTag,
                    "initMenuPopupWindow: " + AutoSizeConfig.getInstance().isStop()
                )
                // Lets the popup receive touch events outside its own window.
                popupWindow.isOutsideTouchable = true
                // Anchored under the more button, shifted 265dp left and 5dp down, with both
                // offsets converted to pixels for the current screen.
                popupWindow.showAsDropDown(
                    (activity.binding as ActivityHardwareTestBinding).moreButton,
                    -SystemUtil.dpToPx(activity, 265f),
                    SystemUtil.dpToPx(activity, 5f)
                )
            }
            1 -> {
                val activity = target as PrivacyPolicyActivity
                // The payload carries the toast's vertical offset from the bottom edge, passed
                // straight to setGravity.
                val height = payload as Ref.IntRef
                // While the agree button is not activated, only the toast is shown and the screen
                // stays open.
                if (!(activity.binding as PrivacyBinding).agreeButton.isActivated) {
                    if (activity.toast != null)
                        activity.toast!!.setGravity(
                            Gravity.BOTTOM or Gravity.FILL_HORIZONTAL,
                            0,
                            height.element
                        )
                    if (activity.toast != null) {
                        activity.toast!!.show()
                    }
                } else {
                    // The agreement flag is written before navigating, and finish removes this
                    // screen from the back stack.
                    PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).apply()
                    val intent = Intent(activity, HomepageActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            2 -> {
                val holder = target as FileViewHolder
                val item = payload as AlbumItem.FileItem
                val adapter = holder.adapter
                // The item's titleIndex must point at a TitleItem in the adapter's list, or this
                // cast throws.
                val titleItem = adapter.items[item.titleIndex] as AlbumItem.TitleItem
                val chooseBtn = holder.checkBox
                // Selection flips from the checkbox's current state; e.g. with selectCount 2 on
                // the title, a click on an unselected file raises it to 3 and maps its id to its
                // size, and a second click brings it back to 2 and removes the id.
                val isSelect = !chooseBtn.isSelected
                chooseBtn.isSelected = isSelect
                if (isSelect) {
                    titleItem.selectCount += 1
                    adapter.viewModel.selectedFileMap[item.id] = item.size
                } else {
                    titleItem.selectCount -= 1
                    adapter.viewModel.selectedFileMap.remove(item.id)
                }
                // Only the title row at titleIndex is rebound after its count changes, not the
                // clicked row.
                adapter.notifyItemRangeChanged(item.titleIndex, 1)
                // The callback receives the new selection state.
                if (chooseBtn.isSelected) {
                    adapter.callback.invoke(true)
                } else {
                    adapter.callback.invoke(false)
                }
            }
            // Same toggle as the file branch, applied to music rows.
            3 -> {
                val holder = target as MusicViewHolder
                val item = payload as AlbumItem.MusicItem
                val adapter = holder.adapter
                val titleItem = adapter.items[item.titleIndex] as AlbumItem.TitleItem
                val chooseBtn = holder.checkBox
                val isSelect = !chooseBtn.isSelected
                chooseBtn.isSelected = isSelect
                if (isSelect) {
                    titleItem.selectCount += 1
                    adapter.viewModel.selectedFileMap[item.id] = item.size
                } else {
                    titleItem.selectCount -= 1
                    adapter.viewModel.selectedFileMap.remove(item.id)
                }
                adapter.notifyItemRangeChanged(item.titleIndex, 1)
                if (chooseBtn.isSelected) {
                    adapter.callback.invoke(true)
                } else {
                    adapter.callback.invoke(false)
                }
            }
            else -> {
                // Any other action code hands the chosen item to the adapter's onItemChoose.
                val adapter = target as TransferVideoAdapter
                val item = payload as TransferItemChooseBean
                adapter.onItemChoose.invoke(item)
            }
        }
    }
}
