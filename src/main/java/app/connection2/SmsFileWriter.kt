/*
 * Rebuilds sms.txt in the app's files directory, fills it through FileWriteAction(scope, file) in
 * a child coroutineScope, and publishes its path and length on the view model's wifiStateFlow.
 * Cancellation is checked before the old file is deleted, again before the new one is created, and
 * after the write. A cancelled scope therefore stops at one of these checks and never publishes.
 */
package app.connection2

import app.contact.Logger2
import com.motorola.lmsaappclient.LmsaApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import java.io.File

class SmsFileWriter(private val viewModel: TransferViewModel) {
    /**
     * getCancellationException is marked internal in kotlinx.coroutines, so calling it needs this
     * opt-in.
     */
    @OptIn(InternalCoroutinesApi::class)
    suspend fun write(scope: CoroutineScope) {
        Logger2.h(viewModel.tag, "createSmsFile: start")

        val path = LmsaApplication.instance.filesDir
        val fileNewName = "sms.txt"
        val file = File(path, fileNewName)

        scope.ensureActive()

        if (file.exists()) {
            file.delete()
        }

        // This repeats ensureActive by hand. A present but inactive Job throws its own
        // cancellation exception, and a scope whose context has no Job skips the check.
        val coroutineContext = scope.coroutineContext
        val job: Job? = coroutineContext[Job]
        if (job != null && !job.isActive) {
            throw job.getCancellationException()
        }

        file.createNewFile()

        coroutineScope {
            FileWriteAction(scope, file).invoke()
        }
        Logger2.h(viewModel.tag, "createSmsFile:success")

        scope.ensureActive()
        with(viewModel) { wifiStateFlow.value = FileInfo(file.absolutePath, file.length()) }
    }
}
