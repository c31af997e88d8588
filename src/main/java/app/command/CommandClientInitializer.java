/*
 * Builds the pipeline for a client command-channel connection and stores the channel in the
 * config's workerGroupOrChannel field. Outbound byte arrays pass through ByteArrayEncoder and then
 * LengthFieldPrepender, so each message goes out behind a 4-byte length. Inbound bytes are
 * reframed, turned back into byte arrays and handed to DispatchingChannelHandler in client mode,
 * with CommandExceptionHandler last.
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

import kotlin.jvm.internal.Intrinsics;

public final class CommandClientInitializer extends ChannelInitializer {
    public final ClientConfig owner;

    public CommandClientInitializer(ClientConfig owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void initChannel(Channel channel) {
        NioSocketChannel ch = (NioSocketChannel) channel;
        Intrinsics.checkNotNullParameter(ch, "ch");
        ClientConfig owner = this.owner;
        // Throws NullPointerException here if no config was given.
        owner.getClass();
        Logger2.log("CommandClient", "initChannel: ");
        
        owner.workerGroupOrChannel = ch;
        final int DEFAULT_TIME_OUT = 6;
        
        // For example, a 10-byte message travels as 14 bytes; the decoder strips the 4-byte header
        // and rejects frames above 5,242,880 bytes.
        ch.pipeline()
                .addLast(new IdleStateHandler(DEFAULT_TIME_OUT, DEFAULT_TIME_OUT, DEFAULT_TIME_OUT))
                .addLast(new CommandHandler(owner))
                .addLast(new LengthFieldPrepender(4))
                .addLast(new LengthFieldBasedFrameDecoder(5 * 1024 * 1024, 0, 4, 0, 4))
                .addLast(new ByteArrayDecoder())
                .addLast(new ByteArrayEncoder())
                .addLast(new DispatchingChannelHandler(owner, 0))
                .addLast(new CommandExceptionHandler(owner, 0));
    }
}
