/*
 * Handles USB broadcasts to link two phones over a cable, in either transfer role. In role 1 this
 * phone must be the accessory: searchUsbDevice rejects it if it hosts any device, and otherwise
 * launches ServiceWaiter once it holds permission for the first accessory. In the other role it
 * must be host: it takes the first attached device, and handleDeviceAttached looks for an ADB
 * interface, then either launches AccessoryNotifier or requests permission. Permission answers
 * come back as ACTION_USB_PERMISSION and re-enter the same paths. Each failure and each detach
 * reaches the UI as a sticky EventBus event.
 */
package app.usb

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbAccessory
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.connection2.TransferViewModel
import app.contact.Logger2
import com.motorola.lmsaappclient.bean.EventBean
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch

class UsbConnectReceiver : BroadcastReceiver() {
    /**
     * This is set just before each handleDeviceAttached call, which reads it, and reset to null
     * right after. A device detach also clears it.
     */
    var device: UsbDevice? = null
    /**
     * Lazy, so the activity-scoped view model is looked up on first use rather than when the
     * receiver is built.
     */
    val viewModel by lazy {
        // On first use DeviceConnectActivity.instance must be set, or the !! throws. The model
        // returned is the one scoped to that activity.
        ViewModelProvider(DeviceConnectActivity.instance!!)[TransferViewModel::class.java]
    }
    /**
     * Counted down on every device-detach broadcast. It starts at a count of 1, so the first
     * detach releases anything awaiting it; it is a var so a new latch can replace a spent one.
     */
    var detachLatch = CountDownLatch(1)
    /**
     * The viewModel property already compiles to a JVM getter named getViewModel, so this function
     * needs another JVM name to avoid a signature clash.
     */
    @JvmName("viewModelValue")
    private fun getViewModel(): TransferViewModel {
        return viewModel
    }

    /**
     * Returns at once when device is null. Otherwise it returns after the first interface that
     * passes the full ADB check, whatever happens next.
     */
    fun handleDeviceAttached(context: Context) {
        val usbDevice = device ?: return
        Logger2.h(TAG, "handleDeviceAttached")

        Logger2.m(TAG, "Device attached: ${usbDevice.deviceName}")
        Logger2.f(TAG, "Device info: VID=${usbDevice.vendorId}, PID=${usbDevice.productId}")
        // An interface passes only with class 255, subclass 66 and protocol 1. An interface that
        // fails, or whose lookup throws, is logged and skipped.
        for (i in 0 until usbDevice.interfaceCount) {
            try {
                val usbInterface: UsbInterface = usbDevice.getInterface(i)
                // check is adb interface
                if (usbInterface.interfaceClass != 255 ||
                    usbInterface.interfaceSubclass != 66 ||
                    usbInterface.interfaceProtocol != 1
                ) {
                    continue
                }
            } catch (e: Exception) {
                Logger2.h("USB", "Error checking interface $i")
                Logger2.h(TAG, e.toString())

                continue
            }
            val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager

            Logger2.h(TAG, "isAndroidDevice")

            // This rescans from interface 0 on class and subclass alone, so it stops at the
            // interface already matched or at an earlier one with another protocol. Permission is
            // then checked for the whole device.
            for (j in 0 until usbDevice.interfaceCount) {
                val usbInterfaceAdb: UsbInterface = usbDevice.getInterface(j)
                Logger2.h(TAG, usbInterfaceAdb.interfaceClass.toString())

                if (usbInterfaceAdb.interfaceClass == 255 && usbInterfaceAdb.interfaceSubclass == 66) {
                    Logger2.h(TAG, "isAndroidDevice true")

                    if (manager.hasPermission(usbDevice)) {
                        Logger2.h(TAG, "hasPermission ${usbDevice.deviceName}")
                        Logger2.m("USB", "Starting communication with: ${device?.deviceName}")
                        // Runs in the view model's scope, so clearing that view model cancels it.
                        // It receives the receiver itself, whose device field is reset right after
                        // handling.
                        viewModel.viewModelScope.launch {
                            AccessoryNotifier(this@UsbConnectReceiver, context)()
                        }
                        return
                    } else {
                        Logger2.h(TAG, "do not hasPermission ${usbDevice.deviceName}")
                        // The system asks the person; its answer comes back as ACTION_USB_PERMISSION.
                        manager.requestPermission(usbDevice, permissionIntent(context))
                        return
                    }
                }
            }
            Logger2.h(TAG, "isAndroidDevice false")

            return
        }

        Logger2.z(TAG, "Not an ADB device. Skipping permission request.")
    }

