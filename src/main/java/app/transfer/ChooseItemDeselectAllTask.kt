/*
 * Clears the selection of every file row in this list: gathers their ids, drops them from the view
 * model's selected map, zeroes each title's count, then refreshes the adapter and the buttons on
 * the main thread.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.bean.AlbumItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChooseItemFragment.chooseItemDeselectAll() {
    val listItems = data.filterIsInstance<AlbumItem.Item>()
    val listAllId = mutableListOf<String>()
    listItems.forEach { listAllId.add(it.id) }
    withContext(Dispatchers.Main) {
        mAdapter.notifyDataSetChanged()
    }
    withContext(Dispatchers.Main) { (OkButtonUpdater(this@chooseItemDeselectAll, ArrayList(listAllId), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this) }
    // Removing through the keys view also removes the matching entries from the map.
    viewModel.selectedFileMap.keys.removeAll(listAllId.toSet())
    data.filterIsInstance<AlbumItem.TitleItem>().forEach {
        it.selectCount = 0
    }
    withContext(Dispatchers.Main) {
        refreshSelectState()
    }
    withContext(Dispatchers.Main) { (SelectAllTask(this@chooseItemDeselectAll, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this) }
}
