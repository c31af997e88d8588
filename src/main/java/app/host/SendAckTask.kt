package app.host

import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbHostService

/**
 * Sends an acknowledgment or result data to the device
 * as a [MessageType.COMMAND] message.
 */
suspend fun sendAckTask(
    service: UsbHostService,
    resultData: ByteArray
) {
    val message = Pair(MessageType.COMMAND, resultData)
    // Goes through the host-mode service's queue rather than AccessoryCommunicator.send.
    service.enqueueMessage(message)
}
