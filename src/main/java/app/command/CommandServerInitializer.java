/*
 * Builds the pipeline for each accepted server-side command-channel connection and passes the
 * channel to a callback. The handler chain matches the client's, but server mode is passed to
 * CommandHandler, DispatchingChannelHandler and CommandExceptionHandler. The channel is first
 * stored in the config's viewModelOrChannel field and then read back from there for the callback.
 */
package app.command;

import app.contact.Logger2;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;
import io.netty.handler.codec.bytes.ByteArrayDecoder;
import io.netty.handler.codec.bytes.ByteArrayEncoder;
import io.netty.handler.timeout.IdleStateHandler;

import config.ClientConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CommandServerInitializer extends ChannelInitializer {
    public final ClientConfig owner;
    /**
     * Receives the new channel once its handlers are in place. It runs inside initChannel on the
     * channel's event loop, so blocking in it stalls that loop.
     */
    public final Function1 onConnected;

    public CommandServerInitializer(ClientConfig owner, Function1 onConnected) {
        super();
        this.owner = owner;
        this.onConnected = onConnected;
    }

    @Override
    public void initChannel(Channel channel) {
        NioSocketChannel ch = (NioSocketChannel) channel;
        Intrinsics.checkNotNullParameter(ch, "ch");
        ClientConfig owner = this.owner;
        owner.getClass();

        Logger2.log("CommandServer", "channelActive: 连接成功");
        // Each accepted connection overwrites the channel stored here by the previous one.
        owner.viewModelOrChannel = ch;
        final int DEFAULT_TIME_OUT = 6;
        ch.pipeline()
                .addLast(new IdleStateHandler(DEFAULT_TIME_OUT, DEFAULT_TIME_OUT, DEFAULT_TIME_OUT))
                .addLast(new CommandHandler(owner, (byte) 0))
                .addLast(new LengthFieldPrepender(4))
                .addLast(new LengthFieldBasedFrameDecoder(5 * 1024 * 1024, 0, 4, 0, 4))
                .addLast(new ByteArrayDecoder())
                .addLast(new ByteArrayEncoder())
                .addLast(new DispatchingChannelHandler(owner, 1))
                .addLast(new CommandExceptionHandler(owner, 1));
        Logger2.log("CommandServer", "initChannel: =============================================");
        
        NioSocketChannel nioSocketChannel = (NioSocketChannel) owner.viewModelOrChannel;
        if (nioSocketChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nioSocketChannel");
        }
        this.onConnected.invoke(nioSocketChannel);
    }
}
