/*
 * Sends one P2P message on the view model's command channel every 200 ms while no transfer has
 * started and Wi-Fi stays connected. It implements a suspend function of a scope so it can be
 * launched directly, but the scope is not used.
 */
package app.connection2

import com.motorola.lmsaappclient.messages.Message
import com.motorola.lmsaappclient.messages.MessageFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class P2pPingLoop(
    private val viewModel: TransferViewModel,
    private val message: Message<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        while (true) {
            if (viewModel.transferStartedFlow.value || !viewModel.wifiConnectedFlow.value) {
                break
            }
            // A null commandChannel skips the send, but the loop keeps polling.
            viewModel.commandChannel?.send(MessageFactory.messageToBytesP2p(message, false))
            delay(200)
        }
    }
}
