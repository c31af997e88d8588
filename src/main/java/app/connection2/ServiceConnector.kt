/*
 * One ServiceConnection class serves four different bindings, chosen by type. On connect it casts
 * the binder to the class expected for that type, pulls out the service instance and stores it on
 * target. On disconnect it logs, and only the activity case clears a reference. The target must
 * match the class that type expects, or the casts throw.
 */
package app.connection2

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.connection.ServiceBinder
import app.contact.Logger2
import app.host.TransferBinder
import app.host.UsbBinder
import com.motorola.lmsaappclient.ui.HomepageActivity
import com.motorola.lmsaappclient.wifiP2pTransfer.service.TransferDataService
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbAccessoryService
import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbHostService

/**
 * Shared service connection; [type] selects the bound service:
 * 0 transfer, 1 USB accessory, 2 USB host, anything else the socket service of [HomepageActivity].
 */
class ServiceConnector(
    val target: Any,
    val type: Int
) : ServiceConnection {
    /**
     * A null or mismatched binder makes the non-null cast throw, as does a target of the wrong
     * class.
     */
    override fun onServiceConnected(
        name: ComponentName?,
        service: IBinder?
    ) {
        when (type) {
            0 -> {
                val viewModel = target as TransferViewModel
                Logger2.log(viewModel.tag, "onServiceConnected: ")
                val binder = service as TransferBinder
                // If get() yields null, the cast to TransferDataService throws instead of storing
                // null.
                viewModel.transferService = ((binder.serviceRef).get() as TransferDataService)
            }

            1 -> {
                val viewModel = target as TransferViewModel
                Logger2.log(viewModel.tag, "UsbAccessoryService onServiceConnected: ")
                val binder = service as UsbBinder
                val usbAccessoryServiceRef = binder.serviceRef

                viewModel.usbAccessoryService = usbAccessoryServiceRef.get() as UsbAccessoryService
            }

            2 -> {
                val viewModel = target as TransferViewModel
                Logger2.log(viewModel.tag, "UsbHostService onServiceConnected: ")
                // This is app.host.ServiceBinder, a different class from the imported
                // app.connection.ServiceBinder used in the else branch.
                val binder = service as app.host.ServiceBinder
                val usbHostServiceRef = binder.serviceRef

                viewModel.usbHostService = usbHostServiceRef.get() as UsbHostService
            }

            else -> {
                // target is cast while logging, so a target that isn't a HomepageActivity fails
                // here before any field is set.
                Logger2.log((target as HomepageActivity).logTag, "===========>onServiceConnected")
                val binder = service as ServiceBinder
                val activity = target as HomepageActivity
                val socketService =
                    (binder).service
                activity.boundService = socketService
                // The service is also stored in HomepageActivity's companion field, which the
                // disconnect branch below does not clear.
                HomepageActivity.sharedSocketService = socketService
                if (socketService != null) {
                    // The service takes the activity's current companion connectState before the
                    // status handler is attached.
                    socketService.connectStatus = HomepageActivity.connectState
                    socketService.attachStatusHandler(target)
                }
                (target).serviceBound = true
            }
        }
    }

    /**
     * Android calls this when the bound service's process is lost. Types 0 to 2 only log and leave
     * their service fields set.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        when (type) {
            0 -> {
                val viewModel = target as TransferViewModel
                Logger2.log(viewModel.tag, "onServiceDisconnected: ")
            }

            1 -> {
                val viewModel = target as TransferViewModel
                Logger2.log(viewModel.tag, "UsbAccessoryService onServiceDisconnected: ")
                viewModel.usbAccessoryService
            }

            2 -> {
                val viewModel = target as TransferViewModel
                Logger2.log(viewModel.tag, "UsbHostService onServiceDisconnected: ")
            }

            else -> {
                val activity = target as HomepageActivity
                Logger2.log(activity.logTag, "===========>onServiceDisconnected")
                // Only boundService is cleared. serviceBound and sharedSocketService keep their
                // values.
                activity.boundService = null
            }
        }
    }
}