    /**
     * The outcome depends on deviceRole. For example, in role 1 with no attached devices and one
     * accessory lacking permission, permission is requested for accessory[0] and the answer
     * arrives later in onReceive. In the other role, an attached device is handled once through
     * handleDeviceAttached.
     */
    fun searchUsbDevice(context: Context) {
        Logger2.h(TAG, "searchUsbDevice")
        val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        Logger2.h(TAG, "usbManager.deviceList<----->" + manager.deviceList)
        Logger2.h(TAG, "usbManager.accessoryList<----->" + manager.accessoryList)
        if (getViewModel().deviceRole == 1) {
            Logger2.h(TAG, "send device handle")
            //handle device
            if (manager.deviceList.values.isNotEmpty()) {
                Logger2.h(TAG, "send device is host , return")
                EventBus.getDefault().postSticky(EventBean("SendDeviceNotAccessory", null))
                return
            }
            Logger2.h(TAG, "connect to accessory")
            val accessory = manager.accessoryList
            // UsbManager.getAccessoryList can return null as well as an empty array. Only
            // accessory[0] is used.
            if (accessory == null || accessory.isEmpty()) {
                Logger2.h(TAG, "not connect to any accessory , return")
                return
            }
            if (manager.hasPermission(accessory[0])) {
                Logger2.h(TAG, "already connect to accessory , start Usb Accessory Service ")
                // This scope belongs to no lifecycle, so nothing here cancels ServiceWaiter.
                CoroutineScope(Dispatchers.Default).launch { ServiceWaiter(this@UsbConnectReceiver)() }
            } else {
                Logger2.h(TAG, "do not has accessory permission , return")
                manager.requestPermission(accessory[0], permissionIntent(context))
            }
        } else {
            Logger2.h(TAG, "receive device handle")
            // accessory
            if (manager.deviceList.values.isEmpty()) {
                Logger2.h(TAG, "receive device is accessory , return")
                EventBus.getDefault().postSticky(EventBean("ReceiveDeviceNotHost", null))

                return
            }

            // deviceList is a map keyed by device name, so with several devices attached, only the
            // first in its iteration order is handled.
            val device2 = manager.deviceList.values.first()
            Logger2.h(TAG, "handel device  " + device2.deviceName + " " + device2.deviceId)
            if (device == device2) {
                Logger2.h(TAG, "already handel , return")
                return
            }
            device = device2
            val deviceInfo = StringBuilder()
            deviceInfo.apply {
                append("DeviceID: ").append(device2.deviceId).append("\n")
                append("VendorId: ").append(device2.vendorId).append("\n")
                append("ProductId: ").append(device2.productId).append("\n")
                append("Manufacturer: ").append(device2.manufacturerName).append("\n")
                append("Product: ").append(device2.productName).append("\n")
                append("Version: ").append(device2.version).append("\n")
            }
            Logger2.m("Device", "attached --- $deviceInfo")
            handleDeviceAttached(context)
            device = null

        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger2.h(TAG, "onReceive: ${intent.action}")
        when (intent.action) {
            UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                Logger2.h(TAG, "onReceive: ACTION_USB_DEVICE_ATTACHED")
                val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
                // In role 1, an attach with any device present is rejected here with the same
                // sticky event that searchUsbDevice would post.
                if (usbManager.deviceList.isNotEmpty()) {
                    if (getViewModel().deviceRole == 1) {
                        Logger2.h(TAG, "onReceive: host but send ============================")
                        EventBus.getDefault().postSticky(EventBean("SendDeviceNotAccessory", null))
                        return
                    }
                }

                searchUsbDevice(context)
            }

            UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                // The latch is released before the event and stopConnect run.
                detachLatch.countDown()
                Logger2.h(TAG, "onReceive: ACTION_USB_DEVICE_DETACHED")
                EventBus.getDefault().postSticky(EventBean("USB_DEVICE_DETACHED", null))
                getViewModel().stopConnect()
                device = null
            }

            UsbManager.ACTION_USB_ACCESSORY_ATTACHED -> {
                Logger2.h("ACCESSORY", "ACTION_USB_ACCESSORY_ATTACHED")
                // The typed getParcelableExtra exists only from API 33 (TIRAMISU). Older versions
                // use the deprecated untyped form, and the permission branch below uses the same
                // split.
                val accessory: UsbAccessory? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        UsbManager.EXTRA_ACCESSORY,
                        UsbAccessory::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY)
                }

