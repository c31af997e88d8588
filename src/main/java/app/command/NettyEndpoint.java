/*
 * Holds a per-endpoint NIO event loop group, created eagerly in the constructor, and the file
 * channel that FileTransferInitializer assigns later.
 */
package app.command;

import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetAddress;

import kotlin.jvm.internal.Intrinsics;

public final class NettyEndpoint {
    public final NioEventLoopGroup eventLoopGroup;
    public NioSocketChannel channel;

    public NettyEndpoint(InetAddress bindAddress, int bindPort) {
        Intrinsics.checkNotNullParameter(bindAddress, "bindAddress");
        this.eventLoopGroup = new NioEventLoopGroup();
    }
}
