/*
 * Receives a file in numbered 1 MB pieces, writes each piece at its own offset in one shared
 * RandomAccessFile, and once the last piece arrives turns the file into contacts, SMS, call logs,
 * a wallpaper or a plain media file. All state lives in this singleton: the target file, its info,
 * a piece counter, a stop flag and a one-shot error flag, so the file info, file and
 * RandomAccessFile must be set before writePiece runs. writePiece calls checkIsSuccess after every
 * piece, and only the call that brings the counter up to totalPieces does the import. Failures go
 * to handleError, which aborts, deletes the partial file and reports once to the peer over the
 * command channel.
 */
package app.fileexport

import app.connection2.TransferViewModel
import android.app.WallpaperManager
import android.app.role.RoleManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.motorola.lmsaappclient.LmsaApplication
import com.motorola.lmsaappclient.filebusiness.contactbackuprestore.ContactRestoreWorker
import com.motorola.lmsaappclient.messages.Message
import com.motorola.lmsaappclient.service.SocketServices.Services.SmsService
import com.motorola.lmsaappclient.service.SocketServices.Services.CallLogHandler
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferFileInfo
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean
import app.ui.factory.CompatUtils
import app.contact.Logger2
import app.contact.SmsUtil
import callback.ImportCallback
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 文件导入类
 * 
 * 负责处理文件导入相关的功能，包括：
 * 1. 文件接收和写入
 * 2. 联系人导入
 * 3. 短信导入
 * 4. 通话记录导入
 * 5. 壁纸设置
 */
object FileImport {
    
    // 私有锁对象
    private val lock = "lock1"
    
    // 传输会话
    @JvmField public var transferSession: TransferViewModel? = null
    
    // 是否停止传输
    @JvmField @Volatile public var isStopped: Boolean = false
    
    // 文件信息
    public lateinit var mImportFileInfo: TransferFileInfo
    
    // 导入文件
    public lateinit var mFile: File
    
    // 随机访问文件
    public lateinit var mRandomAccessFile: RandomAccessFile
    
    // 已写入字节数
    @JvmField public var bytesWritten: Long = 0
    
    // 块锁
    public lateinit var countDownLatch: CountDownLatch

    /**
     * Compared with transferSuccessPieces in checkIsSuccess; the import starts only when the two
     * are equal.
     */
    public var totalPieces: Int = 0 // 文件片段总数
    
    // 错误处理标志
    public val errorHandled = AtomicBoolean(false)
    
    // 传输成功片段数
    public val transferSuccessPieces = AtomicInteger(0)
    
    /**
     * 终止传输
     */
    @JvmStatic public fun abortTransfer() {
        // Closing the gate first makes writePiece drop pieces still in flight and keeps
        // handleError from reporting a second time.
        errorHandled.compareAndSet(false, true)
        // The lateinit check avoids an exception when no file has been opened yet; a channel
        // already closed means the file was finished, so it stays on disk.
        if (::mRandomAccessFile.isInitialized && mRandomAccessFile.channel.isOpen) {
            Logger2.log("FileImport", "transfer error")
            mRandomAccessFile.channel.close()
            // Deletes the partial file, so every piece written so far is lost.
            mFile.delete()
        }

    }
    
    /**
     * 设置停止标志
     */
    @JvmStatic public fun setStop(isStop: Boolean) {
        isStopped = isStop
        Logger2.log("FileImport", "set is stop $isStopped")
        if(isStopped) {
            // The abort runs on an IO coroutine, so setStop returns before the channel is closed
            // and the file deleted; the loops in checkIsSuccess poll isStopped and leave without
            // reporting.
            CoroutineScope(Dispatchers.IO).launch {
                abortTransfer()
            }
        }
        Logger2.log("FileImport", "set is stop $isStopped done")
    }
    
