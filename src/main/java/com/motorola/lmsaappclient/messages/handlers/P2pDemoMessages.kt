/*
 * Handles the device side of a peer-to-peer file transfer protocol: each inner class is registered
 * under an action name and turns one incoming request message into a response message. Most
 * handlers look up the TransferViewModel scoped to the live DeviceConnectActivity instance, so
 * that activity must exist when they run. Other handlers only post an EventBean on the default
 * EventBus for subscribers to act on. Receiving a file runs through a ping that merges permission
 * flags, a file-list sync, and a TransferFileInfo message that prepares the target file in
 * FileImporter's static state. End, stop, success and error messages then report status through
 * events or the view model's bridge.
 */
package com.motorola.lmsaappclient.messages.handlers

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import com.motorola.lmsaappclient.bean.EventBean
import com.motorola.lmsaappclient.bean.KeyValueBean
import com.motorola.lmsaappclient.messages.Message
import com.motorola.lmsaappclient.messages.MessageActionNames
import com.motorola.lmsaappclient.messages.MessageFactory
import com.motorola.lmsaappclient.messages.RequestContext
import com.motorola.lmsaappclient.net.LogNetBean
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferFileInfo
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemBean
import app.fileexport.FileImport as FileImporter
import app.contact.Logger2
import app.contact.SystemUtil
import app.connection2.TransferViewModel
import java.io.File
import java.io.RandomAccessFile
import kotlin.math.min

class P2pDemoMessages {
    private val TAG = P2pDemoMessages::class.java.simpleName

