/*
 * Coroutine body that starts the file-transfer listener and tells the peer where to connect. It
 * binds a Netty server on the command link's local address, at the port held in sendRetryCount,
 * and stores the holder on the view model. It then sends a requestFileClientConnect message
 * carrying that port over the command link. The calling thread stays blocked until the server
 * channel closes, and then both event loop groups are shut down.
 */
package app.connection2;

import app.command.CommandLink;
import app.command.FileClientInitializer;
import app.contact.Logger2;
import com.motorola.lmsaappclient.messages.Message;
import server.NettyServerHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import io.netty.bootstrap.AbstractBootstrap;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * netty服务初始化
 */
public final class FileTransferNettyServer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferViewModel viewModel;

    public FileTransferNettyServer(TransferViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FileTransferNettyServer(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FileTransferNettyServer server = (FileTransferNettyServer) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        server.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TransferViewModel viewModel = this.viewModel;
        CommandLink commandChannel = viewModel.getCommandChannel();
        // A missing command link gives a null address, so the check below throws before any server
        // state is created.
        InetAddress address = commandChannel != null ? commandChannel.localAddress() : null;
        Intrinsics.checkNotNull(address);
        int port = viewModel.sendRetryCount;
        NettyServerHolder nettyServerHolder = new NettyServerHolder(address, port);
        // Published before the bind, so the holder can be reached from the view model while the
        // server starts and runs.
        viewModel.nettyServer = nettyServerHolder;
        Unit unit = Unit.INSTANCE;
        NioEventLoopGroup workerGroup = (NioEventLoopGroup) nettyServerHolder.workerGroup;
        NioEventLoopGroup bossGroup = (NioEventLoopGroup) nettyServerHolder.bossGroup;
        try {
            AbstractBootstrap bootstrap = new ServerBootstrap().group(bossGroup, workerGroup).channel(NioServerSocketChannel.class).childHandler(new FileClientInitializer(nettyServerHolder));
            Intrinsics.checkNotNullExpressionValue(bootstrap, "fun run(){\n        try{\n\u2026cefully()\n        }\n    }");
            // sync waits for the bind to finish, so the port is already listening when it is
            // announced below.
            Channel channelSync = bootstrap.bind(new InetSocketAddress(address, port)).sync().channel();
            Intrinsics.checkNotNullExpressionValue(channelSync, "serverBootstrap.bind(Ine\u2026, port)).sync().channel()");
            nettyServerHolder.channel = channelSync;
            Logger2.log("FileTransferNettyServer", "run: 启动成功");
            // The new phone learns the file port over the command link and connects to it.
            Message<Integer> announce = new Message<>("requestFileClientConnect");
            announce.params = java.util.Collections.singletonList(port);
            commandChannel.send(app.ui.factory.CompatUtils.messageToBytes(announce));
            Channel channel = (Channel) nettyServerHolder.channel;
            if (channel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("channel");
                throw null;
            }
            channel.closeFuture().sync();
            bossGroup.shutdownGracefully();
            workerGroup.shutdownGracefully();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log("FileTransferNettyServer", "run: netty server close " + e);
        } finally {
            bossGroup.shutdownGracefully();
            workerGroup.shutdownGracefully();
        }
        return unit;
    }
}