    /**
     * 检查是否传输成功
     */
    public suspend fun checkIsSuccess() {
        try {
            // Every call counts one finished piece. With totalPieces 3, the first two calls return
            // here and the third runs the whole import on its writer's coroutine.
            val successPieces = transferSuccessPieces.incrementAndGet()
            Logger2.log("FileImport", "checkIsSuccess: transferSuccessPieces $successPieces $totalPieces")
            if (totalPieces != successPieces) return
            when (mImportFileInfo.fileType) {
                TransferItemChooseBean.Type.Contact -> {
                    // Handle contacts restore
                    try {
                        // Contacts arrive as a JSON array of vCard strings; the whole file is read
                        // back from offset 0 and the channel closed before parsing, so a later
                        // abortTransfer keeps the file.
                        val fileSize = receivedFileSize()
                        val buf = ByteArray(fileSize)
                        mRandomAccessFile.seek(0)
                        mRandomAccessFile.read(buf)
                        mRandomAccessFile.channel.close()
                        Logger2.log("FileImport", "writeContact: $fileSize")
                        Logger2.log("FileImport", "writeContact: " + String(buf, Charsets.UTF_8))
                        val gson = Gson()
                        // The TypeToken keeps the generic list type that Gson needs to build a
                        // list of strings.
                        val vCardList = gson.fromJson<MutableList<String>>(
                            String(buf, Charsets.UTF_8),
                            object : TypeToken<MutableList<String?>?>() {}.type
                        )
                        
                        // 使用ContactRestoreWorker导入联系人
                        val worker = ContactRestoreWorker(LmsaApplication.instance)
                        Logger2.log("ContactService", "导入开始")
                        
                        // 逐个处理vCard，停止时中断
                        for (index in vCardList.indices) {
                            // A stop between vCards returns with no error report and no final
                            // status, and contacts already restored stay.
                            if (isStopped) {
                                return
                            }
                            worker.restore(vCardList[index])
                            // Status 3 is sent after each vCard, not once at the end.
                            transferSession!!.wifiP2pBridge?.onTransferStatusChanged(3)
                        }
                        
                        Logger2.log("ContactService", "导入完成")
                        
                    } catch (e: Exception) {
                        handleError(e)
                    }
                    return
                }

                TransferItemChooseBean.Type.Message -> {
                    try {
                        // Only the default SMS app may write messages, so this loop polls every
                        // 500 ms until the role is held or the transfer stops; Android 10 and
                        // later use RoleManager, older versions SmsUtil.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val roleManager = LmsaApplication.instance.getSystemService(RoleManager::class.java)!!
                            while (!roleManager.isRoleHeld(RoleManager.ROLE_SMS) && !isStopped) {
                                // The request is made only while the app is in the foreground, and
                                // is made again on each pass until the role is granted.
                                if (LmsaApplication.isForeground && !roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                                    Logger2.log("FileImport", "request default sms app")
                                    roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS).let {
                                        DeviceConnectActivity.instance!!.startActivityForResult(it, 200)
                                    }

                                }
                                delay(500)
                            }
                        } else {
                            while (!SmsUtil.isDefaultSmsApp(LmsaApplication.instance) && !isStopped) {
                                if (LmsaApplication.isForeground && !SmsUtil.isDefaultSmsApp(LmsaApplication.instance)) {
                                    Logger2.log("FileImport", "request default sms app")
                                    val context = LmsaApplication.instance
                                    SmsUtil.requestDefaultSmsApp(context, context.packageName)

                                }
                                delay(500)
                            }
                        }
                        // Stopping while waiting ends here, before the file is read or its channel
                        // closed.
                        if (isStopped) {
                            return
                        }
                        val smsService = SmsService()
                        // ★ 设置消息导入进度回调
                        smsService.progressListener = ImportCallback()
                        val fileSize = receivedFileSize()
                        val buf = ByteArray(fileSize)
                        mRandomAccessFile.seek(0)
                        mRandomAccessFile.read(buf)
                        mRandomAccessFile.channel.close()
                        Logger2.log("FileImport", "writeMessage: $fileSize")
                        Logger2.log("FileImport", "writeMessage: " + String(buf, Charsets.UTF_8))
                        app.transfer.InitSmsSetTask(null).invokeSuspend(Unit)   // the keys of the SMS already here, so none is imported twice
                        smsService.importSms(String(buf, Charsets.UTF_8))
                    } catch (e: Exception) {
                        handleError(e)
                    }
                    return
                }

                TransferItemChooseBean.Type.CallLog -> {
                    // Handle call logs restore
                    try {
                        // Call logs are read back the same way as contacts and passed whole to
                        // CallLogHandler, which reports progress through ImportCallback; no status
                        // 3 is sent here.
                        val callLogHandler = CallLogHandler(0)
                        // ★ 设置通话记录导入进度回调
                        callLogHandler.importCallback = ImportCallback()
                        val fileSize = receivedFileSize()
                        val buf = ByteArray(fileSize)
                        mRandomAccessFile.seek(0)
                        mRandomAccessFile.read(buf)
                        mRandomAccessFile.channel.close()
                        Logger2.log("FileImport", "writeVideo: $fileSize")
                        Logger2.log("FileImport", "writeVideo: " + String(buf, Charsets.UTF_8))
                        callLogHandler.importCallLogs(String(buf, Charsets.UTF_8))
                    } catch (e: Exception) {
                        handleError(e)
                    }
                    return
                }

                TransferItemChooseBean.Type.Wallpaper -> {
                    // Handle wallpaper restore
                    mRandomAccessFile.channel.close()
                    // decodeFile returns null for a missing or undecodable image, which leaves
                    // wallpaper null.
                    var wallpaper: Bitmap? = null
                    if (File(mFile.path).exists()) {
                        wallpaper = BitmapFactory.decodeFile(mFile.path)
                    }
                    // The file name picks the target: wallpaperHome.jpg sets the home screen
                    // (FLAG_SYSTEM), any other name the lock screen (FLAG_LOCK).
                    if (mFile.name == "wallpaperHome.jpg") {
                        if (wallpaper != null) {
                            val wallpaperManager = WallpaperManager.getInstance(LmsaApplication.instance)
                            try {
                                // A null crop hint uses the whole bitmap, and true allows the
                                // wallpaper to be backed up.
                                wallpaperManager.setBitmap(wallpaper, null, true, WallpaperManager.FLAG_SYSTEM)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                // On failure the bitmap is freed, the error reported and status 3
                                // skipped.
                                wallpaper.recycle()
                                handleError(e)
                                return
                            }
                        }
                    } else {
                        if (wallpaper != null) {
                            val wallpaperManager = WallpaperManager.getInstance(LmsaApplication.instance)
                            try {
                                wallpaperManager.setBitmap(wallpaper, null, true, WallpaperManager.FLAG_LOCK)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                wallpaper.recycle()
                                handleError(e)
                                return
                            }
                        }
                    }
                    wallpaper?.recycle()
                    // A null bitmap also reaches this point, so a file that failed to decode still
                    // reports status 3 with no wallpaper set.
                    transferSession!!.wifiP2pBridge?.onTransferStatusChanged(3)
                    Logger2.log("FileImport", "wallpaper set success")
                    return
                }

                // Pictures, videos, music, files and ringtones are finished below.
                else -> {}
            }
            
