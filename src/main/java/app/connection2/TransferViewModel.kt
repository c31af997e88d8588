/*
 * Holds the state of one phone-to-phone transfer session and drives its connection lifecycle over
 * Wi-Fi (Netty command and file channels, Wi-Fi P2P discovery) or USB (host or accessory bound
 * services). Callers pick a role and a connection type, then start and bind the matching service
 * through the suspend start methods. Those methods poll until the service field is assigned.
 * Everything is torn down through stopConnect, commandSocketDisconnect or onCleared. The item list
 * given to syncFileList sets the byte total, and collectLogInfo, sendFlowStatus and
 * sendLogToService report progress and results. Most fields are @JvmField and mutable, so Java
 * callers read and write them directly.
 */
package app.connection2

import app.transfer.album.DeviceFindAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.ClientConfig
import app.command.CommandLink
import app.command.NettyEndpoint
import app.util.CommonUtils
import app.delegate.CompositeDelegate
import app.ui2.PinDialog
import app.fileexport.FileExporter
import app.ui.factory.FactoryLambda
import server.NettyServerHolder
import app.usb.UsbConnectReceiver
import app.contact.Logger2
import app.contact.SystemUtil
import app.wifi.p2p.ActionResultListener
import app.wifi.p2p.WifiP2pDiscoveryManager
import com.motorola.lmsaappclient.LmsaApplication
import com.motorola.lmsaappclient.R
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup
import com.motorola.lmsaappclient.bean.IdSizeMap
import com.motorola.lmsaappclient.net.ErrorType
import com.motorola.lmsaappclient.net.FlowResult
import com.motorola.lmsaappclient.net.FlowTypeEnum
import com.motorola.lmsaappclient.net.LogNetBean
import com.motorola.lmsaappclient.net.LogNetUtil
import com.motorola.lmsaappclient.net.TransmissionResult
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferFileInfo
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemBean
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean
import com.motorola.lmsaappclient.wifiP2pTransfer.service.TransferDataService
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbAccessoryService
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbHostService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.PrintWriter
import java.io.StringWriter
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.CountDownLatch

class TransferViewModel : ViewModel() {

    val TAG = "ActivityViewModel"
    @JvmField val tag = TAG

    /**
     * Each state flow starts at AppDefaults.INITIAL and is handed to the CompositeDelegate on the
     * next line, so the flow and its bridge must keep referring to the same instance.
     */
    @JvmField val connectStateFlow = MutableStateFlow(AppDefaults.INITIAL)
    val connectStateBridge = CompositeDelegate(connectStateFlow, 7)
    @JvmField val wifiStateFlow = MutableStateFlow(AppDefaults.INITIAL)
    val wifiStateBridge = CompositeDelegate(wifiStateFlow, 7)
    @JvmField val usbStateFlow = MutableStateFlow(AppDefaults.INITIAL)
    val usbStateBridge = CompositeDelegate(usbStateFlow, 7)


