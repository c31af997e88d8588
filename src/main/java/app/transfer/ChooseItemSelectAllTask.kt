/*
 * Marks every file row in the list as selected by putting its id and size into the view model's
 * selected map, sets each title's count to its item total, then recounts and refreshes on the main
 * thread.
 */
package app.transfer

import app.contact.Logger2
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.AlbumItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChooseItemFragment.chooseItemSelectAll(scope: CoroutineScope) {
    Logger2.h(tag, "setIsSelectAll: ${scope.coroutineContext}")
    val time = System.currentTimeMillis()
    val listItems = data.filterIsInstance<AlbumItem.Item>()
    // Ids already selected are simply overwritten, so repeating select-all adds no duplicates.
    val listAll = listItems.associate { it.id to it.size }
    viewModel.selectedFileMap.putAll(listAll)
    val titleList = data.filterIsInstance<AlbumItem.TitleItem>()
    titleList.forEach { it.selectCount = it.itemCount }
    Logger2.h(tag, "setIsSelectAll: ${System.currentTimeMillis() - time} ")
    withContext(Dispatchers.Main) {
        refreshSelectState()
    }
    // Rebinds the bound rows and re-enables the select-all button that the click disabled.
    withContext(Dispatchers.Main) { (SelectAllTask(this@chooseItemSelectAll, null) as suspend CoroutineScope.() -> Unit)(this) }
}
