/*
 * Rebuilds contact.txt in the app's files directory, fills it through FileWriteAction with mode 1
 * in a child coroutineScope, then publishes its path and length on the view model's
 * connectStateFlow.
 */
package app.connection2

import app.contact.Logger2
import com.motorola.lmsaappclient.LmsaApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import java.io.File

class ContactFileWriter(private val viewModel: TransferViewModel) {
    suspend fun write(scope: CoroutineScope) {
        Logger2.h(viewModel.tag, "createContactFile: start")

        val path = LmsaApplication.instance.filesDir
        // 文件名称
        val fileNewName = "contact.txt"
        val file = File(path, fileNewName)
        if (file.exists()) {
            file.delete()
        }

        file.createNewFile()
        // Here the cancellation check comes after the empty file is created, so cancelling at this
        // point leaves an empty contact.txt behind.
        scope.ensureActive()

        coroutineScope {
            FileWriteAction(file, scope, 1).invoke()
        }

        Logger2.h(viewModel.tag, "createContactFile:success")
        with(viewModel) { connectStateFlow.value = FileInfo(file.absolutePath, file.length()) }
    }
}
