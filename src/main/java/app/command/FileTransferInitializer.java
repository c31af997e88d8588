/*
 * Prepares the receiving end of a file-transfer connection. It stores the channel on the
 * NettyEndpoint and on the activity's TransferViewModel, then installs inbound handlers only. Each
 * frame's 4-byte length header is stripped, frames over 5,242,880 bytes are rejected, and the
 * payload reaches DispatchingChannelHandler as a byte array in mode 2.
 */
package app.command;

import androidx.lifecycle.ViewModelProvider;

import app.connection2.TransferViewModel;

import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.bytes.ByteArrayDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class FileTransferInitializer extends ChannelInitializer {
    public final NettyEndpoint owner;

    public FileTransferInitializer(NettyEndpoint owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void initChannel(Channel channel) {
        NioSocketChannel ch = (NioSocketChannel) channel;
        Intrinsics.checkNotNullParameter(ch, "ch");
        NettyEndpoint owner = this.owner;
        owner.getClass();
        owner.channel = ch;
        // ConnectSuccessFragment waits for this before it shows the transfer screen.
        new ViewModelProvider(DeviceConnectActivity.instance).get(TransferViewModel.class).fileChannel = ch;
        ch.pipeline()
                .addLast(new LengthFieldBasedFrameDecoder(5 * 1024 * 1024, 0, 4, 0, 4))
                .addLast(new ByteArrayDecoder())
                .addLast(new DispatchingChannelHandler(owner, 2));
    }
}
