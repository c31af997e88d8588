/*
 * Handles taps in the transfer chooser, casting its constructor arguments by mode. In mode 0 a tap
 * on an album title selects or clears the run of items after it, writing ids and sizes into the
 * view model's selectedFileMap, then rewrites the title's counter and calls adapter.callback.
 * Otherwise the tap flips the view's selected state, fills or empties the bean's selectedSet,
 * rewrites the holder's count text and passes the row position to onItemBind.
 */
package app.transfer.album

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.contact.FileUtils
import com.motorola.lmsaappclient.LmsaApplication
import com.motorola.lmsaappclient.R
import com.motorola.lmsaappclient.bean.IdSizeMap
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.AlbumItem
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean

/**
 * Mode 0 toggles every item below an album title; any other mode toggles a whole transfer type.
 */
class ChooseClickListener(
    val adapter: RecyclerView.Adapter<*>,
    val itemOrHolder: Any,
    val holderOrItem: Any,
    val mode: Int
) : View.OnClickListener {

    /**
     * The casts in each branch must match mode; a mismatched pair throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val adapter = this.adapter as ChooseItemAdapter
                val titleItem = itemOrHolder as AlbumItem.TitleItem
                val titleView = holderOrItem as TitleViewHolder
                val index: Int
                val items = adapter.items
                // Items for a title start right after it; if the title is not in the list, indexOf
                // gives -1 and the scan starts at 0.
                var firstItemIndex = items.indexOf(titleItem) + 1
                // The title's current state picks the action: fully selected means this tap
                // clears, anything else means it selects all.
                if (titleItem.isSelectAll()) {
                    titleView.selectAllText.text = adapter.context.getString(R.string.contact_select_all)
                    titleItem.selectCount = 0
                    index = firstItemIndex
                    var position = index
                    // Walks forward until the list ends or an entry isn't an AlbumItem.Item, such
                    // as the next title.
                    while (position < items.size) {
                        val tempItem = items[position]
                        if (tempItem !is AlbumItem.Item) {
                            break
                        }
                        adapter.viewModel.selectedFileMap.remove(tempItem.id)
                        // Payload 1 asks RecyclerView for a partial rebind of the row instead of a
                        // full one.
                        adapter.notifyItemChanged(
                            position,
                            1
                        )
                        position += 1
                    }
                } else {
                    titleView.selectAllText.text = adapter.context.getString(R.string.select_none)
                    titleItem.selectCount = titleItem.itemCount
                    index = firstItemIndex
                    var position = index
                    while (position < items.size) {
                        val tempItem = items[position]
                        if (tempItem !is AlbumItem.Item) {
                            break
                        }
                        // put overwrites an id that is already present, so repeating select-all
                        // adds no duplicates.
                        adapter.viewModel.selectedFileMap.put(tempItem.id, tempItem.size)
                        adapter.notifyItemChanged(
                            position,
                            1
                        )
                        position += 1
                    }
                }
                // With selectCount 3 and itemCount 5 the text becomes the date, two spaces and
                // (3/5).
                titleView.dateText.text = titleItem.date + "  (" + titleItem.selectCount + "/" + titleItem.itemCount + ")"
                // isSelectAll is read again after the update, so the callback gets the new state.
                if (titleItem.isSelectAll()) {
                    adapter.callback(true)
                } else {
                    adapter.callback(false)
                }
            }
            else -> {
                val adapter = this.adapter as TransferVideoAdapter
                val holder = itemOrHolder as TransferVideoViewHolder
                val item = holderOrItem as TransferItemChooseBean
                val position = holder.position
                // The bean is re-read from adapter.data at the holder's position, not taken from
                // the constructor argument.
                val bean = adapter.data[position] as TransferItemChooseBean
                view.isSelected = !view.isSelected
                val countText = holder.countText
                if (view.isSelected) {
                    for (group in bean.folderList) {
                        val selectedSet = bean.selectedSet
                        // Entries from all folders are merged by id; when two share an id, the
                        // later size wins.
                        selectedSet.putAll(group.idSizeMap.associateBy({ it.id }, { it.size }))
                    }
                    when (bean.type) {
                        TransferItemChooseBean.Type.Contact,
                        TransferItemChooseBean.Type.Message,
                        TransferItemChooseBean.Type.CallLog -> {
                            // These types need a non-empty folderList whose first idSizeMap is
                            // non-empty, since first() throws on an empty list.
                            val idSizeMap = bean.folderList[0].idSizeMap
                            // When the first entry's id is "loading", a fixed string replaces the
                            // count and size text.
                            if ((idSizeMap.first() as IdSizeMap).id != "loading") {
                                countText.text = LmsaApplication.instance.getString(
                                    2131951892,
                                    bean.all,
                                    bean.all,
                                    FileUtils.formatSize((bean.folderList[0].idSizeMap.first() as IdSizeMap).size)
                                )
                            } else {
                                countText.text = LmsaApplication.instance.getString(2131951897)
                            }
                        }
                        else -> {
                            // Other types show how many ids are now in selectedSet against
                            // bean.all.
                            countText.text = LmsaApplication.instance.getString(
                                2131951891,
                                bean.selectedSet.size,
                                bean.all
                            )
                        }
                    }
                } else {
                    // Deselecting empties the whole set, not just the ids this branch added.
                    bean.selectedSet.clear()
                    when (bean.type) {
                        TransferItemChooseBean.Type.Contact,
                        TransferItemChooseBean.Type.Message,
                        TransferItemChooseBean.Type.CallLog -> {
                            val idSizeMap = bean.folderList[0].idSizeMap
                            if ((idSizeMap.first() as IdSizeMap).id != "loading") {
                                bean.selectedSet.clear()
                                countText.text = LmsaApplication.instance.getString(
                                    2131951892,
                                    0,
                                    bean.all,
                                    FileUtils.formatSize((bean.folderList[0].idSizeMap.first() as IdSizeMap).size)
                                )
                            } else {
                                countText.text = LmsaApplication.instance.getString(2131951897)
                            }
                        }
                        else -> {
                            // The zero count here is paired with item.all from the constructor,
                            // not bean.all.
                            countText.text = LmsaApplication.instance.getString(2131951891, 0, item.all)
                        }
                    }
                }
                // Runs only after the selection state and the count text have been updated.
                adapter.onItemBind.invoke(holder.position)
            }
        }
    }
}
