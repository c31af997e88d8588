/*
 * Opens a Netty TCP client to the command channel's remote host on the given port, registers it as
 * a device endpoint and runs until that connection closes. The endpoint's event loop group drives
 * the channel, and the finally block shuts it down however the try ends.
 */
package app.transfer

import app.command.FileTransferInitializer
import app.command.NettyEndpoint
import app.contact.Logger2
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectSuccessFragment
import io.netty.bootstrap.Bootstrap
import io.netty.channel.ChannelOption
import io.netty.channel.socket.nio.NioSocketChannel

suspend fun ConnectSuccessFragment.connectNettyClient(port: Int) {
    getViewModel().startTransferDataService()
    val remoteIP = getViewModel().commandChannel!!.remoteAddress()
    val deviceInfo = NettyEndpoint(remoteIP, port)
    getViewModel().deviceInfoList.add(deviceInfo)
    val workerGroup = deviceInfo.eventLoopGroup
    try {
        val bootstrap = Bootstrap()
        bootstrap.group(workerGroup).channel(NioSocketChannel::class.java)
            .option(ChannelOption.SO_KEEPALIVE, true).handler(FileTransferInitializer(deviceInfo))

        // sync blocks the calling thread until the connect finishes and rethrows a connect failure
        // into the catch below.
        val channelFuture = bootstrap.connect(remoteIP, port).sync()

        if (channelFuture.isSuccess) {
            Logger2.h("FileTransferNettyClient", "run: 连接成功")
            channelFuture.channel()
                .writeAndFlush("hello client 0")
        }

        // Blocks here until the remote side or a handler closes the channel.
        channelFuture.channel().closeFuture().sync()
        Logger2.h("FileTransferNettyClient", "run: 0 channel close ")
        workerGroup.shutdownGracefully()

    } catch (e: Exception) {
        e.printStackTrace()
        Logger2.h("FileTransferNettyClient", "run: netty client 0 close $e")
    } finally {
        workerGroup.shutdownGracefully()
    }
}