            mRandomAccessFile.channel.close()
            // 修改时间按秒换算为毫秒，仅在不晚于当前时间时采用换算值
            var dateMillis = mImportFileInfo.fileModifyTime
            // For example, 1,700,000,000 becomes 1,700,000,000,000, which is before now and is
            // used; a value already in milliseconds would multiply past now and is kept unchanged.
            dateMillis = if (dateMillis * 1000 < System.currentTimeMillis()) dateMillis * 1000 else dateMillis
            try {
                mFile.setLastModified(dateMillis)
            } catch (e: Exception) {
                Logger2.log("FileImport", "writeVideo: ${e.printStackTrace()}")
            }
            // Scanning the full path lets the media provider index the new picture, video or music
            // file.
            MediaScannerConnection.scanFile(LmsaApplication.instance, arrayOf(mImportFileInfo.fileFullName), null, null)
            // Status 3 is reported only after the file is closed, dated and queued for scanning.
            transferSession!!.wifiP2pBridge?.onTransferStatusChanged(3)
            Logger2.log("FileImport", "writeVideo: 传输完成")
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * 获取已接收文件的大小，须与实际写入的文件长度一致
     */
    private fun receivedFileSize(): Int {
        val size = mImportFileInfo.fileSize.toLong()
        // The size must fit a ByteArray and not exceed the bytes on disk: a declared size of 5000
        // with a 4096-byte file throws, and the caller's catch passes it to handleError.
        if (size < 0 || size > Int.MAX_VALUE || size > mRandomAccessFile.length()) {
            throw IOException("Invalid file size: $size")
        }
        return size.toInt()
    }

