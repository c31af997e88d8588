/*
 * Waits for Wi-Fi to connect, then sends one P2P message on the command channel every 800 ms until
 * a transfer starts or Wi-Fi drops. It implements a suspend function of a scope, which it ignores.
 */
package app.connection2

import app.contact.Logger2
import com.motorola.lmsaappclient.messages.Message
import com.motorola.lmsaappclient.messages.MessageFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class P2pSendLoop(
    private val viewModel: TransferViewModel,
    private val message: Message<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // This polls every 50 ms. If USB is lost while still waiting, the method returns without
        // sending anything.
        while (!viewModel.wifiConnectedFlow.value) {
            if (!viewModel.usbConnectedFlow.value) {
                Logger2.h(viewModel.tag, "usb disConnect stop try to send p2pPing")
                return
            }
            delay(50)
        }

        // It resends more slowly than P2pPingLoop's 200 ms. A null commandChannel skips the send
        // but keeps the loop running.
        while (!viewModel.transferStartedFlow.value) {
            if (!viewModel.wifiConnectedFlow.value) {
                break
            }
            viewModel.commandChannel?.send(MessageFactory.messageToBytesP2p(message, false))
            delay(800)
        }
    }
}
