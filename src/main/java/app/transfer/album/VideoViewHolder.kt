/*
 * Holds a video row's views and toggles its selection, moving the title's selectCount by one and
 * adding or removing the item's id and size in the view model's shared selectedFileMap.
 */
package app.transfer.album

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.motorola.lmsaappclient.R
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.AlbumItem

class VideoViewHolder(
    @JvmField val adapter: ChooseItemAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    @JvmField val thumbnail: ImageView = itemView.findViewById<ImageView>(R.id.iv_image)!!
    @JvmField val selectButton: ImageButton = itemView.findViewById<ImageButton>(R.id.ib_ok)!!
    @JvmField val titleView: TextView = itemView.findViewById<TextView>(R.id.tv_title_text)!!

    fun toggleVideoSelection(item: AlbumItem.VideoItem) {
        // The title is looked up before the button flips, so a bad titleIndex throws with the
        // button state unchanged.
        val titleEntry = adapter.items[item.titleIndex]
        val titleItem = titleEntry as AlbumItem.TitleItem
        selectButton.isSelected = !selectButton.isSelected
        val selected = selectButton.isSelected
        val viewModel = adapter.viewModel

        if (selected) {
            // For example, a title at 4 of 6 moves to 5 of 6 on select and back to 4 on deselect.
            titleItem.selectCount = titleItem.selectCount + 1
            viewModel.selectedFileMap.put(item.id, item.size)
        } else {
            titleItem.selectCount = titleItem.selectCount - 1
            viewModel.selectedFileMap.remove(item.id)
        }

        // Unlike the image toggle, this finishes with adapter.notifyDataSetChanged() rather than
        // notifyItemChanged on the title position.
        adapter.notifyDataSetChanged()

        // The callback receives the button's new state: true after selecting, false after
        // clearing.
        if (selectButton.isSelected) {
            adapter.callback(true)
        } else {
            adapter.callback(false)
        }
    }
}
