package config;

import androidx.lifecycle.ViewModelProvider;

import app.connection2.TransferViewModel;

import com.motorola.lmsaappclient.messages.MessageWorker;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetAddress;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * State of one end of the phone-to-phone command connection (netty). Kind 3 is the client
 * (CommandClient connects to bindAddress:55555), kind 4 the server (CommandServer binds there).
 * Some slots hold different things per kind, as the pipeline handlers read them:
 * <ul>
 *   <li>{@link #workerGroupOrChannel}: client = the connected socket channel, server = the worker group;</li>
 *   <li>{@link #viewModelOrChannel}: client = the lazy TransferViewModel, server = the accepted socket channel;</li>
 *   <li>{@link #channelFuture}: client = the connect future.</li>
 * </ul>
 */
public final class ClientConfig {
    public static final int KIND_SERVER = 4;

    /** The command link's TCP port: the setting lmsa.p2p.commandPort, by default the code's 55555. */
    public static int commandPort() {
        return Integer.getInteger("lmsa.p2p.commandPort", 55555);
    }

    public final InetAddress bindAddress;
    public final int kind;

    /** client event loop */
    public final NioEventLoopGroup eventLoopGroup;
    /** server groups */
    public final NioEventLoopGroup bossGroup;
    public final NioEventLoopGroup workerGroup;
    /** bound server channel */
    public Channel channel;

    public Object workerGroupOrChannel;
    public Object viewModelOrChannel;
    public Object channelFuture;
    public final Lazy<TransferViewModel> serverViewModel;

    public final MessageWorker clientWorker;
    public final MessageWorker serverWorker;

    public ClientConfig(InetAddress bindAddress, int kind) {
        this.bindAddress = bindAddress;
        this.kind = kind;
        // The activity-scoped view model, looked up when first needed.
        Lazy<TransferViewModel> viewModel = LazyKt.lazy(() ->
                new ViewModelProvider(DeviceConnectActivity.instance).get(TransferViewModel.class));
        if (kind == KIND_SERVER) {
            this.eventLoopGroup = null;
            this.bossGroup = new NioEventLoopGroup();
            this.workerGroup = new NioEventLoopGroup();
            this.workerGroupOrChannel = this.workerGroup;
            this.serverViewModel = viewModel;
            this.clientWorker = null;
            this.serverWorker = new MessageWorker();
        } else {
            this.eventLoopGroup = new NioEventLoopGroup();
            this.bossGroup = null;
            this.workerGroup = null;
            this.viewModelOrChannel = viewModel;
            this.serverViewModel = null;
            this.clientWorker = new MessageWorker();
            this.serverWorker = null;
        }
    }

    /** client: the connected socket channel */
    public NioSocketChannel getNioSocketChannel() {
        return (NioSocketChannel) workerGroupOrChannel;
    }

    /** client: the connect future */
    public ChannelFuture getMChannelFuture() {
        return (ChannelFuture) channelFuture;
    }

    public void setMChannelFuture(ChannelFuture future) {
        this.channelFuture = future;
    }
}
