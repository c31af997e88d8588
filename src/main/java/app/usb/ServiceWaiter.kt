package app.usb

class ServiceWaiter(private val receiver: UsbConnectReceiver) {
    /**
     * Makes the same single call as ServiceStartWaiter; nothing is awaited here.
     */
    suspend operator fun invoke(){
        STATE_IDLE
        receiver.viewModel.startUsbAccessoryService()
    }
}
