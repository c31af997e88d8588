package app.host

import app.fileexport.FileImport
import app.ui.factory.CompatUtils
import java.nio.ByteBuffer

///////////////////////////////
// CHUNKED FILE RECEIVE
///////////////////////////////

/**
 * Import a file chunk from this chunked transfer
 */
suspend fun fileChunkSender(byteArray: ByteArray, length: Int) {
    // Same steps as fileBufferSender: trim to length bytes, decrypt, then write the piece through
    // FileImporter.
    val bb = ByteBuffer.wrap(byteArray.copyOfRange(0, length))
    val decrypted = CompatUtils.decryptBuffer(bb)
    FileImport.writePiece(decrypted)
}