    companion object {
        /**
         * 选中同步时默认生成ALL的map
         */
        @JvmStatic fun applySelectAll(selectBean: TransferItemChooseBean, selectAll: Int) {
            // Only a change of the all flag does anything; passing the current value leaves
            // folders and selection untouched.
            if (selectBean.all != selectAll) {
                selectBean.all = selectAll
                // Zero means deselect, so both the folder list and the selected set are emptied.
                if (selectBean.all == 0) {
                    selectBean.folderList.clear()
                    selectBean.selectedSet.clear()
                } else {
                    // Any nonzero value turns the first folder group into a single placeholder
                    // entry with id "load" and size 0, and creates that group when the list is
                    // empty.
                    if (selectBean.folderList.isNotEmpty()) {
                        selectBean.folderList[0].idSizeMap.clear()
                        selectBean.folderList[0].idSizeMap.add(IdSizeMap("load", 0))
                    } else {
                        val folderDirectoryGroup = FolderDirectoryGroup()
                        folderDirectoryGroup.idSizeMap = ArrayList<IdSizeMap>()
                        folderDirectoryGroup.idSizeMap.add(IdSizeMap("load", 0))
                        selectBean.folderList.add(folderDirectoryGroup)
                    }
                    // Folder entries are merged only into a selected set that already has entries.
                    // For example, going from 0 to 1 with an empty folderList and selectedSet
                    // {x→5} leaves one group holding load→0 and the set {x→5, load→0}, while an
                    // empty set stays empty.
                    if (!selectBean.selectedSet.isEmpty()) {
                        for (folderDirectoryGroup in selectBean.folderList) {
                            selectBean.selectedSet.putAll(
                                folderDirectoryGroup.idSizeMap.associate { it.id to it.size }
                            )
                        }
                    }
                }
            }
        }

        /** The brand screen starts the sending side like ChooseFunction's old-phone button: a fresh pairing code. */
        @JvmStatic fun initChooseBrand(vm: TransferViewModel) = generatePairingCode(vm)

        /**
         * 生成8位配对码, 字符集中不含0、O、1、I
         */
        @JvmStatic fun generatePairingCode(role: TransferViewModel) {
            // Thirty-two symbols give each of the 8 positions 5 bits, so there are 32^8 = 2^40
            // (about 1.1 trillion) possible codes.
            val charset = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ"
            role.pairingCode = (1..8)
                .map { SecureRandom().nextInt(charset.length) }
                .map { charset[it] }
                .joinToString("")
            // Only the hashed form goes into CommonUtils.alternateKey, while the plain code stays
            // in pairingCode, so both change together on every call and readers of alternateKey
            // must run after this.
            CommonUtils.alternateKey = PinDialog.hashPin(role.pairingCode)
        }
    }



    //=========base
    @JvmField var isCancelled: Boolean = false

    @JvmField var chooseFolderSource: DeviceFindAdapter? = null
    /**
     * Role 1 is logged as SOURCE and takes the USB accessory path. Role 2 is logged as TARGET,
     * takes the USB host path and is the only role whose flow status is sent.
     */
    @JvmField var deviceRole: Int = 1
    @JvmField var startTimeMillis: Long = 0
    /**
     * Only 2 counts as Wi-Fi in collectLogInfo and stopConnect; every other value, including the
     * default 3, is treated as USB.
     */
    @JvmField var connectType: Int = 3
    @JvmField var connectRetryCount: Int = 0
    @JvmField var sendRetryCount: Int = 0
    @JvmField var pairingCode: String = ""
    @JvmField var transferStep      = 0
    @JvmField var transferFileInfo: TransferFileInfo? = null


    //=========file transfer
    @JvmField var wifiP2pBridge: CompositeDelegate? = null
    @JvmField var commandSender: ClientConfig? = null
    @JvmField var fileSender: ClientConfig? = null
    /**
     * cancelFileCreate cancels these jobs and nulls each one only when it was still running.
     */
    @JvmField var smsJob: Job? = null
    @JvmField var contactJob: Job? = null
    @JvmField var callLogJob: Job? = null
    lateinit var wifiP2pDiscoveryManager: WifiP2pDiscoveryManager


    /**
     * syncFileList replaces this list wholesale. Its per-item id-to-size maps feed
     * calculateTotalSize, and its per-item counts let sendLogToService find the first unfinished
     * item.
     */
    @JvmField val transferItemList = ArrayList<TransferItemBean>()
    @JvmField val selectedItemList = ArrayList<Any>()
    @JvmField val selectedFileMap = HashMap<String, Any>()
    @JvmField val chooseBeanList = ArrayList<TransferItemChooseBean>()
    @JvmField var selectedCount = 0
    @JvmField var pendingCount: Int = 0
    /** The peer's free space, from its reply to requestTransferDeviceInfo (its battery goes to pendingCount). */
    @JvmField var peerDeviceInfoValue: Long = 0

    /**
     * calculateTotalSize recomputes the total and sets the transferred count back to zero.
     */
    @JvmField var totalSizeBytes: Long = 0
    @JvmField var transferredBytes: Long = 0

