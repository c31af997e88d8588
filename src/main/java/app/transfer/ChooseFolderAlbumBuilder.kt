/*
 * Builds the display lists for the folder chooser: one list per folder, plus a combined group that
 * merges every folder's entries and comes first. Each list is split by calendar day into a title
 * entry followed by one child per entry, whose kind follows the bean's type. The finished lists
 * and transferBean are then passed to ChooseFolderSetupContinuation on the main dispatcher.
 */
package app.transfer

import android.content.ContentUris
import android.provider.MediaStore
import app.ui.factory.CompatUtils
import app.util.DataUtils
import com.motorola.lmsaappclient.R
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.AlbumItem
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFolderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale

suspend fun ChooseFolderAlbumBuilder(fragment: ChooseFolderFragment) {
    val transferBean = TransferItemChooseBean(
        fragment.getViewModel().chooseFolderData.type,
        fragment.getViewModel().chooseFolderData.all,
        ArrayList(),
        HashMap<String, Long>()
    )

    val allList = ArrayList<Any>()
    // The combined group uses the all string as both name and path, and holds every folder's
    // entries in folder order.
    val selectedAll = FolderDirectoryGroup()
    selectedAll.name = CompatUtils.getStringSafe(R.string.all)
    selectedAll.path = CompatUtils.getStringSafe(R.string.all)
    selectedAll.setIdSizeMap(ArrayList())
    for (folder in fragment.getViewModel().chooseFolderData.folderList) {
        selectedAll.getIdSizeMap().addAll(folder.getIdSizeMap())
    }
    val all = selectedAll.getIdSizeMap()
    // Sorts the merged list in place with ItemComparator(3); a list with zero or one entries is
    // left as it is.
    if (all.size > 1) {
        Collections.sort(all, ItemComparator(3))
    }

    transferBean.folderList.add(selectedAll)
    transferBean.folderList.addAll(fragment.getViewModel().chooseFolderData.folderList)

    // Builds one itemList per folder, so index 0 of allList is the combined group and index n is
    // folder n-1 of chooseFolderData.
    for (folder in transferBean.folderList) {
        val itemList = ArrayList<Any>()
        val itemType = transferBean.type
        var albumItem: AlbumItem
        val idSizeMap = folder.getIdSizeMap()
        // Group the items by day; each group is led by a title item
        val groupMap = idSizeMap.groupBy {
            val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            dateFormat.format(Date(it.date))
        }.toMutableMap()

        groupMap.forEach { (day, tmpList) ->
            val titleItem = AlbumItem.TitleItem(day, 0, tmpList.size)
            itemList.add(titleItem)

            // This is the title's position in itemList, and each child of the day gets it. For
            // example, days with 3 and 2 entries put their titles at 0 and 4, so the first three
            // children get 0 and the last two get 4.
            val index = itemList.indexOf(titleItem)

            tmpList.forEach {
                // Counts entries that are already in selectedFileMap, so each title starts with
                // the current selection count for its day.
                if (fragment.getViewModel().selectedFileMap[it.id] != null) {
                    titleItem.selectCount++
                }
                // Only Picture, Music, Video and File add a child. With any other type an entry
                // adds nothing, yet it is still counted in tmpList.size.
                if (itemType === TransferItemChooseBean.Type.Picture) {
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        it.id.toLong()
                    )
                    albumItem = AlbumItem.ImageItem(uri, it.id, it.size, index)
                    itemList.add(albumItem)
                } else if (itemType === TransferItemChooseBean.Type.Music) {
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        it.id.toLong()
                    )
                    albumItem = AlbumItem.MusicItem(uri, it.id, it.size, it.fileName, index)
                    itemList.add(albumItem)
                } else if (itemType === TransferItemChooseBean.Type.Video) {
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        it.id.toLong()
                    )
                    // videoLength is divided by 1000 before the Int conversion, so 61500 becomes
                    // 61 seconds.
                    val duration = DataUtils.getTimeStrBySecond((it.videoLength / 1000).toInt())
                    albumItem = AlbumItem.VideoItem(uri, it.id, it.size, duration, index)
                    itemList.add(albumItem)
                } else if (itemType === TransferItemChooseBean.Type.File) {
                    albumItem = AlbumItem.FileItem(it.id, it.size, it.fileName, index)
                    itemList.add(albumItem)
                }
            }
        }
        allList.add(itemList)
    }
    // Hands allList and transferBean to ChooseFolderSetupContinuation on the main dispatcher.
    withContext(Dispatchers.Main) {
        ChooseFolderSetupContinuation(fragment, allList, transferBean, null).invoke(this, null)
    }
}
