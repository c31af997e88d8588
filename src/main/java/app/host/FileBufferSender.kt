/*
 * Copies the first length bytes, decrypts them with CompatUtils.decryptBuffer and passes the
 * result to FileImporter.writePiece.
 */
package app.host

import app.fileexport.FileImporter
import app.ui.factory.CompatUtils
import java.nio.ByteBuffer

/**
 * Smaller chunked version from byte array
 */
suspend fun fileBufferSender(byteArray: ByteArray, length: Int) {
    val bb = ByteBuffer.wrap(byteArray.copyOfRange(0, length))
    val decrypted = CompatUtils.decryptBuffer(bb)
    FileImporter.writePiece(decrypted)
}
