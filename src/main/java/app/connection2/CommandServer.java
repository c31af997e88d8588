/*
 * Coroutine body that waits for a go-ahead and then runs a command listener. It places a fresh
 * latch on the view model, sets commandConnectedFlow to true and blocks until that latch is
 * counted down. If isCancelled is then true, it binds a Netty server on the given address and
 * command port and holds the calling thread until the server channel closes. Otherwise it only
 * logs.
 */
package app.connection2;

import app.command.CommandServerInitializer;
import config.ClientConfig;
import app.contact.Logger2;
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
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

/**
 * 命令服务监听
 */
public final class CommandServer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferViewModel viewModel;
    public final InetAddress address;

    public CommandServer(TransferViewModel viewModel, InetAddress address, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.address = address;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CommandServer(this.viewModel, this.address, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend has no suspension point, so the whole server runs on the caller's thread
        // before Unit is returned.
        CommandServer commandServer = (CommandServer) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        commandServer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        try {
            ResultKt.throwOnFailure(result);
            CountDownLatch countDownLatch = new CountDownLatch(1);
            TransferViewModel viewModel = this.viewModel;
            // The latch is stored before the flag is set, so it is already on the view model when
            // commandConnectedFlow reports true.
            viewModel.logLatch = countDownLatch;
            viewModel.commandConnectedFlow.setValue(Boolean.TRUE);
            // An interrupt here falls outside the inner try, so it is rethrown through
            // sneakyThrow.
            viewModel.logLatch.await();
            if (viewModel.isCancelled) {
                InetAddress inetAddress = this.address;
                ClientConfig clientConfig = new ClientConfig(inetAddress, 4);
                viewModel.commandSender = clientConfig;
                ConnectionHandler channelInitAction = new ConnectionHandler(viewModel, 2);
                NioEventLoopGroup workerGroup = (NioEventLoopGroup) clientConfig.workerGroup;
                NioEventLoopGroup bossGroup = (NioEventLoopGroup) clientConfig.bossGroup;
                try {
                    // The backlog option asks for a pending-connection queue of one. The child
                    // pipeline gets the config plus a ConnectionHandler built with 2.
                    AbstractBootstrap bootstrap = new ServerBootstrap().group(bossGroup, workerGroup).option(ChannelOption.SO_BACKLOG, 1).channel(NioServerSocketChannel.class).childHandler(new CommandServerInitializer(clientConfig, channelInitAction));
                    Intrinsics.checkNotNullExpressionValue(bootstrap, "fun run(onConnectSuccess\u2026cefully()\n        }\n    }");
                    Channel channelSync = bootstrap.bind(new InetSocketAddress(inetAddress, ClientConfig.commandPort())).sync().channel();
                    Intrinsics.checkNotNullExpressionValue(channelSync, "serverBootstrap.bind(Ine\u2026 55555)).sync().channel()");
                    clientConfig.channel = channelSync;
                    Logger2.log("CommandServer", "run: 启动成功 " + inetAddress + " 55555");
                    Channel channel = (Channel) clientConfig.channel;
                    if (channel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("channel");
                        throw null;
                    }
                    // Blocks until the server channel closes. The finally block then shuts both
                    // groups down on every path, including a failed bind.
                    channel.closeFuture().sync();
                    bossGroup.shutdownGracefully();
                    workerGroup.shutdownGracefully();
                } catch (Exception e) {
                    // Bind and close failures are logged rather than thrown, so the coroutine
                    // still completes with Unit.
                    e.printStackTrace();
                    Logger2.log("CommandServer", "run: netty command server close " + e);
                } finally {
                    bossGroup.shutdownGracefully();
                    workerGroup.shutdownGracefully();
                }
            } else {
                Logger2.log(viewModel.tag, "not send device ,do nothing");
            }
            return unit;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** 不声明受检异常而原样抛出 */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked or not, leave invokeSuspend without a
        // throws clause.
        throw (T) thrown;
    }
}
