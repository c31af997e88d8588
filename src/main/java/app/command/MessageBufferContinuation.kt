package app.command

import app.ui.factory.CompatUtils
import kotlinx.coroutines.CoroutineScope
import app.fileexport.FileImport
import java.nio.ByteBuffer

/** Decrypts a received file transfer message and hands the piece to [FileImport]. */
class MessageBufferContinuation(@JvmField val message: ByteArray) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val byteBuffer = ByteBuffer.wrap(message)
        // The whole message is decrypted as one buffer and written as a single piece.
        val decryptBuffer = CompatUtils.decryptBuffer(byteBuffer)
        FileImport.writePiece(decryptBuffer)
    }
}
