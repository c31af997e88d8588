/*
 * Checks whether every title item in the fragment's data reports itself fully selected, then
 * stores the negated result on the fragment from the main dispatcher.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.bean.AlbumItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import log.LogUtil

/**
 * Select all checker, check is select lits in Choose Item Fragment
 */
internal suspend fun CoroutineScope.selectAllChecker(frg: ChooseItemFragment) {
    // Stays true when the data holds no title items.
    var isSelectAll: Boolean = true
    val list = frg.data
    val totals = list.filterIsInstance<AlbumItem.TitleItem>()
    for (total in totals) {
        isSelectAll = isSelectAll and total.isSelectAll
        LogUtil.d(frg.TAG, "isSelectAll: ${frg.data.indexOf(total)}")
        // Stops at the first title item that is not fully selected.
        if (!isSelectAll) {
            break
        }
    }
    LogUtil.d(frg.TAG, "isSelectAll: done====================")
    withContext(Dispatchers.Main) {
        selectAllState(frg, isSelectAll)
    }
}

internal fun selectAllState(
    frg: ChooseItemFragment,
    selected: Boolean
) {
    frg.isSelectAllState = !selected
}
