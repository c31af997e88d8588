/*
 * Runs ChooseFolderSelectAllBinder on the IO dispatcher and suspends until the binding finishes.
 */
package app.transfer

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFolderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChooseFolderBinderLauncher(fragment: ChooseFolderFragment) {
    withContext(Dispatchers.IO) {
        ChooseFolderSelectAllBinder(fragment)
    }
}
