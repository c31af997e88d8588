/*
 * Adapts a Netty socket channel to CommandLink. Both send methods write and flush byte arrays
 * straight onto the channel, the address methods unwrap its socket addresses, and close closes the
 * channel.
 */
package app.command;

import app.host.MessageType;

import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetAddress;

import kotlin.jvm.internal.Intrinsics;

public final class NettyCommandLink implements CommandLink {

    public final NioSocketChannel channel;


    public NettyCommandLink(NioSocketChannel commandChannel) {
        Intrinsics.checkNotNullParameter(commandChannel, "commandChannel");
        this.channel = commandChannel;
    }

    @Override
    public void send(byte[] msg) {
        // Writes enter at the pipeline tail, so on channels built by the command initializers the
        // array is encoded and length-prefixed there. The returned future is not inspected.
        channel.writeAndFlush(msg);
    }

    @Override
    public void sendWithCallback(byte[] msg, MessageType messageType) {
        // Over netty the message type needs no framing of its own: the bytes go out as they are.
        channel.writeAndFlush(msg);
    }

    @Override
    public InetAddress remoteAddress() {
        // Netty returns a null remote address until the channel is connected, so this throws on an
        // unconnected channel.
        InetAddress address = channel.remoteAddress().getAddress();
        Intrinsics.checkNotNullExpressionValue(address, "commandChannel.remoteAddress().address");
        return address;
    }

    @Override
    public InetAddress localAddress() {
        InetAddress address = channel.localAddress().getAddress();
        Intrinsics.checkNotNullExpressionValue(address, "commandChannel.localAddress().address");
        return address;
    }

    @Override
    public void close() {
        channel.close();
    }
}
