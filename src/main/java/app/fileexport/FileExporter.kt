/*
 * Streams a local file to the connected peer in chunks of up to 1 MiB. Each chunk is prefixed with
 * a 4-byte big-endian piece index and passed through CompatUtils.encryptBytes before it is sent.
 * The session's connectType picks the route: value 2 uses the Netty NioSocketChannel, and any
 * other value uses the session's commandChannel. The object's flags are shared state: stopped and
 * failed end the read loop between chunks, and finished is cleared when an export starts and set
 * in finally, so readyWaitLambda can wait for the loop to end. A failure reports the stack trace
 * and sends a four-byte error marker on the same route.
 */
package app.fileexport

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import app.connection2.TransferViewModel
import app.contact.Logger2
import app.host.MessageType
import app.network.PacketBuffer
import app.ui.factory.CompatUtils
import io.netty.channel.socket.nio.NioSocketChannel
import java.io.File
import java.io.FileInputStream
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.delay

object FileExporter {
    /**
     * Checked before each chunk is sent, and exportFile never resets it, so while it stays true
     * every export sends nothing.
     */
    var stopped = false
    /**
     * Cleared at the start of each export; setting it to true during an export ends the loop at
     * the next chunk.
     */
    var failed = false
    var session: TransferViewModel? = null
    /**
     * Polled every 50 ms by readyWaitLambda, which sends its error marker only after this becomes
     * true.
     */
    var finished = false

    /**
     * Sends immediately without any readiness check; nothing is sent if session or its
     * commandChannel is null.
     */
    fun sendErrorOverCable() {
        Logger2.log("fileOutput", "sendHandleErrorPiecesCable")
        val bufferSend = PacketBuffer()
        // Four 0xFF bytes, the same width as a piece index header; read as a signed big-endian int
        // they give -1.
        val exceptionBytes = byteArrayOf((-1).toByte(), (-1).toByte(), (-1).toByte(), (-1).toByte())
        bufferSend.write(exceptionBytes, 0, 4)
        session?.commandChannel?.sendWithCallback(CompatUtils.encryptBytes(bufferSend.toBytes()), MessageType.FILE)
    }

