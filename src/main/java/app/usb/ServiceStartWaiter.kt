/*
 * Asks the receiver's view model to start the USB accessory service when invoked.
 */
package app.usb

import app.usb.UsbConnectReceiver.Companion.STATE_IDLE

class ServiceStartWaiter(private val receiver: UsbConnectReceiver) {
    suspend operator fun invoke(){
        STATE_IDLE
        receiver.viewModel.startUsbAccessoryService()
    }
}
