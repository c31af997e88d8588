package app.host

import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbAccessoryService

/**
 * Sends a command as a MessageType.COMMAND.
 */
suspend fun sendDataTask(
    service: UsbAccessoryService,
    data: ByteArray
) {
    val msg = Pair(MessageType.COMMAND, data)
    // COMMAND skips the queue-size wait in send, so this does not suspend there.
    service.communicator.send(msg)
}
