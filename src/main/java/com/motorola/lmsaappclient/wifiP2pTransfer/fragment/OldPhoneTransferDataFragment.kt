/*
 * Runs the old phone's screen for choosing what to transfer and starting the transfer. onCreate
 * marks every Type unselected, clears the shared chooseBeanList and records that the host activity
 * is not visible. onViewCreated binds an adapter over that same list, starts four collectors tied
 * to the view, and attaches three numbered click handlers. onResume reads the visible flag to
 * decide whether to show the loading view. The companion's updateFileCreateUi stores the single
 * file made for a type and moves one of three state flows on; checkStorageAndStart checks free
 * space, rebuilds transferItemList from the selections and launches collectTransferDataStart on
 * the IO dispatcher.
 */
package com.motorola.lmsaappclient.wifiP2pTransfer.fragment

import app.ui.factory.CompatUtils
import ui.dialog.QrCodeDialog
import app.contact.Logger2
import app.contact.SystemUtil
import app.media.MediaFileHelper
import app.transfer.album.TransferVideoAdapter
import base.BaseFragment
import app.transfer.OldPhoneTransferDataInflater
import app.transfer.OldPhoneTransferClickListener
import app.transfer.SelectStateItem
import app.transfer.OldPhoneSelectionLambda
import app.transfer.FragmentLaunchTask
import app.transfer.OldPhoneDataCollectorLauncher
import app.transfer.OldPhoneStatusCollectorLauncher
import app.transfer.OldPhoneProgressCollectorLauncher
import app.transfer.OldPhoneButtonStateUpdater
import app.transfer.collectTransferDataStart
import app.ui.factory.FactoryLambda
import app.wifi.p2p.WifiP2pDiscoveryManager
import app.connection2.TransferUnit
import app.connection2.TransferViewModel
import com.motorola.lmsaappclient.R
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup
import com.motorola.lmsaappclient.bean.IdSizeMap
import com.motorola.lmsaappclient.messages.Message
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemBean
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean.Type
import databinding.TransferDataBinding
import com.motorola.app.lmsalibrary.dialog.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import java.net.ServerSocket
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OldPhoneTransferDataFragment :
    BaseFragment<TransferDataBinding>(OldPhoneTransferDataInflater.INFLATER as (LayoutInflater) -> TransferDataBinding) {
    @JvmField var popupDialog: AlertDialog? = null
    // Number of types with any selection, and number of fully selected types.
    @JvmField var storageNums: Int = 0
    @JvmField var unSelectNums: Int = 0
    @JvmField var pendingLoader: QrCodeDialog? = null
    @JvmField var unusedDialog: AlertDialog? = null
    @JvmField var storageDialog: AlertDialog? = null
    /**
     * Free bytes that checkStorageAndStart compares against viewModel.totalSizeBytes. Nothing here
     * sets it, so while it is still 0 the margin makes the difference negative and any
     * non-negative total shows the storage dialog.
     */
    @JvmField var availableStorage: Long = 0L
    // Bytes selected over all types (not free space).
    @JvmField var availableSpace: Long = 0L
    @JvmField var toast: Toast? = null
    /**
     * Created only once per fragment instance in onResume, because the null check stops later
     * resumes from adding more callbacks.
     */
    private var backCallback: OnBackPressedCallback? = null
    @JvmField var selectedCount: Int = 0
    /**
     * Set to null in both onDestroyView and onDestroy, so updateFileCreateUi's safe call notifies
     * nothing once the view is gone.
     */
    @JvmField var adapter: TransferVideoAdapter? = null
    @JvmField val logTag: String = "OldPhoneTransferDataFra"

    // The activity-scoped view model shared by the transfer screens.
    private val viewModelLazy =
        lazy { FactoryLambda(this, 22).invoke() as TransferViewModel }
    val viewModel: TransferViewModel get() = viewModelLazy.value
    @JvmField var lastFileName: String = ""
    /**
     * A LinkedHashMap, so iteration follows the declaration order of Type.values() used to fill it
     * in onCreate.
     */
    @JvmField val selectedTypeMap: LinkedHashMap<Type, SelectStateItem> =
        LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.log(
            logTag,
            "onCreate: "
        )
        // Each Type gets a fresh SelectStateItem(false, false, 0L), so a recreated fragment starts
        // with every type unselected.
        Type.values().forEach { type ->
            selectedTypeMap[type] =
                SelectStateItem(false, false, 0L)
        }
        // chooseBeanList belongs to the shared view model instance and is also the adapter's data
        // list. It is cleared so entries from an earlier screen are not shown.
        viewModel.chooseBeanList.clear()
        // onResume reads this flag from the host activity; false makes it show the loading view
        // and launch OldPhoneButtonStateUpdater.
        DeviceConnectActivity.instance?.visible = false
        // A connectType of 2 also makes checkStorageAndStart reserve a server port.
        if (viewModel.connectType == 2) WifiP2pDiscoveryManager.objectPool.getInstance().stopDiscovery()
    }

    /**
     * Views and coroutines on viewLifecycleOwner end here, so the adapter and toast are released
     * at the same point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        toast = null
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log(
            logTag, "onViewCreated: "
        )

        // The next button starts disabled with the half background, and nothing in this file
        // enables it again.
        mBinding!!.btnNext.also {
            with(it) {
                isEnabled = false
                background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_connect_bt_bg_half)
            }
        }

        // The adapter holds the view model's chooseBeanList itself, so updateFileCreateUi can
        // change an element and then notify the adapter by that element's index.
        adapter = TransferVideoAdapter(
            viewModel.chooseBeanList,
            OldPhoneSelectionLambda(this, 1),
            OldPhoneSelectionLambda(this, 2)
        )


        // These four coroutines use the view's lifecycle scope and are cancelled in onDestroyView.
        // The one started in onResume uses the fragment's scope, which lasts until onDestroy.
        viewLifecycleOwner.lifecycleScope.launch { OldPhoneDataCollectorLauncher(this@OldPhoneTransferDataFragment) }

        viewLifecycleOwner.lifecycleScope.launch { OldPhoneStatusCollectorLauncher(this@OldPhoneTransferDataFragment) }

        viewLifecycleOwner.lifecycleScope.launch { OldPhoneProgressCollectorLauncher(this@OldPhoneTransferDataFragment) }

        viewLifecycleOwner.lifecycleScope.launch { FragmentLaunchTask(this@OldPhoneTransferDataFragment) }



        // The index passed to OldPhoneTransferClickListener picks the action: 0 here, 1 for next
        // and 2 for back.
        mBinding!!.btnAllSelected.also {
            it.setOnClickListener(OldPhoneTransferClickListener(this, 0))
        }


        mBinding!!.rvTransferList.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }

        mBinding!!.btnNext.setOnClickListener(OldPhoneTransferClickListener(this, 1))




        mBinding!!.ibBack.setOnClickListener(OldPhoneTransferClickListener(this, 2))


    }

    override fun onResume() {
        super.onResume()

        val currentTimeFormatted = java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date())
        Logger2.log(
            logTag,
            "onResume:  $currentTimeFormatted----------------------------------------------"
        )
        requireActivity()
        resources.getColor(R.color.title_text, null)
        resources.getColor(R.color.title_text, null)

        // The host must be DeviceConnectActivity; with any other activity this cast throws
        // ClassCastException.
        val deviceConnectActivity = activity as DeviceConnectActivity
        if (!deviceConnectActivity.visible) {
            mBinding!!.loadingView.visibility = View.VISIBLE

            lifecycleScope.launch { OldPhoneButtonStateUpdater(this@OldPhoneTransferDataFragment, deviceConnectActivity) }
        }

        // Converts 50 dp to pixels, rounding to nearest. With a density of 2.75: 50 × 2.75 + 0.5 =
        // 138.0, which gives 138 px.
        var touchSize = (50f * SystemUtil.density + 0.5f).toInt()
        Logger2.expandTouchArea(
            mBinding!!.ibBack,
            touchSize
        )

        touchSize = (50f * SystemUtil.density + 0.5f).toInt()
        Logger2.expandTouchArea(
            mBinding!!.btnAllSelected,
            touchSize
        )


        // The fragment is passed as lifecycle owner, so the dispatcher removes the callback when
        // the fragment is destroyed.
        if (backCallback == null) backCallback = requireActivity().onBackPressedDispatcher.addCallback(this,
            onBackPressed = OldPhoneSelectionLambda(this, 0) as (OnBackPressedCallback) -> Unit
        )


        Logger2.log(
            logTag,
            "onResume:  ${java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(java.util.Date())}============================================"
        )


    }



    /** Blocks until the other phone's device-info reply (battery level) has arrived. */
    fun awaitBatteryInfo() {
        // This is not a suspend function, so the wait holds whatever thread calls it. Callers must
        // not run it on the main thread.
        viewModel.deviceInfoLatch.await()
    }

    /** Starts the transfer once the battery check passed: storage check, list, server, service. */
    fun startTransferData() {
        // Delegates to the companion, where the storage check, list building, port reservation and
        // launch happen in that order.
        checkStorageAndStart(this)
    }

    /** Runs on the main thread once the transfer service is up: shows the transfer progress screen. */
    fun scheduleCall() {
        // Returns without navigating if the view is already destroyed.
        val binding = mBinding ?: return
        val navController = Navigation.findNavController(binding.root)
        // Navigation happens only from the destination with this id. A repeated call after the
        // move finds another destination and does nothing, instead of navigating twice.
        if (navController.currentDestination?.id == 2131296780) {
            navController.navigate(2131297025)
        }
    }

    companion object {
        /**
         * Only the first chooseBeanList element whose type matches is updated. If none matches,
         * the list and adapter stay as they are, but the state flow for that type still changes.
         */
        @JvmStatic
        fun updateFileCreateUi(
            fragment: OldPhoneTransferDataFragment,
            fileName: String,
            fileSize: Long,
            type: Type
        ) {
            Logger2.log(
                fragment.logTag,
                "updateFileCreateUI $fileName $fileSize $type"
            )
            // Exactly one IdSizeMap is stored. checkStorageAndStart later reads
            // folderList[0].idSizeMap[0] for CallLog, Message and Contact.
            val fileInfo = FolderDirectoryGroup()
            fileInfo.idSizeMap = ArrayList()
            fileInfo.idSizeMap.add(IdSizeMap(fileName, fileSize))


            fragment.viewModel.chooseBeanList.find { it.type == type }?.also {
                it.folderList = mutableListOf(fileInfo)
                val indexOfFirst = fragment.viewModel.chooseBeanList.indexOf(it)
                fragment.adapter?.notifyItemChanged(indexOfFirst)
            }

            // Each of the three single-file types sets a different flow. For example, Contact sets
            // connectStateFlow to TransferUnit.SECOND. All other types only update the list entry.
            fragment.viewModel.run {
                when (type) {
                    Type.CallLog -> {
                        usbStateFlow.value = TransferUnit.FIRST
                        Logger2.log(tag, "fileLoadUIUpdated CallLog")
                    }

                    Type.Contact -> {
                        connectStateFlow.value = TransferUnit.SECOND
                        Logger2.log(tag, "fileLoadUIUpdated Contact")
                    }

                    Type.Message -> {
                        wifiStateFlow.value = TransferUnit.THIRD
                        Logger2.log(tag, "fileLoadUIUpdated Message")
                    }

                    else -> {}
                }

            }
        }


        /**
         * Builds a new storage dialog on every call and replaces the previous one in
         * storageDialog, even when the check passes and the dialog is never shown.
         */
        fun checkStorageAndStart(fragment: OldPhoneTransferDataFragment): Unit {
            fragment.storageDialog =
                AlertDialog(
                    fragment.requireContext(),
                    MediaFileHelper(7)
                ).apply {
                    setTitle(fragment.getString(R.string.not_enough_storage_title))
                    setContent(fragment.getString(R.string.not_enough_storage_content))
                    setButton1(fragment.getString(R.string.h_got_it))
                    setIsShowOnlyOneButton(true)
                }
            // With cancel disabled, the single button is the only way to close the dialog.
            fragment.storageDialog?.setCancelable(false)
            // 800 MB margin: the new phone must keep that much free after the transfer
            if ((fragment.availableStorage - 838860800) < fragment.viewModel.totalSizeBytes) {
                // Example: with 2,000,000,000 bytes free, 2,000,000,000 − 838,860,800 =
                // 1,161,139,200. A 1,500,000,000-byte selection therefore shows this dialog and
                // stops here.
                fragment.storageDialog?.show()
            } else fragment.viewModel.run {
                // The log info is sent before any transfer data. If commandChannel is null, the
                // safe call skips sending and the rest still runs.
                collectLogInfo(null)
                val message = Message<Any>("sendDeviceLogInfo")
                message.params = listOf<Any>(
                    netLogBean
                )
                commandChannel?.send(
                    CompatUtils.messageToBytes(
                        message
                    )
                )

                // The list is cleared first, so calling this again rebuilds it instead of adding
                // duplicate entries.
                transferItemList.clear()
                chooseBeanList.forEach { item ->

                    if (item.selectedSet.isNotEmpty()) {
                        val map: MutableMap<String, Long> = mutableMapOf()
                        when (item.type) {
                            // These types transfer one generated file. Its id and size come from
                            // the entry updateFileCreateUi stored, so that call must have happened
                            // for the type first, or folderList[0] fails. transferCount is
                            // item.all, not the map size of 1.
                            Type.CallLog, Type.Message, Type.Contact -> {
                                map[item.folderList[0].idSizeMap[0].id] =
                                    item.folderList[0].idSizeMap[0].size
                                Logger2.log(
                                    tag,
                                    "loadTransferItemList: contact.txt " +
                                            "${item.folderList[0].idSizeMap[0].id} ${item.folderList[0].idSizeMap[0].size}"
                                )

                                transferItemList.add(
                                    TransferItemBean(
                                        type = item.type,
                                        transferIdAndSizeMap = map,
                                        transferSuccessIdAndSizeMap = mutableMapOf(),
                                        transferCount = item.all
                                    )
                                )

                            }

                            else -> {
                                // Other types copy every selected id and size. For example, three
                                // selected photos give a map of 3 entries and transferCount 3.
                                map.putAll(item.selectedSet)

                                transferItemList.add(
                                    TransferItemBean(
                                        type = item.type,
                                        transferIdAndSizeMap = map,
                                        transferSuccessIdAndSizeMap = mutableMapOf(),
                                        transferCount = map.size
                                    )
                                )
                            }
                        }

                    }
                }
                calculateTotalSize()
                if (connectType == 2) {
                    // Let the system pick a free port
                    val sServerSocket = ServerSocket(0)
                    sendRetryCount =
                        sServerSocket.localPort
                    // The port number is kept in sendRetryCount. The probe socket is closed so
                    // that port is free again before FileTransferNettyServer is launched with this
                    // view model (once the transfer service is up, by collectTransferDataStart).
                    sServerSocket.close()
                }
                // Runs on the IO dispatcher in the fragment's lifecycleScope, so it is cancelled
                // if the fragment is destroyed before it finishes.
                fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.collectTransferDataStart(this) }
            }
        }
    }
}
