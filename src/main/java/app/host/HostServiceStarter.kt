/*
 * Queues the stored request type and payload as one pair on the host service when invoked.
 */
package app.host

import com.motorola.lmsaappclient.wifiP2pTransfer.service.UsbHostService

class HostServiceStarter(private val service: UsbHostService, private val request: MessageType, private val payload: ByteArray){
    suspend operator fun invoke(){
        service.enqueueMessage(Pair(request, payload))
    }
}