                // The accessory is only logged here. Work on an accessory starts from
                // searchUsbDevice or from a permission answer.
                Logger2.h("ACCESSORY", accessory.toString())
            }

            UsbManager.ACTION_USB_ACCESSORY_DETACHED -> {
                Logger2.h("ACCESSORY", "ACTION_USB_ACCESSORY_DETACHED")
                getViewModel().stopConnect()
            }

            ACTION_USB_PERMISSION -> {
                val manager = context.getSystemService(Context.USB_SERVICE) as UsbManager
                Logger2.h(TAG, "request permission access")
                val usbDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        UsbManager.EXTRA_DEVICE,
                        UsbDevice::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                }
                val accessory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        UsbManager.EXTRA_ACCESSORY,
                        UsbAccessory::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<UsbAccessory>(UsbManager.EXTRA_ACCESSORY)
                }
                // A permission answer may carry a device, an accessory or both, and each is
                // handled on its own. A denial posts a sticky PermissionRequestFailed event.
                if (usbDevice != null)
                    if (manager.hasPermission(usbDevice)) {
                        Logger2.h(TAG, "request device permission success")
                        // Works from the device field, which searchUsbDevice cleared after asking.
                        device = usbDevice
                        handleDeviceAttached(context)
                        device = null

                    } else {
                        EventBus.getDefault().postSticky(EventBean("PermissionRequestFailed", null))
                        Logger2.h(TAG, "request permission failed  ${usbDevice.deviceName}")
                    }
                if (accessory != null)
                    if (manager.hasPermission(accessory)) {
                        Logger2.h(TAG, "request accessory permission success")
                        CoroutineScope(Dispatchers.Default).launch {
                            ServiceWaiter(this@UsbConnectReceiver)()
                        }
                    } else {
                        EventBus.getDefault().postSticky(EventBean("PermissionRequestFailed", null))
                        Logger2.h(TAG, "request permission failed  ${accessory.description}")
                    }
            }

            else -> {}
        }
    }

    companion object {
        private const val TAG = "UsbConnectReceiver"
        const val ACTION_USB_PERMISSION = "com.motorola.lmsaappclient.USB_PERMISSION"

        /**
         * Sends msg as UTF-8 in one vendor control transfer with request type 0x40, request 0x34
         * and value 0. The caller's value goes in the index field, the timeout is 100 ms, and the
         * transfer's result is discarded.
         */
        @JvmStatic
        fun sendVendorCommand(
            usbDeviceConnection: UsbDeviceConnection,
            value: Int,
            msg: String
        ) {
            val buffer: ByteArray = msg.toByteArray(Charsets.UTF_8)

            val index: Int = value
            val length: Int = msg.length
            usbDeviceConnection.controlTransfer(
                0x40,  // Request type (vendor, host to device)
                0x34,                   // Request from client
                0,                   // Always 0
                index,
                buffer,              // Buffer holding string sent to server
                length,
                100                  // Timeout
            )
        }
        const val STATE_IDLE = 0

        /** The broadcast that carries the person's answer to a USB permission request back here. */
        private fun permissionIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(ACTION_USB_PERMISSION).setPackage(context.packageName),
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