    /**
     * 处理错误
     */
    @Synchronized
    public fun handleError(e: Exception) {
        // Only the first error of a transfer is handled; errorHandled is also set by abortTransfer
        // and by the end marker in writePiece, after which later errors are ignored.
        if (!errorHandled.get()) {
            errorHandled.compareAndSet(false, true)

            Logger2.log("FileImport", "handleFileImportError")
            abortTransfer()
            // The stack trace is captured as text so it can be logged and sent to the peer.
            val error = StringWriter()
            val printWriter = PrintWriter(error)
            e.printStackTrace(printWriter)
            val es = error.toString()
            printWriter.close()
            error.close()
            Log.e("FileImport", "handleFileImportError: $es")


            // The failing item is the entry in transferItemList whose type matches the session's
            // current file type; with no session or no match, nothing is counted or sent.
            val item = transferSession?.let { session ->
                val fileType = session.transferFileInfo?.fileType
                session.transferItemList.firstOrNull { it.type == fileType }
            }
            if (item != null) {
                item.transferFailedCount += 1
                transferSession?.let { session ->
                    // 更新进度
                    val fileType = session.transferFileInfo?.fileType
                    val item = session.transferItemList.firstOrNull { it.type == fileType }
                    // Posting the item's index lets observers refresh that item's progress.
                    session.netLogInfoSource.postValue(session.transferItemList.indexOf(item))
                }

                // The peer receives the item type name paired with the stack trace.
                val exception = Message<Any>("ReceiveFileError").apply {
                    this@apply.params = mutableListOf(Pair(item.type.name, es))
                }
                transferSession?.commandChannel?.send(CompatUtils.messageToBytes(exception))

            }
            return
        }
    }

    
    /**
     * 写入数据块
     */
    public suspend fun writePiece(buffer: ByteBuffer) {
        // A 4-byte buffer holding -1 marks the end of a batch: it closes the error gate, so this
        // and later pieces are skipped, and asks the sender to continue with RequestTransfer.
        // getInt runs only for 4-byte buffers, so other buffers still start at their index.
        if (buffer.capacity() == 4 && buffer.getInt() == -1) {
            errorHandled.compareAndSet(false, true)
            Logger2.log("FileImport", "====== all pieces is handled ,continue transfer ======")
            val message = Message<Any>("RequestTransfer")
            transferSession?.commandChannel?.send(CompatUtils.messageToBytes(message))
        }
        if (errorHandled.get()) {
            return
        }
        try {
            if (!isStopped) {
                // A fresh latch per piece is counted down after the write and check, or in finally
                // on failure.
                countDownLatch = CountDownLatch(1)
                // 前 4 字节为块序号，每块 1MB，其余为数据
                val bufIndex = buffer.getInt()
                Logger2.log("FileImport", "writeVideo: $bufIndex")
                // A buffer of capacity 1,048,580 carries 1,048,576 data bytes; bytesWritten is
                // updated under lock because pieces are written concurrently.
                val droppedDataSize: Int = buffer.capacity() - 4
                synchronized(lock) {
                    bytesWritten += droppedDataSize.toLong()
                }
                val buf = ByteArray(droppedDataSize)

                // Copies the data bytes that follow the index into buf.
                buffer[buf]
                Logger2.log("FileImport", "writeVideo: " + mImportFileInfo.fileFullName)
                // At the piece's own offset in one step: pieces arrive on several threads at once
                mRandomAccessFile.channel.write(ByteBuffer.wrap(buf), bufIndex * 1024 * 1024L)
                // Called after the write, so the counter for this piece never runs ahead of its
                // data on disk.
                checkIsSuccess()
                countDownLatch.countDown()



            }
        } catch (e: Exception) {
            handleError(e)
        } finally {
            // Releases anyone waiting on this piece's latch even when the write or the import
            // throws.
            if (countDownLatch.count == 1L) countDownLatch.countDown()
        }
    }
}
