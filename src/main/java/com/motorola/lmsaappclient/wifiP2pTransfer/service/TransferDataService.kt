/*
 * Runs as a foreground service that feeds the sending side of a phone-to-phone transfer one item
 * at a time. On bind it totals the sizes already marked successful, hands the shared
 * TransferViewModel to the exporter and importer, and opens an iterator over the first category's
 * ids. getTransferItemBean then walks the ids category by category and turns each into a
 * TransferFileInfo, taken from the file system, MediaStore or the stored size map. It sets
 * finished once the last category runs out. currentIndex and transferIterator form the shared
 * cursor, so onBind must run before getTransferItemBean. sendFileError reports a failure on the
 * current category, and stopTransfer raises both stop flags and shuts the service down.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.IBinder
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.network.PacketBuffer
import app.ui.factory.CompatUtils
import com.motorola.lmsaappclient.R
import com.motorola.lmsaappclient.messages.Message
import com.motorola.lmsaappclient.service.SocketServices.Services.AbstractMediaFileService
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferFileInfo
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemBean
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean
import app.fileexport.FileExporter
import app.fileexport.FileImport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.contact.Logger2
import app.host.MessageType
import app.host.TransferBinder
import app.host.TransferErrorHandler
import app.connection2.TransferViewModel
import java.io.File
import java.lang.ref.WeakReference

class TransferDataService : Service() {

    /**
     * Index into viewModel.transferItemList of the category being sent. Only getTransferItemBean
     * advances it, and sendFileError uses it to charge a failure to that category.
     */
    var currentIndex = 0

    /**
     * Set to true by getTransferItemBean when the last category has no ids left; nothing in this
     * class sets it back to false.
     */
    var finished: Boolean = false

    /**
     * getTransferItemBean needs this assigned, which only happens in onBind with a non-empty list
     * or when the cursor moves to a new category.
     */
    lateinit var transferIterator : Iterator<String>

    /**
     * Recomputed from zero by initTransferFileSize, so it holds only sizes already recorded as
     * successful.
     */
    var totalSize = 0L

    val tag = "TransferDataService"
    val channelId = "TransferService"
    val notificationId = 1 // 通知的ID
    /**
     * Used for the Wi-Fi error send; stopTransfer cancels it, and coroutines launched on it after
     * that never run.
     */
    val scope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * Scoped to DeviceConnectActivity's ViewModelStore, so the service and the screens share one
     * instance. DeviceConnectActivity.instance must be set on first use.
     */
    val viewModel: TransferViewModel by lazy {
        ViewModelProvider(DeviceConnectActivity.instance as ViewModelStoreOwner)[TransferViewModel::class.java]
    }
    val binder = TransferBinder(WeakReference(this))
    val errorHandler = TransferErrorHandler(this, 2)

    fun logBindState(isBind: Boolean) {
        Logger2.log(tag, "isBind = $isBind")
    }

    override fun onRebind(intent: Intent?) {
        Logger2.log(tag, "onRebind: ")
        logBindState(true)
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger2.log(tag, "onUnbind: ")
        logBindState(false)
        return super.onUnbind(intent)
    }

    override fun onBind(intent: Intent?): IBinder? {
        Logger2.log(tag, "onBind: ")
        logBindState(true)
        // Runs on a first bind but not on onRebind, so totalSize is rebuilt from the success maps
        // each time the service is bound anew.
        initTransferFileSize()
        // The service drives each file's states (CompositeDelegate.onTransferStatusChanged) on
        // both phones: the handlers reach it through the view model, the exporter and the
        // importer through their sessions; the sender walks its list from the first item.
        viewModel.wifiP2pBridge = app.delegate.CompositeDelegate(this, 0)
        FileExporter.session = viewModel
        // Clears the stop flags that a previous stopTransfer left set; without this, the exporter
        // and importer would still see themselves as stopped.
        FileExporter.stopped = false
        FileImport.transferSession = viewModel
        FileImport.isStopped = false
        // Only the first category's iterator is opened here; getTransferItemBean opens the later
        // ones as it advances currentIndex.
        if (viewModel.transferItemList.isNotEmpty()) {
            transferIterator = (viewModel.transferItemList[0] as TransferItemBean).transferIdAndSizeMap.keys.iterator()
        }
        return binder
    }

    /**
     * Adds every value in each item's transferSuccessIdAndSizeMap. For example, maps {a=10, b=5}
     * and {c=20} give a totalSize of 35. Any list entry that is not a TransferItemBean throws
     * ClassCastException.
     */
    fun initTransferFileSize(){
        Logger2.log(tag, "initTransferFileSize: ")
        totalSize = 0L
        for (transferItemBean in viewModel.transferItemList){
            val transferBean = transferItemBean as TransferItemBean
            val map = transferBean.transferSuccessIdAndSizeMap
            for (entry in map){
                val size = entry.value
                totalSize += size
            }
        }
    }

    override fun onCreate() {
        Logger2.log(tag, "onCreate: ")
        super.onCreate()
        // 创建前台通知
        val channelName: CharSequence = "Your Channel"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // The channel has to exist before a notification naming channelId is posted, and
        // startForeground needs that notification.
        val channel = NotificationChannel(channelId, channelName, importance)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        val writableNotification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("transfer Service")
            .setContentText("Files are being transferred, please do not close the app")
            .setSmallIcon(R.drawable.ic_notification)
        val notification = writableNotification.build()
        // Puts the service in the foreground under notificationId 1; stopTransfer removes that
        // notification with STOP_FOREGROUND_REMOVE.
        startForeground(notificationId, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.log(tag, "onDestroy: ")
        // Drops the view model's reference to this service; stopTransfer clears it too, before
        // stopping.
        viewModel.transferService = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger2.log(tag, "onStartCommand: ")
        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // again with a null intent.
        return START_STICKY
    }

    /**
     * Counts a failure against the category at currentIndex and sends the category name and error
     * text to the peer as SendFileError. When connectType is 2, it then calls
     * FileExporter.sendErrorOverWifi on the IO scope. Any other value sends an encrypted packet of
     * four 0xFF bytes as a FILE message through the exporter session's command channel.
     */
    fun sendFileError(error:String?){
        val transferItemBean = viewModel.transferItemList[currentIndex] as TransferItemBean
        transferItemBean.transferFailedCount += 1
        // Posts currentIndex so that observers of netLogInfoSource learn which category's failed
        // count changed.
        viewModel.netLogInfoSource.postValue(currentIndex)
        val message = Message<Any>("SendFileError")
        message.params = mutableListOf(Pair((viewModel.transferItemList[currentIndex] as TransferItemBean).type.name, error))
        // If commandChannel is null, the notice to the peer is skipped without error.
        viewModel.commandChannel?.send(CompatUtils.messageToBytes(message))

        if (viewModel.connectType == 2){
            scope.launch {
                FileExporter.sendErrorOverWifi()
            }
        }else{
            Logger2.log("fileOutput", "sendHandleErrorPiecesCable")
            val packetBuffer = PacketBuffer()
            val request = byteArrayOf(0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte())
            packetBuffer.write(request, 0, 4)
            val array = packetBuffer.toBytes()
            val encryptBytes = CompatUtils.encryptBytes(array)
            FileExporter.session?.commandChannel?.sendWithCallback(encryptBytes, MessageType.FILE)
        }
    }

    /**
     * Returns the next item to send. It takes the next id and builds its info by category type. An
     * id that yields nothing (a missing or empty file, or no MediaStore row) returns null at once
     * instead of moving on, so null alone does not mean the end; finished tells the two cases
     * apart. When the iterator runs out, it advances to the next category and recurses.
     */
    fun getTransferItemBean(): TransferFileInfo? {
        Logger2.log(tag, "getTransferItemBean: $transferIterator")
        if (transferIterator.hasNext()){
            val transferItemId = transferIterator.next()
            Logger2.log(tag, "getTransferItemBean: $transferItemId")
            val transferItemBean = viewModel.transferItemList[currentIndex] as TransferItemBean
            val type = transferItemBean.type
            if (type == TransferItemChooseBean.Type.Wallpaper){
                // The id came from this same map's key iterator, so the lookup finds it as long as
                // the list is not changed while walking it.
                val wallpaperSize = (viewModel.transferItemList[currentIndex] as TransferItemBean).transferIdAndSizeMap[transferItemId]!!
                return TransferFileInfo(transferItemId, wallpaperSize, type, transferItemId, 0L, 0L)
            }else if (type == TransferItemChooseBean.Type.Contact){
                // Contact, message and call-log categories give every id the map's first value as
                // its size. For example, the map {x=400, y=900} gives 400 for both ids.
                val longValue = (viewModel.transferItemList[currentIndex] as TransferItemBean).transferIdAndSizeMap.values.first().toLong()

                return TransferFileInfo(transferItemId, longValue, type, transferItemId, 0L, 0L)
            }else if (type == TransferItemChooseBean.Type.Message){
                val longValue = (viewModel.transferItemList[currentIndex] as TransferItemBean).transferIdAndSizeMap.values.first().toLong()
                return TransferFileInfo(transferItemId, longValue, type, transferItemId, 0L, 0L)
            }else if(type == TransferItemChooseBean.Type.CallLog){
                val longValue = (viewModel.transferItemList[currentIndex] as TransferItemBean).transferIdAndSizeMap.values.first().toLong()
                return TransferFileInfo(transferItemId, longValue, type, transferItemId, 0L, 0L)
            }else if(type == TransferItemChooseBean.Type.File){
                // For plain files the id is the path; a missing or zero-length file falls through
                // to the return null below.
                val file = File(transferItemId)
                if (file.exists()){
                    val filePath = transferItemId
                    val fileLength = file.length()
                    if (fileLength > 0){
                        val fileLastModified = file.lastModified()
                        return TransferFileInfo(filePath, fileLength, type, filePath, 0L, fileLastModified)
                    }
                }
            }else{
                    Logger2.log(tag, "getTransferItemBean: $type")
                // Other categories look up a media service in serviceMap, and its URI and column
                // names drive a MediaStore query for the row with this id. The !! throws if the
                // type has no entry there or if DeviceConnectActivity.instance is null.
                val uri = TransferItemChooseBean.serviceMap[type] as AbstractMediaFileService?
                    Logger2.log(tag, "getTransferItemBean: $uri")
                val cursor = DeviceConnectActivity.instance!!.contentResolver.query(
                    uri!!._dataUri,
                    arrayOf(
                        uri._idColumn, // 使用从 MediaFileService 获取的 _id 列
                        MediaStore.MediaColumns.DATA,
                        uri._disPlayNameColumn, // 使用从 MediaFileService 获取的 DISPLAY_NAME 列
                        uri._sizeColumn, // 使用从 MediaFileService 获取的 SIZE 列
                        uri._dateAddedColumn,
                        uri._dateModifiedColumn
                    ),
                    "${uri._idColumn} = ?",
                    arrayOf(transferItemId),
                    uri._idColumn
                )
                Logger2.log(tag, "getTransferItemBean: cursor $cursor")
                // No cursor or no matching row gives null for this id, and the cursor is closed if
                // one exists.
                if(cursor == null || cursor.count <= 0) {
                    cursor?.close()
                    return null
                }
                if (cursor.moveToFirst()){
                    Logger2.log(tag, "getTransferItemBean: cursor not null")
                    val filePath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                    val fileAdded = cursor.getLong(cursor.getColumnIndex(uri._dateAddedColumn))
                    val fileModified = cursor.getLong(cursor.getColumnIndex(uri._dateModifiedColumn))
                    cursor.close()
                    // The size comes from the file on disk, not from the size column, so a file of
                    // zero length on disk is skipped.
                    val fileSize = File(filePath).length()
                    Logger2.log(tag, "$filePath\n$fileAdded\n$fileModified\n$fileSize\n" )
                    if (fileSize == 0L){
                        return null
                    }
                    return TransferFileInfo(transferItemId, fileSize, type, filePath, fileAdded, fileModified)
                }
                cursor.close()
            }
            return null
        }else if((viewModel.transferItemList[currentIndex] as TransferItemBean).type == TransferItemChooseBean.Type.Ringtone){
            val noneTones = intArrayOf(RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM)
            noneTones.forEach{
                val actualDefaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(DeviceConnectActivity.instance, it)
                if (actualDefaultRingtoneUri != null) {
                    val cursor = contentResolver.query(actualDefaultRingtoneUri, arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA), null, null, null)
                    if (cursor != null && cursor.moveToFirst()){
                        val uri = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                        val path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                        Logger2.log(tag, "getTransferItemBean: $it $path")
                        if (path.startsWith("/storage/emulated/0")){
                            val message = Message<Any>("setMusicAsRingtone")
                            message.params = listOf(uri.toString(), it.toString(), path)
                            viewModel.commandChannel?.send(CompatUtils.messageToBytes(message))
                        }else{
                            Logger2.log(tag, "getTransferItemBean: default ringtones $it $path ")
                        }
                    }
                    cursor?.close()
                }
            }
        }

        // On the last category currentIndex stays where it is, so later calls find the iterator
        // still empty and return null again.
        if (currentIndex == viewModel.transferItemList.size -1){
            finished = true
            return null
        }
        // Each category in a row that has no usable ids adds one level of recursion.
        currentIndex++
        val transferItemBean = viewModel.transferItemList[currentIndex] as TransferItemBean
        transferIterator = transferItemBean.transferIdAndSizeMap.keys.iterator()
        return getTransferItemBean()
    }

    /**
     * Raises the stop flags that onBind clears and removes the foreground notification. Cancelling
     * scope drops any pending Wi-Fi error send, and then the service stops itself.
     */
    fun stopTransfer() {
        Logger2.log(tag, "stopTransfer: ")
        viewModel.transferService = null
        FileExporter.stopped = true
        FileImport.setStop(true)
        stopForeground(STOP_FOREGROUND_REMOVE)
        scope.cancel()
        this.stopSelf()
    }
}
