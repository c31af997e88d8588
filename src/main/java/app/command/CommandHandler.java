/*
 * Lifecycle handler for command channels, shared by the client and server pipelines, with mode
 * choosing the log tag and the teardown. It overrides only lifecycle callbacks, so data reads pass
 * straight through to later handlers. On disconnect the client notifies its TransferViewModel and
 * closes the channel behind the stored future. The server notifies its own view model, closes its
 * channel and shuts down both event loop groups.
 */
package app.command;

import app.connection2.TransferViewModel;

import app.contact.Logger2;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.nio.NioEventLoopGroup;

import kotlin.Lazy;

import config.ClientConfig;

import kotlin.jvm.internal.Intrinsics;

public final class CommandHandler extends ChannelInboundHandlerAdapter {
    public final int mode; // 0=client, 1=server
    public final Object cfg;
    public final String TAG;

    public CommandHandler(ClientConfig cfg) {
        super();
        this.mode = 0;
        this.cfg = cfg;
        this.TAG = "CommandClient";
    }

    /**
     * The byte argument only selects server mode; its value is ignored.
     */
    public CommandHandler(ClientConfig cfg, byte b) {
        super();
        this.mode = 1;
        this.cfg = cfg;
        this.TAG = "CommandServer";
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Logger2.log(this.TAG, "channelActive: ");
        } else {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Logger2.log(this.TAG, "channelActive: ");
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Logger2.log(this.TAG, "channelInactive: ");
            ClientConfig cfg = (ClientConfig) this.cfg;
            ((TransferViewModel)((Lazy)cfg.viewModelOrChannel).getValue()).commandSocketDisconnect();
            ChannelFuture channelFuture = (ChannelFuture) cfg.channelFuture;
            if (channelFuture == null) {
                // A null future raises Kotlin's uninitialized-property error instead of closing
                // anything.
                Intrinsics.throwUninitializedPropertyAccessException("mChannelFuture");
                return;
            }
            channelFuture.channel().close();
        } else {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Logger2.log(this.TAG, "channelInactive: ");
            ClientConfig cfg = (ClientConfig) this.cfg;
            ((TransferViewModel)((Lazy)cfg.serverViewModel).getValue()).commandSocketDisconnect();
            // Unlike the client branch, a missing server channel is skipped rather than raising an
            // error.
            Channel channelFuture = cfg.channel;
            if (channelFuture != null) {
                channelFuture.close();
            }
            ((NioEventLoopGroup) cfg.bossGroup).shutdownGracefully();
            ((NioEventLoopGroup) cfg.workerGroupOrChannel).shutdownGracefully();
            Logger2.log("CommandServer", "closeServer: ");
        }
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) {
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Logger2.log(this.TAG, "handlerRemoved: ");
        } else {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Logger2.log(this.TAG, "handlerRemoved: ");
        }
    }
}
