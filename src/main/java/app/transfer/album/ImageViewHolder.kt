/*
 * Holds an image row's views and toggles its selection, keeping the owning title's selectCount and
 * the view model's selectedFileMap in step with the select button.
 */
package app.transfer.album

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.motorola.lmsaappclient.R
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.AlbumItem

class ImageViewHolder(
    @JvmField val adapter: ChooseItemAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The !! makes construction fail at once if the layout lacks these ids.
     */
    @JvmField val thumbnail: ImageView = itemView.findViewById<ImageView>(R.id.iv_image)!!
    @JvmField val selectButton: ImageButton = itemView.findViewById<ImageButton>(R.id.ib_ok)!!

    /**
     * item.titleIndex must point at a TitleItem in adapter.items or the cast throws, after the
     * button has already flipped. For example, selectCount 2 becomes 3 on select.
     */
    fun toggleImageSelection(item: AlbumItem.ImageItem) {
        selectButton.isSelected = !selectButton.isSelected
        val titleEntry = adapter.items[item.titleIndex]
        val titleItem = titleEntry as AlbumItem.TitleItem
        val selected = selectButton.isSelected
        val viewModel = adapter.viewModel

        if (selected) {
            titleItem.selectCount = titleItem.selectCount + 1
            viewModel.selectedFileMap.put(item.id, item.size)
        } else {
            titleItem.selectCount = titleItem.selectCount - 1
            viewModel.selectedFileMap.remove(item.id)
        }

        // Only the title's position is passed to notifyItemChanged.
        adapter.notifyItemChanged(item.titleIndex, 1)

        if (selectButton.isSelected) {
            adapter.callback(true)
        } else {
            adapter.callback(false)
        }
    }
}
