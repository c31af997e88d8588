/*
 * Tries to put the USB device held by the receiver into accessory mode. If the device's product id
 * shows it is already in accessory mode, it starts the host service on a background coroutine and
 * returns. Otherwise it opens the device, sends six indexed strings and a switch request, and
 * repeats this up to three times unless the receiver's detach latch reaches zero first. When the
 * loop ends, it clears the device.
 */
package app.usb

import app.usb.UsbConnectReceiver.Companion.STATE_IDLE

import android.content.Context
import android.hardware.usb.UsbManager
import app.contact.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CountDownLatch

class AccessoryNotifier(private val receiver: UsbConnectReceiver, private val context: Context){
    suspend operator fun invoke(){
        STATE_IDLE
        Logger2.h("UsbConnectReceiver", "notifyAccessory: ")
        // Nothing happens when the receiver holds no device.
        val usbDevice = receiver.device
        if (usbDevice != null) {
            Logger2.h("UsbConnectReceiver","searchForUsbAccessory")
            Logger2.h("UsbConnectReceiver","usbDevice productId = ${usbDevice.productId}")
            // 11520 / 11521: the device already runs in accessory mode
            if(usbDevice.productId == 11520 || usbDevice.productId == 11521 ){
                Logger2.h("UsbConnectReceiver","startUsbHostService")
                // This runs in its own IO scope, so invoke returns without waiting for the host
                // service to start.
                CoroutineScope(Dispatchers.IO).launch {
                    STATE_IDLE
                    receiver.viewModel.startUsbHostService(usbDevice)
                }
                Logger2.h("UsbConnectReceiver","searchForUsbAccessory success , Accessory already exist return")
                return
            }else{
                Logger2.h("UsbConnectReceiver","isUsbAccessory false")
            }
            // The post-decrement tests 3, 2 and 1 before it reaches 0, so at most three attempts
            // run.
            var count =  3
            // A fresh latch starts with a count of one; the loop stops early once this latch is
            // counted down elsewhere.
            receiver.detachLatch = CountDownLatch(1)
            // set up the usb accessory
            withContext(Dispatchers.IO) {
                while(receiver.detachLatch.count > 0 && count-- > 0){
                    Logger2.h("UsbConnectReceiver","initAccessory: ${usbDevice.deviceName}")
                    val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

                    // openDevice returns null when the connection can't be opened; that attempt
                    // then only waits before the loop checks again.
                    val deviceConnection = usbManager.openDevice(usbDevice)
                    if(deviceConnection == null){
                        Logger2.h("UsbConnectReceiver","open device failed ")
                    }else{
                        Logger2.h("UsbConnectReceiver","open device success")
                        // Indices 0 to 5 each carry one string, all sent on the same connection
                        // before the switch request.
                        UsbConnectReceiver.Companion.sendVendorCommand(
                            deviceConnection,
                            0,
                            "MA"
                        )
                        UsbConnectReceiver.Companion.sendVendorCommand(
                            deviceConnection,
                            1,
                            "C to C Accessory"
                        )
                        UsbConnectReceiver.Companion.sendVendorCommand(
                            deviceConnection,
                            2,
                            "showcasing C to C USB communication"
                        )
                        UsbConnectReceiver.Companion.sendVendorCommand(
                            deviceConnection,
                            3,
                            "1.0"
                        )
                        UsbConnectReceiver.Companion.sendVendorCommand(
                            deviceConnection,
                            4,
                            "http://accessory.example"
                        )
                        UsbConnectReceiver.Companion.sendVendorCommand(
                            deviceConnection,
                            5,
                            "42"
                        )

                        // request the switch into accessory mode
                        val switchResult = deviceConnection.controlTransfer(
                            64,
                            53,
                            0,
                            0,
                            ByteArray(0),
                            0,
                            100
                        )

                        // The switch is a vendor-type host-to-device control request with no data
                        // and a 100 ms timeout. The connection is closed on each opened attempt
                        // before the result is checked, and a negative result is logged as a
                        // failure.
                        deviceConnection.close()
                        if (switchResult < 0) {
                            Logger2.h("UsbConnectReceiver","switchResult failed , try again")
                        }else{
                            Logger2.h("UsbConnectReceiver","initAccessory ${usbDevice.deviceName} success")
                        }
                    }

                    // The loop waits 4000 ms after every attempt, whether it worked or not, before
                    // it tests the latch and counter again.
                    delay(3000L + 1000)
                }
                // The device is cleared once the loop ends, so a later call does nothing until a
                // new device is stored.
                receiver.device = null
            }
        }
    }
}