    suspend fun exportFile(
        assetPath: String,
        context: Context,
        progressLambda: (Int) -> Unit,
        exceptionLambda: (String) -> Unit
    ) {
        // A null session yields 0 and takes the cable branch, which then returns at once because
        // the session is null.
        val connectType = session?.connectType ?: 0
        // 2 = Wi-Fi (Netty socket) connection, anything else goes over the cable
        if (connectType == 2) {
            // Returns without calling exceptionLambda when there is no channel, so the caller gets
            // neither progress nor an error.
            val channel = session?.nettyServer?.channel as NioSocketChannel? ?: return
            val uri = Uri.fromFile(File(assetPath))
            var exceptionText = ""
            var assets: AssetFileDescriptor? = null
            try {
                // Either a thrown exception or a null result leads to exceptionLambda below, with
                // the stack trace included only in the thrown case.
                assets = context.contentResolver.openAssetFileDescriptor(uri, "r")
            } catch (e: Exception) {
                val w = StringWriter()
                val p = PrintWriter(w)
                e.printStackTrace(p)
                exceptionText = w.toString()
                p.close()
                w.close()
                Logger2.log("fileOutput", "exportFileByPath: $assetPath file corruption $exceptionText")
            }
            if (assets == null) {
                exceptionLambda("exportFileByPath: $assetPath file corruption $exceptionText")
                return
            }
            val inputStream = FileInputStream(assets.fileDescriptor)
            val bufferSend = PacketBuffer()
            Logger2.log("fileOutput", "exportDataById: START =============")
            // One buffer is reused for every chunk; read can return fewer bytes, and only the
            // first length bytes are copied into the packet.
            val bytes = ByteArray(1024 * 1024)
            failed = false
            finished = false
            var piecesNumber = 0
            try {
                while (true) {
                    val length = inputStream.read(bytes)
                    // read returns -1 at end of file, so an empty file sends no pieces but still
                    // sets finished in finally.
                    if (length <= 0) {
                        break
                    }
                    // The flag check comes after read, so a chunk that has already been read when
                    // stopping is dropped, not sent.
                    if (stopped || failed) {
                        break
                    }
                    // piece index, big-endian
                    val piecesIndexBytes = byteArrayOf(
                        (piecesNumber shr 24 and 0xFF).toByte(),
                        (piecesNumber shr 16 and 0xFF).toByte(),
                        (piecesNumber shr 8 and 0xFF).toByte(),
                        (piecesNumber and 0xFF).toByte()
                    )
                    // For example, piece 258 gives header bytes 00 00 01 02, and a full chunk
                    // makes a 1048580-byte packet before encryption.
                    bufferSend.write(piecesIndexBytes, 0, piecesIndexBytes.size)
                    bufferSend.write(bytes, 0, length)
                    piecesNumber++
                    while (!channel.isWritable) {
                        // Suspends rather than blocks, checking every 200 ms until Netty reports
                        // the channel writable again.
                        delay(200)
                    }
                    // Progress is reported once the write is queued, without waiting for the
                    // returned future.
                    channel.writeAndFlush(CompatUtils.encryptBytes(bufferSend.toBytes()))
                    Logger2.log("fileOutput", "exportFileByPath: send pieces $piecesNumber")
                    progressLambda(length)
                    // Empties the buffer so the next packet starts with its own header.
                    bufferSend.clear()
                }
            } catch (e: Exception) {
                val w = StringWriter()
                val p = PrintWriter(w)
                e.printStackTrace(p)
                val exceptionStr = w.toString()
                p.close()
                w.close()
                Logger2.log("fileOutput", "exportFileById: $exceptionStr")
                exceptionLambda(exceptionStr)
                sendErrorOverWifi()
            } finally {
                // finished is set before the streams close, so a waiting readyWaitLambda can send
                // its marker as soon as this runs.
                finished = true
                inputStream.close()
                assets.close()
                Logger2.log("fileOutput", "exportDataById: END =============")
            }
        } else {
            // The cable route needs both a session and a commandChannel; without them it returns
            // silently.
            val localSession = session ?: return
            if (localSession.commandChannel == null) {
                return
            }
            val uri = Uri.fromFile(File(assetPath))
            val assets = try {
                context.contentResolver.openAssetFileDescriptor(uri, "r")
            } catch (e: Exception) {
                Logger2.log("fileOutput", "exportFileByPath: $assetPath file corruption")
                null
            }
            if (assets == null) {
                exceptionLambda("exportFileByPath: $assetPath file corruption")
                return
            }
            val inputStream = FileInputStream(assets.fileDescriptor)
            val bufferSend = PacketBuffer()
            Logger2.log("fileOutput", "exportDataById: START =============")
            val bytes = ByteArray(1024 * 1024)
            failed = false
            finished = false
            var piecesNumber = 0
            try {
                while (true) {
                    val length = inputStream.read(bytes)
                    if (length <= 0) {
                        break
                    }
                    if (stopped || failed) {
                        break
                    }
                    // piece index, big-endian
                    val piecesIndexBytes = byteArrayOf(
                        (piecesNumber shr 24 and 0xFF).toByte(),
                        (piecesNumber shr 16 and 0xFF).toByte(),
                        (piecesNumber shr 8 and 0xFF).toByte(),
                        (piecesNumber and 0xFF).toByte()
                    )
                    bufferSend.write(piecesIndexBytes, 0, piecesIndexBytes.size)
                    bufferSend.write(bytes, 0, length)
                    val encryptBytes = CompatUtils.encryptBytes(bufferSend.toBytes())
                    Logger2.log("fileOutput", "exportFileByPath: ${encryptBytes.size}")
                    // Unlike the Wi-Fi route, there is no writability wait here; each piece is
                    // handed straight to sendWithCallback.
                    session?.commandChannel?.sendWithCallback(encryptBytes, MessageType.FILE)
                    Logger2.log("fileOutput", "exportFileByPath: send pieces $piecesNumber")
                    progressLambda(length)
                    // The index is incremented after sending, but the header was already built
                    // from the old value, so numbering matches the Wi-Fi route and starts at 0.
                    ++piecesNumber
                    bufferSend.clear()
                }
            } catch (e: Exception) {
                val w = StringWriter()
                val p = PrintWriter(w)
                e.printStackTrace(p)
                val exceptionStr = w.toString()
                p.close()
                w.close()
                Logger2.log("fileOutput", "exportFileByPath: $exceptionStr")
                exceptionLambda(exceptionStr)
                sendErrorOverCable()
            } finally {
                finished = true
                inputStream.close()
                assets.close()
                Logger2.log("fileOutput", "exportDataById: END =============")
            }
        }
    }

    /**
     * Waits until the socket is writable and then sends a single marker packet; it returns
     * silently if there is no server or channel.
     */
    suspend fun sendErrorOverWifi() {
        Logger2.log("fileOutput", "sendHandleErrorPiecesWifi")
        val nettyServer = session?.nettyServer ?: return
        val channel = nettyServer.channel as NioSocketChannel? ?: return
        val bufferSend = PacketBuffer()
        while (!channel.isWritable) {
            delay(200)
        }
        val exceptionBytes = byteArrayOf((-1).toByte(), (-1).toByte(), (-1).toByte(), (-1).toByte())
        bufferSend.write(exceptionBytes, 0, 4)
        channel.writeAndFlush(CompatUtils.encryptBytes(bufferSend.toBytes()))
    }
}