    //==============wifi connection============
    @JvmField var nettyServer:        NettyServerHolder? = null
    /**
     * The setter logs every assignment, including the null written on disconnect, which leaves a
     * trace of channel changes.
     */
    var commandChannel:     CommandLink?       = null
        set(transferLink) {
            field = transferLink
            val tag = TAG
            val str = "commandChannel : $transferLink"
            Logger2.log(tag, str)
        }

    /**
     * onCleared closes every endpoint's channel but does not clear the list.
     */
    @JvmField val deviceInfoList = ArrayList<NettyEndpoint>()
    /** The new phone's file connection to the old phone's file server; set by FileTransferInitializer. */
    @JvmField var fileChannel: io.netty.channel.Channel? = null
    /** Counted down by the peer's reply to requestTransferDeviceInfo. */
    @JvmField var deviceInfoLatch = CountDownLatch(1)
    /** The peer's SendFileError/ReceiveFileError entry: the failed item's type name and error. */
    @JvmField var socketClient: Pair<String, String?>? = null

    // Contacts, messages and call logs are offered while both phones support them (the peer's
    // device-info reply narrows these); the counts are read when the item list is loaded.
    @JvmField var contactsEnabled = true
    @JvmField var messagesEnabled = true
    @JvmField var callLogsEnabled = true
    @JvmField var contactCount = 0
    @JvmField var messageCount = 0
    @JvmField var callLogCount = 0


    lateinit var chooseFolderData: TransferItemChooseBean
    /**
     * commandSocketDisconnect and the USB branch of stopConnect reset these flags to false;
     * commandSocketDisconnect leaves usbConnectedFlow unchanged.
     */
    @JvmField val wifiConnectedFlow = MutableStateFlow(false)
    @JvmField val usbConnectedFlow = MutableStateFlow(false)
    @JvmField val commandConnectedFlow = MutableStateFlow(false)
    /** Set by the USB services' 15 s timer when the cable handshake does not complete. */
    @JvmField val connectTimeout = MutableStateFlow(false)
    @JvmField val transferStartedFlow = MutableStateFlow(false)
    @JvmField val transferEndedFlow = MutableStateFlow(false)
    /**
     * startTransferDataService polls this field every 200 ms and returns only once something
     * assigns it; the unbind method always writes null back.
     */
    var transferService: TransferDataService? = null
        set(transferService) {
            field = transferService
            val tag = TAG
            val str = "mTransferService  ===== $transferService"
            Logger2.log(tag, str)
        }

    /**
     * Non-null while a receiver is held. registerUsbReceiver checks it so it does not register
     * twice, and unregisterUsbReceiver nulls it even when unregistering throws.
     */
    var mUsbReceiver: UsbConnectReceiver? = null

    /**
     * startUsbHostService polls this field until it is set, and unbindHostService writes null
     * back; the accessory field below follows the same pattern.
     */
    var usbHostService: UsbHostService? = null
        set(usbHostService) {
            field = usbHostService
            val tag = TAG
            val str = "usbHostService  ===== $usbHostService"
            Logger2.log(tag, str)
        }
    var usbAccessoryService: UsbAccessoryService? = null
        set(usbAccessoryService) {
            field = usbAccessoryService
            val tag = TAG
            val str = "usbAccessoryService ===== $usbAccessoryService"
            Logger2.log(tag, str)
        }

    //==================== usb ===================
    @JvmField var connectLatch = CountDownLatch(1)

    /**
     * Read once from the application object when the view model is built; later changes there are
     * not seen here unless these fields are reassigned.
     */
    @JvmField var hasLogPermission              = LmsaApplication.hasLogPermission
    @JvmField var hasStoragePermission          = LmsaApplication.hasStoragePermission
    @JvmField var hasNotificationPermission     = LmsaApplication.hasNotificationPermission

    @JvmField var netLogInfoSource = MutableLiveData<Int>()

    @JvmField var logLatch            = CountDownLatch(1)
    @JvmField var netLogBean          = LogNetBean()


    init {
        lazy(FactoryLambda(this, 26))
    }

