/*
 * Rebuilds callLog.txt in the app's files directory and publishes its path and length on the view
 * model's usbStateFlow. The file is filled by FileWriteAction with mode 0, run inside a child
 * coroutineScope so that write suspends until it returns.
 */
package app.connection2

import app.contact.Logger2
import com.motorola.lmsaappclient.LmsaApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import java.io.File

class CallLogWriter(
    private val viewModel: TransferViewModel
) {
    suspend fun write(scope: CoroutineScope) {
        Logger2.h(viewModel.tag, "createCallLogFile: start")


        val path = LmsaApplication.instance.filesDir
        var fileNewName = "callLog.txt"
        var file: File = File(path, fileNewName)
        if (file.exists()) {
            file.delete()
        }

        // This check sits between the delete and the create, so a cancelled scope stops here
        // before a fresh empty file is made.
        scope.ensureActive()

        file.createNewFile()

        coroutineScope {
            FileWriteAction(file, scope, 0).invoke()
        }

        // If the scope was cancelled during the write, this throws, and usbStateFlow is not set
        // for a file that may be partial.
        scope.ensureActive()

        Logger2.h(viewModel.tag, "createCallLogFile: success")
        with(viewModel) { usbStateFlow.value = FileInfo(file.absolutePath, file.length()) }
    }
}
