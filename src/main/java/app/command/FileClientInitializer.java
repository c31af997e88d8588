/*
 * Sets up a newly connected file-transfer channel on the owning NettyServerHolder and announces it
 * over the command channel. It records the channel and looks up the activity-scoped
 * TransferViewModel. It then sends a "FileClientConnectSuccess" message whose params are that
 * model's transferItemList, and only after that gives the file channel its outbound framing. The
 * file pipeline has encoders only, so this side writes framed byte arrays and decodes nothing it
 * receives.
 */
package app.command;

import server.NettyServerHolder;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.connection2.TransferViewModel;

import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldPrepender;
import io.netty.handler.codec.bytes.ByteArrayEncoder;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.contact.Logger2;

import app.ui.factory.CompatUtils;

public final class FileClientInitializer extends ChannelInitializer {
    public final NettyServerHolder owner;

    public FileClientInitializer(NettyServerHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void initChannel(Channel channel) {
        NioSocketChannel ch = (NioSocketChannel) channel;
        Intrinsics.checkNotNullParameter(ch, "ch");
        NettyServerHolder owner = this.owner;
        owner.getClass();
        Logger2.log("FileTransferNettyServer", "channelActive: 连接成功");
        owner.channel = ch;
        Message message = new Message<>("FileClientConnectSuccess");
        DeviceConnectActivity activity = DeviceConnectActivity.instance;
        Intrinsics.checkNotNull(activity);
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(TransferViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
        // params receives the view model's own list reference, not a copy.
        message.params = ((TransferViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), TransferViewModel.class)).transferItemList;
        // The notice goes over the command link, not over ch. A missing command link throws
        // NullPointerException at the next check, before ch gets any handlers.
        CommandLink commandLink = owner.viewModelLazy.getValue().getCommandChannel();
        Intrinsics.checkNotNull(commandLink);
        commandLink.send(CompatUtils.messageToBytes(message));
        // Outbound order runs from tail to head: ByteArrayEncoder wraps each byte array first,
        // then LengthFieldPrepender puts a 4-byte length in front.
        ch.pipeline()
                .addLast(new LengthFieldPrepender(4))
                .addLast(new ByteArrayEncoder());
    }
}