    // Keep the device awake while the view model is alive; released in onCleared.
    private val wakeLock: PowerManager.WakeLock =
        (LmsaApplication.instance.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .newWakeLock(
                PowerManager.FULL_WAKE_LOCK or PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                "MyApp::MyWakeLock"
            ).apply {
                // With reference counting off, the single release in onCleared frees the lock
                // however many times acquire ran. Acquire has no timeout, so the lock stays held
                // until then.
                setReferenceCounted(false)
                acquire()
            }


    /**
     * The three connectors differ only by their index argument. Each is passed to both the
     * matching bindService and unbindService calls, so the same instance must serve both.
     */
    @JvmField val transferServiceConnection = ServiceConnector(this, 0)


    @JvmField val wifiP2pCallback = CompositeDelegate(this, 25)

    @JvmField val usbHostCallback = ConnectionHandler(this, 0)
    @JvmField val usbHostConnection = ServiceConnector(this, 2)

    /**
     * Serializes startUsbAccessoryService so two concurrent callers cannot both start and bind the
     * accessory service. A kotlinx Mutex is not reentrant, so that method must not be re-entered
     * from inside its locked section.
     */
    private val usbAccessoryLock       = Mutex()
    @JvmField val usbAccessoryConnection  = ServiceConnector(this, 1)


    /**
     * The list is replaced before the status goes out and before calculateTotalSize runs, so the
     * total sums the new items.
     */
    fun syncFileList(params: List<TransferItemBean>) {
        transferItemList.clear()
        transferItemList.addAll(params)
        sendFlowStatus(FlowTypeEnum.SYNCFILELIST, FlowResult.SUCCESS, ErrorType.DEFAULT)
        calculateTotalSize()
    }

    fun unregisterUsbReceiver(context: Context) {
        Logger2.log(TAG, "unRegisterUsbReceiver: ")
        // Locks on the view model so two concurrent unregister calls cannot both unregister the
        // same receiver.
        synchronized(this) {
            mUsbReceiver?.let { it1 ->
                try {
                    // Unregistering a receiver the context does not hold throws
                    // IllegalArgumentException; it is caught and its stack trace is logged.
                    context.unregisterReceiver(it1)
                } catch (e: Exception) {
                    val errors = StringWriter()
                    val errorsWriter = PrintWriter(errors)
                    e.printStackTrace(errorsWriter)
                    val str = errors.toString()
                    errorsWriter.close()
                    errors.close()
                    Logger2.log(TAG, str)
                } finally {
                    // Cleared even on failure, so the next registerUsbReceiver creates and
                    // registers a fresh receiver.
                    mUsbReceiver = null
                }

            }
        }
    }

    override fun onCleared() {
        Logger2.log(TAG, "onCleared: ")
        // Checked first because releasing a wake lock that is not held throws.
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
        // stopConnect closes the command channel and, for USB, already unbinds all three services.
        // The unbind calls below then find null fields and do nothing; for Wi-Fi they do the
        // actual unbinding.
        stopConnect()
        FileExporter.session = null
        deviceInfoList.forEach {
            it.channel.close()
        }
        closeServer()
        unbindTransferService()
        unbindHostService()
        unbindAccessoryService()
        // Wi-Fi P2P shutdown runs only from API 27, but the singleton reference is dropped on
        // every API level.
        if (Build.VERSION.SDK_INT >= 27) {
            WifiP2pDiscoveryManager.instance?.let {
                Logger2.log(it.tag, "shutDownWifiP2pDiscovery")
                it.stopDiscovery()
                it.unRegisterReceiver()
                if (Build.VERSION.SDK_INT >= 27) {
                    it.channel?.close()
                }
                it.channel = null
                it.wifiP2pManager = null
            }
        }
        WifiP2pDiscoveryManager.instance = null

    }


    //=========file transfer
    fun cancelFileCreate() {
        val tag = TAG
        Logger2.log(tag, "cancelFileCreate")
        // A completed job keeps its reference; only jobs that are still running are cancelled and
        // nulled.
        smsJob?.let {
            if (!it.isCompleted) {
                Logger2.log(tag, "createSmsJob cancel ")
                it.cancel()
                smsJob = null
            }
        }
        contactJob?.let {
            if (!it.isCompleted) {
                Logger2.log(tag, "createContactJob cancel ")
                it.cancel()
                contactJob = null
            }
        }
        callLogJob?.let {
            if (!it.isCompleted) {
                Logger2.log(tag, "createCallLogJob cancel ")
                it.cancel()
                callLogJob = null
            }
        }
    }

    fun closeServer() {
        // The server channel closes first, then both event loop groups shut down gracefully.
        // nettyServer is nulled whether or not a server existed.
        nettyServer?.run {
            channel.close()
            bossGroup.shutdownGracefully()
            workerGroup.shutdownGracefully()
            Logger2.log("FileTransferNettyServer", "closeServer: ")
        }
        nettyServer = null
    }

    /**
     * socket断开
     */
    fun commandSocketDisconnect() {
        cancelFileCreate()
        FileExporter.session = null
        // wifiP2pDiscoveryManager is lateinit, so this method throws if it has not been assigned
        // yet. The group-removal result goes to an ActionResultListener.
        val discoveryManager = wifiP2pDiscoveryManager
        discoveryManager.wifiP2pManager?.removeGroup(
            discoveryManager.channel,
            ActionResultListener(discoveryManager, 2)
        )

        // Only the Wi-Fi, command and transfer-started state is reset here; USB state and services
        // other than the transfer service are left as they are.
        commandConnectedFlow.value = false
        wifiConnectedFlow.value = false
        transferStartedFlow.value = false
        commandChannel = null
        unbindTransferService()
        Logger2.log(TAG, "commandSocketDisconnect: ")
    }

    fun calculateTotalSize() {
        /**
         * 累加总大小
         */
        totalSizeBytes = 0
        // Both counters start again from zero. For example, items with maps {a→100, b→50} and
        // {c→25} give totalSizeBytes 175 and transferredBytes 0.
        transferredBytes = 0
        for (transferItemBean in transferItemList) {
            for (key in transferItemBean.transferIdAndSizeMap) {
                totalSizeBytes += key.value
            }
        }
    }


    fun collectLogInfo(logNetBean: LogNetBean?) {

        // A fresh bean replaces the previous one on every call, so fields set on the old bean by
        // other code are lost.
        netLogBean = LogNetBean()
        val apiVersion = Build.VERSION.SDK_INT
        netLogBean.country = LmsaApplication.instance.getResources().getConfiguration().getLocales()
            .get(0).getCountry()
        // With a null argument, sourceP2pDto and cycleTime keep the new bean's defaults.
        if (logNetBean != null) {
            netLogBean.sourceP2pDto = logNetBean
            netLogBean.cycleTime = System.currentTimeMillis()
        }

        netLogBean.connectType =
            if (this.connectType == 2) "WIFI" else "USB"

        netLogBean.sourceOrTargetDeviceType = if (this.deviceRole == 1) "SOURCE" else "TARGET"

        // From API 31 the SKU is preferred, falling back to the model when it reads "unknown";
        // earlier versions always use the model.
        netLogBean.modelName =
            if (apiVersion >= 31) (if (Build.SKU != "unknown") Build.SKU else Build.MODEL) else Build.MODEL
        netLogBean.androidVersion = Build.VERSION.RELEASE

        val date = Date()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The timestamp uses a fixed GMT+8 zone rather than the device zone, so it reads the same
        // wherever the phone is.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+8")
        netLogBean.appDate = simpleDateFormat.format(date)

        netLogBean.brand = Build.BRAND
        netLogBean.appVersion = "44115"
        netLogBean.marketName = Build.MODEL


        val batteryManager =
            LmsaApplication.instance.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // The capacity property is the charge level as a percentage.
        netLogBean.batteryQuantityPercentage =
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

        //外置存储
        val volumeStorageDetails = SystemUtil.getVolumeStorageDetails(LmsaApplication.instance)

        // Each value is looked up by key; a missing key leaves that field null instead of failing.
        netLogBean.externalStoragePath =
            volumeStorageDetails.firstOrNull { it.key == "path" }?.value
        netLogBean.usedExternalStorage =
            volumeStorageDetails.firstOrNull { it.key == "used" }?.value?.toLong()
        netLogBean.freeExternalStorage =
            volumeStorageDetails.firstOrNull { it.key == "free" }?.value?.toLong()
        netLogBean.totalExternalStorage =
            volumeStorageDetails.firstOrNull { it.key == "total" }?.value?.toLong()

        //内置存储
        val internalStorageDetails = SystemUtil.getStorageStatsDetails(LmsaApplication.instance)

        netLogBean.internalStoragePath =
            internalStorageDetails.firstOrNull { it.key == "path" }?.value
        netLogBean.usedInternalStorage =
            internalStorageDetails.firstOrNull { it.key == "used" }?.value?.toLong()
        netLogBean.freeInternalStorage =
            internalStorageDetails.firstOrNull { it.key == "free" }?.value?.toLong()
        netLogBean.totalInternalStorage =
            internalStorageDetails.firstOrNull { it.key == "total" }?.value?.toLong()

        LogNetUtil.INSTANCE.refreshFlowId()
        sendFlowStatus(FlowTypeEnum.STARTSEND, FlowResult.SUCCESS, ErrorType.DEFAULT)
    }

    fun registerUsbReceiver(context: Context) {
        Logger2.log(TAG, "registerUsbReceiver")
        // An existing receiver is not registered again. The method only calls searchUsbDevice, so
        // repeated calls never stack receivers.
        if (mUsbReceiver != null) {
            mUsbReceiver!!.searchUsbDevice(context)
            return
        }
        mUsbReceiver = UsbConnectReceiver()
        // Listens for the custom permission action plus attach and detach of both USB devices and
        // accessories, which covers both the host and accessory roles.
        val intentFilter = IntentFilter("com.motorola.lmsaappclient.USB_PERMISSION")
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        intentFilter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)
        intentFilter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED)
        // From API TIRAMISU an export flag is required when registering. Older versions go through
        // ContextCompat with the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mUsbReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            ContextCompat.registerReceiver(context, mUsbReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
        }
        mUsbReceiver!!.searchUsbDevice(context)

    }


    fun sendFlowStatus(
        type: FlowTypeEnum,
        flowResult: FlowResult,
        errorType: ErrorType
    ) {
        // Only role 2 sends. For role 1 every call does nothing, including those from
        // syncFileList, collectLogInfo and sendLogToService. Each send runs in its own IO
        // coroutine, so sends are not ordered relative to one another.
        if (this.deviceRole == 2) {
            viewModelScope.launch(Dispatchers.IO, block = FlowLogCoroutine(type, flowResult, errorType, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun sendLogToService(transferResult: String) {
        val tag = TAG
        Logger2.log(tag, "sendLogToService $transferResult")
        // SUCCESS sends only the end status. SUSPEND sends the first unfinished item's flow as a
        // success, then the end status. Any other string marks that item FAILED with
        // DISCONNECT_ERROR and sends the end status as FAILED.
        if (transferResult == TransmissionResult.SUCCESS.name) {
            sendFlowStatus(FlowTypeEnum.TRANSFEREND, FlowResult.SUCCESS, ErrorType.DEFAULT)
        } else if (transferResult == TransmissionResult.SUSPEND.name) {
            // An item is unfinished when its success and failure counts do not add up to its
            // total. For example, transferCount 10 with 6 successes and 1 failure sums to 7, so
            // that item is picked; when every item is complete, no item status is sent.
            transferItemList.firstOrNull {
                it.transferFailedCount + it.transferSuccessCount != it.transferCount
            }?.let {
                sendFlowStatus(
                    it.type.flow,
                    FlowResult.SUCCESS,
                    ErrorType.DEFAULT
                )
            }
            sendFlowStatus(FlowTypeEnum.TRANSFEREND, FlowResult.SUCCESS, ErrorType.DEFAULT)
        } else {
            transferItemList.firstOrNull {
                it.transferFailedCount + it.transferSuccessCount != it.transferCount
            }?.let {
                sendFlowStatus(
                    it.type.flow,
                    FlowResult.FAILED,
                    ErrorType.DISCONNECT_ERROR
                )            }
            sendFlowStatus(FlowTypeEnum.TRANSFEREND, FlowResult.FAILED, ErrorType.DEFAULT)
        }

        // The end log (the bean collectLogInfo filled, completed with the result and counts) is sent,
        // then the USB receiver is unregistered off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            (TransferEndLogCoroutine(this@TransferViewModel, transferResult, null) as suspend CoroutineScope.() -> Unit)(this)
            unregisterUsbReceiver(LmsaApplication.instance)
        }
    }

    /**
     * 启动TransferService并进行绑定
     */
    suspend fun startTransferDataService() {
        Logger2.log(TAG, "startTransferDataService: ")
        // Any earlier service is stopped and unbound first. unbindTransferService always leaves
        // the field null, so this loop repeats only if something reassigns it during the 200 ms
        // delay.
        while (transferService != null) {
            Logger2.log(TAG, "mTransferService !=null ......")
            unbindTransferService()
            delay(200L)
        }
        Logger2.log(TAG, "startTransferDataService: startService")
        // DeviceConnectActivity.instance must be set, or the !! throws. Starting before binding
        // keeps the service running after it is unbound until it is stopped.
        DeviceConnectActivity.instance!!
            .startService(
                Intent(
                    DeviceConnectActivity.instance,
                    TransferDataService::class.java
                )
            )
        Logger2.log(TAG, "startTransferDataService: bindService")
        DeviceConnectActivity.instance!!
            .bindService(
                Intent(
                    DeviceConnectActivity.instance,
                    TransferDataService::class.java
                ), transferServiceConnection, Context.BIND_AUTO_CREATE
            )
        // There is no timeout here: polling continues every 200 ms until transferService is
        // assigned, and only then is STARTTRANSFERSERVICE sent.
        while (transferService == null) {
            delay(200L)
        }
        sendFlowStatus(FlowTypeEnum.STARTTRANSFERSERVICE, FlowResult.SUCCESS, ErrorType.DEFAULT)
    }

    /**
     * 启动usbServer 并进行绑定
     */
    suspend fun startUsbAccessoryService() {
        // Goes on only when deviceRole is 1 and the current page is not TransferConnectionErrorPage.
        when ((DeviceConnectActivity.instance!!.currentDestinationId)) {
            R.id.TransferConnectionErrorPage -> {
                Logger2.log(TAG, "startUsbAccessoryService on error page")
                return
            }
            else -> {
                if (deviceRole != 1) {
                    return
                }
            }
        }
        val systemService =
            LmsaApplication.instance.getSystemService(Context.USB_SERVICE) as UsbManager
        // Only the first attached accessory is used. With none attached, or no permission for it,
        // nothing is started.
        val accessoryList = systemService.accessoryList
        if (accessoryList == null || accessoryList.isEmpty()) {
            Logger2.log(TAG, "startUsbAccessoryService not find accessory , return")
            return
        }

        val accessory = accessoryList[0]

        if (!systemService.hasPermission(accessory)) {
            Logger2.log(TAG, "startUsbAccessoryService not has access accessory permission , return")
            return
        }

        // The lock is taken only after the quick checks. The finally block releases it on every
        // exit, including the early return when the service already exists and cancellation during
        // the delay.
        usbAccessoryLock.lock()
        try {
            Logger2.log(TAG, "startUsbAccessoryService: ")
            if (usbAccessoryService == null) {
                DeviceConnectActivity.instance!!
                    .startService(
                        Intent(
                            DeviceConnectActivity.instance,
                            UsbAccessoryService::class.java
                        )
                    )
                DeviceConnectActivity.instance!!
                    .bindService(
                        Intent(
                            DeviceConnectActivity.instance,
                            UsbAccessoryService::class.java
                        ),
                        usbAccessoryConnection,
                        Context.BIND_AUTO_CREATE
                    )
            } else {
                Logger2.log(TAG, "usbAccessoryService != null ")
                return
            }
            // Waits while still holding the lock until usbAccessoryService is set. A second caller
            // blocks on the lock meanwhile and then returns at the null check.
            while (usbAccessoryService == null) {
                Logger2.log(TAG, "usbAccessoryService == null wait usbAccessoryService start and bind ")
                delay(200)
            }
        } finally {
            usbAccessoryLock.unlock()
        }
    }

    /**
     * 启动usbHost 并进行绑定
     */
    suspend fun startUsbHostService(usbDevice: UsbDevice?) {
        Logger2.log(TAG, "startUsbHostService")
        // Goes on only when deviceRole is 2 and the current page is not TransferConnectionErrorPage.
        // There is no lock here, unlike the accessory path.
        when (DeviceConnectActivity.instance!!.currentDestinationId) {
            R.id.TransferConnectionErrorPage -> {
                Logger2.log(TAG, "startUsbHostService on error page")
                return
            }
            else -> {
                if (deviceRole != 2) {
                    return
                }
            }
        }

        Logger2.log(TAG, "startUsbHostService: ")
        // The USB device goes into the bind intent as the "device" extra, even when it is null;
        // the start intent carries no extra.
        if (usbHostService == null) {
            DeviceConnectActivity.instance!!
                .startService(
                    Intent(
                        DeviceConnectActivity.instance,
                        UsbHostService::class.java
                    )
                )
            DeviceConnectActivity.instance!!
                .bindService(
                    Intent(
                        DeviceConnectActivity.instance,
                        UsbHostService::class.java
                    )
                        .putExtra("device", usbDevice),
                    usbHostConnection,
                    Context.BIND_AUTO_CREATE
                )
        } else {
            return
        }
        // Polls every 200 ms with no limit until usbHostService is assigned.
        while (usbHostService == null) {
            delay(200)
        }
    }

    fun unbindHostService() {
        try {
            // Unbinds before calling stopSelf. The finally block nulls the field even if either
            // call throws, so a later start call begins a fresh service.
            usbHostService?.let {
                DeviceConnectActivity.instance?.unbindService(usbHostConnection)
                it.stopSelf()
            }
        } catch (e: Exception) {
            Logger2.log(TAG, "unbindHostService: ${e.printStackTrace()}")
        } finally {
            usbHostService = null
        }
    }

    fun unbindAccessoryService() {
        try {
            usbAccessoryService?.let {
                DeviceConnectActivity.instance?.unbindService(usbAccessoryConnection)
                it.stopSelf()
            }
        } catch (e: Exception) {
            Logger2.log(TAG, "unbindAccessoryService: ${e.printStackTrace()}")
        } finally {
            usbAccessoryService = null
        }
    }

    /**
     * stopTransfer runs before unbinding, so the service stops its work while still bound; the
     * field ends null in every case.
     */
    fun unbindTransferService() {
        try {
            transferService?.let {
                it.stopTransfer()
                DeviceConnectActivity.instance?.unbindService(transferServiceConnection)
            }
            transferService = null
        } catch (e: Exception) {
            Logger2.log(TAG, "unbindService: ${e.printStackTrace()}")
        } finally {
            transferService = null
        }
    }


    fun stopConnect() {
        Logger2.log(TAG, "stopConnect: ")
        cancelFileCreate()
        FileExporter.session = null
        // For Wi-Fi only the command channel is closed and dropped, and services and flags stay as
        // they are. Any other connectType also resets the flags and unbinds the transfer, host and
        // accessory services.
        if (this.connectType == 2) {
            commandChannel?.close()
            commandChannel = null
        } else {
            commandChannel?.close()
            unbindTransferService()
            // Set to false only when it is currently true.
            usbConnectedFlow.compareAndSet(true, false)
            commandConnectedFlow.value = false
            wifiConnectedFlow.value = false
            transferStartedFlow.value = false
            unbindHostService()
            commandChannel = null
            unbindAccessoryService()
        }
    }

    fun releaseWifiP2p() {
        // discoveryState is cleared before the receiver is unregistered and discovery stops. Like
        // commandSocketDisconnect, this needs wifiP2pDiscoveryManager to be assigned first.
        wifiP2pDiscoveryManager.discoveryState = null
        wifiP2pDiscoveryManager.unRegisterReceiver()
        wifiP2pDiscoveryManager.stopDiscovery()
    }
}
