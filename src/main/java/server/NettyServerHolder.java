package server;

import androidx.lifecycle.ViewModelProvider;

import app.connection2.TransferViewModel;

import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

import io.netty.channel.Channel;
import io.netty.channel.nio.NioEventLoopGroup;

import java.net.InetAddress;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The sender's file server (FileTransferNettyServer): its event loop groups, the bound channel
 * (then the accepted file channel) and the activity-scoped view model.
 */
public final class NettyServerHolder {
    public final InetAddress address;
    public final int port;
    public final NioEventLoopGroup bossGroup = new NioEventLoopGroup();
    public final NioEventLoopGroup workerGroup = new NioEventLoopGroup();
    public Channel channel;
    public final Lazy<TransferViewModel> viewModelLazy = LazyKt.lazy(() ->
            new ViewModelProvider(DeviceConnectActivity.instance).get(TransferViewModel.class));

    public NettyServerHolder(InetAddress address, int port) {
        this.address = address;
        this.port = port;
    }
}