    /**
     * Replies with this device's SDK level and the three permission flags. Each flag is the AND of
     * the sender's value and the current view-model value, so once either side reports false it
     * stays false for the rest of the session.
     */
    @MessageActionNames("p2pPing")
    inner class P2pPingMessageHandler(actionName: String) : MessageHandlerAbstract<String,String, Message<String>, Message<String>>(actionName) {
        private val TAG = P2pDemoMessages::class.java.simpleName
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<String>): Message<String> {
            // ViewModelProvider on the activity returns the same TransferViewModel the activity
            // and the other handlers use, so changes made here are shared. If the instance is
            // null, the `!!` throws before anything is changed.
            val viewModel: TransferViewModel = ViewModelProvider(DeviceConnectActivity.instance!!).get(TransferViewModel::class.java)
            // The params are positional: index 0 must parse as an integer, and indexes 1 to 3
            // count as true only for "true" in any letter case. A non-numeric first param throws
            // NumberFormatException.
            val protocolVersion = requestMsg.params[0].toInt()
            // Flips transferStartedFlow only from false to true; if it is already true, the value
            // is left unchanged.
            viewModel.transferStartedFlow.compareAndSet(false, true)
            viewModel.hasLogPermission = requestMsg.params[1].toBoolean() && viewModel.hasLogPermission
            viewModel.hasStoragePermission = requestMsg.params[2].toBoolean() && viewModel.hasStoragePermission
            viewModel.hasNotificationPermission = requestMsg.params[3].toBoolean() && viewModel.hasNotificationPermission
            // The response order is SDK level, log, storage, notification, all sent as strings.
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf(Build.VERSION.SDK_INT.toString(),viewModel.hasLogPermission.toString(),viewModel.hasStoragePermission.toString(),viewModel.hasNotificationPermission.toString()))
        }
    }

    /**
     * Passes the port from the request to subscribers inside an Intent extra named
     * "transferFilePort". The response has no params.
     */
    @MessageActionNames("requestFileClientConnect")
    inner class StartFileTransferMessageHandler(actionName: String) : MessageHandlerAbstract<Int,String, Message<Int>, Message<String>>(actionName) {
        private val TAG = P2pDemoMessages::class.java.simpleName
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<Int>?): Message<String> {
            val intent = Intent()
            intent.putExtra("transferFilePort", requestMsg!!.params[0])
            org.greenrobot.eventbus.EventBus.getDefault().post(EventBean("REQUEST_FILE_CLIENT_CONNECT",intent))
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }
    }
    /**
     * Syncs the view model's file list with the received items before posting the success event,
     * so subscribers of FILE_CLIENT_CONNECT_SUCCESS see the synced list.
     */
    @MessageActionNames("FileClientConnectSuccess")
    inner class StartFileTransferSuccessMessageHandler(actionName: String) : MessageHandlerAbstract<TransferItemBean,String, Message<TransferItemBean>, Message<String>>(actionName) {
        private val TAG = P2pDemoMessages::class.java.simpleName
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<TransferItemBean>): Message<String> {
            val viewModel: TransferViewModel = ViewModelProvider(DeviceConnectActivity.instance!!).get(TransferViewModel::class.java)
            viewModel.syncFileList(requestMsg.params)
            org.greenrobot.eventbus.EventBus.getDefault().post(EventBean("FILE_CLIENT_CONNECT_SUCCESS", null))
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }
    }
    /**
     * Prepares local storage for one incoming file. It resets the piece counters, maps the
     * sender's path under primary storage, rejects paths that leave it, recreates the file and
     * sizes it to the full length. Every exception, including the path-check SecurityException,
     * goes to FileImporter.handleError, and an empty response is still returned.
     */
    @MessageActionNames("TransferFileInfo")
    inner class TransferFileInfoMessageHandler(actionName: String) : MessageHandlerAbstract<TransferFileInfo,String, Message<TransferFileInfo>, Message<String>>(actionName) {
        private val TAG = P2pDemoMessages::class.java.simpleName
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<TransferFileInfo>): Message<String> {
            val fileInfo = requestMsg.params[0]
            try {
                var basePath = android.os.Environment.getExternalStorageDirectory().path + "/"   // the primary storage, /storage/emulated/0/ on a phone
                // The root is canonicalised once so the containment check compares two paths with
                // symlinks and ".." already resolved.
                val storageRoot = File(basePath).canonicalFile
                // Clears errorHandled only when it is currently true, so each new file starts with
                // the flag false.
                FileImporter.errorHandled.compareAndSet(true, false)
                // A transfer session must already exist; a null one throws here and is passed to
                // handleError.
                val session = FileImporter.transferSession!!
                session.transferFileInfo = fileInfo
                val tag = session.tag
                Logger2.log(tag, fileInfo.fileFullName)
                FileImporter.transferSuccessPieces.set(0)
                // the file arrives in pieces of 1 MiB
                if (fileInfo.fileSize % 1048576L == 0L) {
                    // An exact multiple needs no partial piece: 2,097,152 bytes gives 2 pieces,
                    // and a zero-byte file gives 0.
                    FileImporter.totalPieces = (fileInfo.fileSize / 1048576L).toInt()
                } else {
                    // A leftover partial piece rounds up: 2,621,440 bytes is 2 full pieces plus a
                    // remainder, so totalPieces is 3.
                    FileImporter.totalPieces = (fileInfo.fileSize / 1048576L).toInt() + 1
                }
                FileImporter.mImportFileInfo = fileInfo
                val items = fileInfo.fileFullName!!.split("/").toTypedArray()
                // rebuild the sender's path below the local primary storage
                val filePath = StringBuilder(basePath)
                // For "/storage/emulated/0/DCIM/a.jpg" the split gives ["", "storage", "emulated",
                // "0", "DCIM", "a.jpg"]. Copying starts at index 4, which yields base plus
                // "DCIM/a.jpg". For "/storage/sdcard1/Music/b.mp3" it starts at index 3, which
                // yields base plus "Music/b.mp3". A name with fewer than three slashes throws an
                // index exception, which handleError receives.
                var i = if (items[2] == "emulated") 4 else 3
                while (i < items.size) {
                    filePath.append(items[i])
                    // A slash goes between segments but not after the last one, so the final
                    // segment becomes the file name.
                    if (i != items.size - 1) {
                        filePath.append("/")
                        basePath = basePath + items[i] + "/"
                    }
                    i++
                }
                val log = filePath.toString()
                Logger2.log("FileImport", log)
                val targetFile = File(filePath.toString())
                // The check runs on canonical paths, so ".." segments copied from the sender's
                // name that climb above primary storage are caught here, before any directory or
                // file is created.
                if (!isInsideDirectory(storageRoot, targetFile)) {
                    throw SecurityException("File path is outside of the storage folder: $log")
                }
                FileImporter.mFile = targetFile
                // Missing parent directories are created; the mkdirs result is not checked, and a
                // failure shows up when createNewFile throws.
                val parent = FileImporter.mFile.getParentFile()
                if (parent != null) {
                    if (!parent.exists()) {
                        val pp = FileImporter.mFile.getParentFile()
                        pp?.mkdirs()
                    }
                }
                // An existing file at the target is deleted and replaced, not reused.
                if (FileImporter.mFile.exists()) {
                    FileImporter.mFile.delete()
                }
                FileImporter.mFile.createNewFile()
                FileImporter.mRandomAccessFile = RandomAccessFile(FileImporter.mFile, "rw")
                // The file is sized to its full expected length up front, and the RandomAccessFile
                // is left open in FileImporter for later writes.
                FileImporter.mRandomAccessFile.setLength(FileImporter.mImportFileInfo.fileSize)
            } catch (e: Exception) {
                FileImporter.handleError(e)
            }
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }

        /**
         * Returns true only when the file's canonical path starts with the root's canonical path
         * plus a separator, so the root itself does not count as inside. With root
         * "/storage/emulated/0", "/storage/emulated/0/DCIM/a.jpg" passes and
         * "/storage/emulated/01/x" fails. canonicalPath can throw IOException, which reaches the
         * caller's catch.
         */
        private fun isInsideDirectory(root: File, file: File): Boolean {
            val rootPath = root.canonicalPath
            val filePath = file.canonicalPath
            val prefix = if (rootPath.endsWith(File.separator)) rootPath else rootPath + File.separator
            return filePath.startsWith(prefix)
        }
    }
    /**
     * Relays the end of a file transfer to subscribers as a "TransferFileEnd" event; the response
     * is empty.
     */
    @MessageActionNames("TransferFileEnd")
    inner class TransferFileEndMessageHandler(actionName: String) : MessageHandlerAbstract<String,String, Message<String>, Message<String>>(actionName) {
        private val TAG = P2pDemoMessages::class.java.simpleName
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<String>): Message<String> {
            org.greenrobot.eventbus.EventBus.getDefault().post(EventBean("TransferFileEnd", null))
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }
    }
    /**
     * Relays a stop request to subscribers as a "TransferFileStop" event.
     */
    @MessageActionNames("TransferFileStop")
    inner class TransferFileStopMessageHandler(actionName: String) : MessageHandlerAbstract<String,String, Message<String>, Message<String>>(actionName) {
        private val TAG = P2pDemoMessages::class.java.simpleName
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<String>): Message<String> {
            org.greenrobot.eventbus.EventBus.getDefault().post(EventBean("TransferFileStop", null))
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }
    }

    /**
     * Stores the reported pair as socketClient and finds the first transfer item whose type name
     * equals the pair's first value. It increments that item's failed count and reports status 4
     * through the bridge. If no item matches, failedItem stays null and the `!!` throws before the
     * status is reported.
     */
    @MessageActionNames("SendFileError")
    inner class SendFileErrorMessageHandler(actionName: String) : MessageHandlerAbstract<Pair<String, String?>,String, Message<Pair<String, String?>>, Message<String>>(actionName) {
        private val TAG = P2pDemoMessages::class.java.simpleName
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<Pair<String, String?>>): Message<String> {
            val viewModel: TransferViewModel = ViewModelProvider(DeviceConnectActivity.instance!!).get(TransferViewModel::class.java)
            viewModel.socketClient = requestMsg.params[0]
            val transferItemList = viewModel.transferItemList
            var failedItem: TransferItemBean? = null
            for (item in transferItemList) {
                Logger2.log(TAG, item.type.name)
                Logger2.log(TAG, viewModel.socketClient?.first.toString() + "")
                if (item.type.name == viewModel.socketClient?.first) {
                    failedItem = item
                    break
                }
            }
            failedItem!!.transferFailedCount++
            viewModel.wifiP2pBridge?.onTransferStatusChanged(4)
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }
    }

    /**
     * Same matching and counting as SendFileError, without the per-item logging. Status 4 is
     * reported after the count is raised, and a missing match throws first.
     */
    @MessageActionNames("ReceiveFileError")
    inner class ReceiveFileErrorMessageHandler(actionName: String) : MessageHandlerAbstract<Pair<String, String?>,String, Message<Pair<String, String?>>, Message<String>>(actionName) {
        private val TAG = P2pDemoMessages::class.java.simpleName
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<Pair<String, String?>>): Message<String> {
            val viewModel: TransferViewModel = ViewModelProvider(DeviceConnectActivity.instance!!).get(TransferViewModel::class.java)
            viewModel.socketClient = requestMsg.params[0]
            val transferItemList = viewModel.transferItemList
            var failedItem: TransferItemBean? = null
            for (item in transferItemList) {
                if (item.type.name == viewModel.socketClient?.first) {
                    failedItem = item
                    break
                }
            }
            failedItem!!.transferFailedCount++
            viewModel.wifiP2pBridge?.onTransferStatusChanged(4)
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }
    }
    
    /**
     * Reports status 1 through the bridge; the bridge may be null, and then nothing is reported.
     */
    @MessageActionNames("RequestTransfer")
    inner class RequestTransferMessageHandler(actionName: String) : MessageHandlerAbstract<String,String, Message<String>, Message<String>>(actionName) {
        private val TAG = P2pDemoMessages::class.java.simpleName
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<String>): Message<String> {
            val viewModel: TransferViewModel = ViewModelProvider(DeviceConnectActivity.instance!!).get(TransferViewModel::class.java)
            viewModel.wifiP2pBridge?.onTransferStatusChanged(1)
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }
    }
    /**
     * Reports status 3 through the bridge when one is set.
     */
    @MessageActionNames("TransferFileSuccess")
    inner class TransferFileSuccessMessageHandler(actionName: String) : MessageHandlerAbstract<String,String, Message<String>, Message<String>>(actionName) {
        private val TAG = P2pDemoMessages::class.java.simpleName
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<String>): Message<String> {
            val viewModel: TransferViewModel = ViewModelProvider(DeviceConnectActivity.instance!!).get(TransferViewModel::class.java)
            viewModel.wifiP2pBridge?.onTransferStatusChanged(3)
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }
    }
    /**
     * Reports the same status 1 as RequestTransfer, so either message moves the bridge to that
     * state.
     */
    @MessageActionNames("startFileTransfer")
    inner class StartFileTransferSuccessResponseMessageHandler(actionName: String) : MessageHandlerAbstract<String,String, Message<String>, Message<String>>(actionName) {
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<String>): Message<String> {
            val viewModel: TransferViewModel = ViewModelProvider(DeviceConnectActivity.instance!!).get(TransferViewModel::class.java)
            viewModel.wifiP2pBridge?.onTransferStatusChanged(1)
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }
    }

    /**
     * Replies with three key-value pairs: transferCores, battery and AvailableSpace. The incoming
     * first param's value must parse as an integer. It also requires the activity instance and a
     * non-null requestContext.
     */
    @MessageActionNames("requestTransferDeviceInfo")
    inner class REQUEST_TRANSFER_DEVICE_INFO(actionName: String) : MessageHandlerAbstract<KeyValueBean,KeyValueBean, Message<KeyValueBean>, Message<KeyValueBean>>(actionName) {
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<KeyValueBean>): Message<KeyValueBean> {
            val transferCores: Int = requestMsg.params[0].value.toInt()
            // Example: with 8 CPUs and a request for 4, the result is min(8, 4) - 1 = 3. A request
            // for 16 gives 8 - 1 = 7, and a request for 0 gives -1.
            val finalTransferCores: Int = min(SystemUtil.getCpuCount(), transferCores) - 1
            val viewModel: TransferViewModel = ViewModelProvider(DeviceConnectActivity.instance!!).get(TransferViewModel::class.java)
            // Battery comes from BATTERY_PROPERTY_CAPACITY, the remaining charge as a percentage.
            // Free storage is reported in bytes as a decimal string.
            return MessageFactory.createResponseMessage(requestMsg,
                *arrayOf(KeyValueBean("transferCores",finalTransferCores.toString()),
                    KeyValueBean("battery",(requestContext!!.applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(
                        BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()),
                    KeyValueBean("AvailableSpace",SystemUtil.getFreeStorageBytes(requestContext.applicationContext).toString())
                )
            )
        }
    }

    /**
     * Tells subscribers to return to the send page; the response is empty.
     */
    @MessageActionNames("BackToSendPage")
    inner class BackToSendPage(actionName: String) : MessageHandlerAbstract<String,String, Message<String>, Message<String>>(actionName) {
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<String>): Message<String> {
            org.greenrobot.eventbus.EventBus.getDefault().post(EventBean("BackToSendPage", null))
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }
    }

    /**
     * Syncs the file list like FileClientConnectSuccess, but posts START_TRANSFER_CABLE afterwards
     * so subscribers start a cable transfer.
     */
    @MessageActionNames("StartTransferCable")
    inner class StartTransferCable(actionName: String) : MessageHandlerAbstract<TransferItemBean,String, Message<TransferItemBean>, Message<String>>(actionName) {
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<TransferItemBean>): Message<String> {
            val viewModel: TransferViewModel = ViewModelProvider(DeviceConnectActivity.instance!!).get(TransferViewModel::class.java)
            viewModel.syncFileList(requestMsg.params)
            org.greenrobot.eventbus.EventBus.getDefault().post(EventBean("START_TRANSFER_CABLE", null))
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }
    }

    /**
     * Hands only the first LogNetBean in the request to the view model's collectLogInfo. Any
     * further params are ignored, and an empty list throws.
     */
    @MessageActionNames("sendDeviceLogInfo")
    inner class sendDeviceLogInfo(actionName: String) : MessageHandlerAbstract<LogNetBean,String, Message<LogNetBean>, Message<String>>(actionName) {
        override fun doProcess(requestContext: RequestContext?, requestMsg: Message<LogNetBean>): Message<String> {
            val viewModel: TransferViewModel = ViewModelProvider(DeviceConnectActivity.instance!!).get(TransferViewModel::class.java)
            viewModel.collectLogInfo(requestMsg.params[0])
            return MessageFactory.createResponseMessage(requestMsg, *arrayOf<String>())
        }
    }

    companion object
    {
        val lock = Any()
    }
}
