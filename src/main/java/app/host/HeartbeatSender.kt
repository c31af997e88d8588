package app.host

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Loop coroutine: repeatedly attempt to connect.
 * Sends REQUEST_CONNECT messages at 1-second intervals until
 * either communicator.connected or communicator.finished is set true,
 * at which point the loop terminates.
 *
 * @param communicator the [AccessoryCommunicator] driving the USB connection
 */
suspend fun heartbeatSender(communicator: AccessoryCommunicator) {
    // Continue until the communicator signals that it's connected or finished
    while (true) {
        // Setting either flag stops the loop within about one interval, since both are checked
        // before each send.
        if (communicator.connected) break
        if (communicator.finished) break

        // Enqueue a REQUEST_CONNECT message with no payload
        val msg = Pair(MessageType.REQUEST_CONNECT, byteArrayOf())
        // send() queues REQUEST_CONNECT behind the size check, so this call can wait while more
        // than two messages are queued, stretching the interval.
        communicator.send(msg)

        // Wait a short interval before trying again
        delay(1000L)
    }
}

/** [heartbeatSender] as a coroutine body, for the Java receive loop that launches it. */
class HeartbeatSender(private val communicator: AccessoryCommunicator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = heartbeatSender(communicator)
}
