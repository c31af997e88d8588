/*
 * Opens a Netty TCP connection to the command port and holds it until the channel closes. It waits
 * three seconds, connects with keep-alive and a 10000 ms connect timeout, and stores the resulting
 * future on fileSender. On success it hands the channel to a ConnectionHandler, then blocks until
 * close and shuts the event loop group down.
 */
package app.connection2

import app.command.CommandClientInitializer
import app.contact.Logger2
import config.ClientConfig
import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelOption
import io.netty.channel.socket.nio.NioSocketChannel
import kotlinx.coroutines.delay

/**
 * 与lmsa的连接通信
 */

suspend fun TransferViewModel.CommandClient() {
    // delay suspends the coroutine rather than blocking its thread.
    delay(3000)
    val channelConsumer: (NioSocketChannel) -> Unit = ConnectionHandler(this, 1)
    // fileSender must be non-null; the !! throws before the try, so the finally shutdown does not
    // run in that case.
    var config = fileSender!!
    try {
        // 配置客户端
        val b = Bootstrap()
        // sync() blocks the calling thread until the connect attempt completes or the 10000 ms
        // timeout ends it.
        val channelFuture = b.group(config.eventLoopGroup)
            .channel(NioSocketChannel::class.java)
            .option(ChannelOption.SO_KEEPALIVE, true)
            .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10000)
            .handler(CommandClientInitializer(config)).connect(
                config.bindAddress, ClientConfig.commandPort()
            ).sync()
        // Storing the future on config lets the close wait below read the channel from the same
        // field.
        config.mChannelFuture = channelFuture
        // 判断是否连接成功
        if (channelFuture.isSuccess) {
            Logger2.log("CommandClient", "run: 连接成功")
            Logger2.log("CommandClient", "initChannel: =============================================")
            // The consumer receives the channel held on config, not channelFuture.channel().
            channelConsumer(config.nioSocketChannel)
        } else {
            Logger2.log("CommandClient", "run: 连接失败")
        }
        // 等待客户端通道关闭
        config.mChannelFuture.channel().closeFuture().sync()
        Logger2.log("CommandClient", "run: client 关闭")
        config.eventLoopGroup.shutdownGracefully()
    } catch (e: Exception) {
        e.printStackTrace()
        Logger2.log("CommandClient", "run: netty command client close " + e)
    } finally {
        // Runs after a normal close as well as after an exception, so shutdown is requested on
        // every path that enters the try.
        config.eventLoopGroup.shutdownGracefully()
    }
}
