/*
 * Routes each inbound Netty message by mode. Modes 0 and 1 read a command from the raw bytes and
 * pass it to the client or server MessageWorker held by the ClientConfig delegate, then write any
 * reply back on the same channel. Any other mode hands the bytes to MessageBufferContinuation on a
 * new IO coroutine. Idle events are logged in modes 0 and 1 and passed to the superclass
 * otherwise. The delegate's type must match the mode, or the casts throw ClassCastException.
 */
package app.command

import com.motorola.lmsaappclient.LmsaApplication
import com.motorola.lmsaappclient.messages.MessageFactory
import com.motorola.lmsaappclient.messages.MessageWorker
import com.motorola.lmsaappclient.messages.RequestContext
import config.ClientConfig
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.timeout.IdleStateEvent
import java.io.ByteArrayInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.contact.Logger2
import app.util.CommonUtils

/**
 * Netty handler shared by the command client (mode 0), the command server (mode 1)
 * and the file transfer client (any other mode).
 */
class DispatchingChannelHandler(val delegate: Any, val mode: Int) : SimpleChannelInboundHandler<Any>() {
    override fun channelRead0(ctx: ChannelHandlerContext?, msg: Any) {
        // Earlier pipeline stages must deliver ByteArray messages; anything else throws here.
        val bytes = msg as ByteArray
        when (this.mode) {
            0 -> {
                System.currentTimeMillis()
                val THIS = this.delegate as ClientConfig
                val inputStream = ByteArrayInputStream(bytes)
                val readEncryptedCommand = CommonUtils.readEncryptedCommand(inputStream, true)
                // A null result means no command could be read, so the message is dropped with no
                // reply.
                if (readEncryptedCommand != null) {
                    val requestContext = RequestContext(LmsaApplication.instance, null, null, true)
                    val finalResponse = (THIS.clientWorker as MessageWorker).handleRequest(requestContext, readEncryptedCommand)
                    // Nothing is sent when the worker returns null or the context is null; a reply
                    // is converted with messageToBytesP2p before writing.
                    finalResponse?.let { ctx?.writeAndFlush(MessageFactory.messageToBytesP2p(it)) }
                }
            }
            1 -> {
                System.currentTimeMillis()
                val THIS = this.delegate as ClientConfig
                val inputStream = ByteArrayInputStream(bytes)
                val readEncryptedCommand = CommonUtils.readEncryptedCommand(inputStream, true)
                if (readEncryptedCommand != null) {
                    val requestContext = RequestContext(LmsaApplication.instance, null, null, true)
                    val finalResponse = (THIS.serverWorker as MessageWorker).handleRequest(requestContext, readEncryptedCommand)
                    finalResponse?.let { ctx?.writeAndFlush(MessageFactory.messageToBytesP2p(it)) }
                }
            }
            else -> {
                val THIS = this.delegate as NettyEndpoint
                Logger2.log("FileTransferNettyClient", "onMessage: file client 0")
                // Each message gets its own scope, not tied to the channel. Pieces launched here
                // may run concurrently, so they can finish in a different order from arrival.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch(block = MessageBufferContinuation(bytes))
            }
        }
    }

    override fun userEventTriggered(ctx: ChannelHandlerContext?, evt: Any?) {
        when (this.mode) {
            0 -> {
                // The cast assumes only IdleStateEvent reaches modes 0 and 1; other user events
                // throw.
                val evt = evt as IdleStateEvent
                val THIS = this.delegate as ClientConfig
                Logger2.log("CommandClient", "userEventTriggered: " + evt)
            }
            1 -> {
                val evt = evt as IdleStateEvent
                val THIS = this.delegate as ClientConfig
                Logger2.log("CommandServer", "userEventTriggered: " + evt)
                Logger2.log("CommandServer", "userEventTriggered: " + evt.state())
            }
            else -> {
                // Forwarding lets later handlers in the pipeline still receive the event.
                super.userEventTriggered(ctx, evt)
            }
        }
    }
}
