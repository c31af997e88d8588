package app.host

import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbAccessoryService

/**
 * Enqueue a message of type [messageType] with [data] through the service's communicator.
 */
suspend fun sendMessageTask(
    service: UsbAccessoryService,
    messageType: MessageType,
    data: ByteArray
) {
    val msg = Pair(messageType, data)
    // FILE may be dropped, and types other than command or heartbeat wait for queue room.
    service.communicator.send(msg)
}
