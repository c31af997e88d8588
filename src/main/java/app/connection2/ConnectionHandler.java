/*
 * Handles a newly connected link for the transfer view model, with the handling chosen by kind.
 * For kind 0 it takes a CommandLink and checks that the connect activity is on the old-phone PIN,
 * PIN or cable-connect screen. If not, it closes the link; otherwise it stores the link as the
 * view model's command channel and raises the wireless or cable connected flag. A role 1 device
 * then also starts a background coroutine carrying a p2pPing message. Every other kind wraps a
 * NioSocketChannel in a NettyCommandLink and hands it to the view model's USB host callback.
 */
package app.connection2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Arrays;

import android.os.Build;

import androidx.lifecycle.ViewModelKt;

import app.command.CommandLink;
import app.command.NettyCommandLink;
import app.contact.Logger2;
import app.wifi.p2p.WifiP2pDiscoveryManager;
import app.util.CommonUtils;

import com.motorola.lmsaappclient.R;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * A one-argument Kotlin function object. invoke casts its argument according to kind, so callers
 * must pass a CommandLink for kind 0 and a NioSocketChannel for any other kind, or the cast throws
 * ClassCastException.
 */
public final class ConnectionHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    // 0: command link connected, otherwise a client channel connected
    public final int kind;
    /**
     * View model whose connection type, role, permission flags, flows and callbacks invoke reads
     * and updates.
     */
    public final TransferViewModel owner;

    public ConnectionHandler(TransferViewModel transferViewModel, int i) {
        // The argument 1 records an arity of one parameter for the Kotlin Lambda base class.
        super(1);
        this.kind = i;
        this.owner = transferViewModel;
    }

    @Override
    public final Unit invoke(Object obj) {
        TransferViewModel transferViewModel = this.owner;
        switch (this.kind) {
            case 0:
                CommandLink commandLink = (CommandLink) obj;
                DeviceConnectActivity deviceConnectActivity = DeviceConnectActivity.instance;
                // A null destination id makes every part of the check below true, so the link is
                // closed when no screen is current.
                Integer currentDestinationId = deviceConnectActivity.getCurrentDestinationId();
                // A link that arrives while neither oldPhonePinCodeFragment nor pinCodeFragment is
                // showing is closed and not kept (over the cable the link comes on the cable screen).
                if ((currentDestinationId == null || currentDestinationId.intValue() != R.id.oldPhonePinCodeFragment) && (currentDestinationId == null || currentDestinationId.intValue() != R.id.pinCodeFragment) && (currentDestinationId == null || currentDestinationId.intValue() != R.id.cableConnectFragment)) {
                    commandLink.close();
                    break;
                } else {
                    // connectType 2 is the path logged as WIRELESS; every other value takes the
                    // cable path below.
                    if (transferViewModel.connectType == 2) {
                        Logger2.log(transferViewModel.tag, "onConnectSuccess WIRELESS");
                        // The Receive role's key comes from the code typed on its PIN screen,
                        // which resets it when it opens (the link may come up after the typing).
                        WifiP2pDiscoveryManager.objectPool.getInstance().setConnectStatus(4);
                        // The link is stored before the connected flag is set, so anything
                        // reacting to the flag finds the channel already in place.
                        transferViewModel.setCommandChannel(commandLink);
                        transferViewModel.wifiConnectedFlow.setValue(Boolean.TRUE);
                        // Only role 1, which the cable log labels Send, starts the ping. The array
                        // holds the SDK level and three permission flags as strings, for example
                        // ["34", "true", "false", "true"].
                        if (transferViewModel.deviceRole == 1) {
                            Message message = new Message("p2pPing");
                            String[] strArr = new String[4];
                            strArr[0] = String.valueOf(Build.VERSION.SDK_INT);
                            strArr[1] = String.valueOf(transferViewModel.hasLogPermission);
                            strArr[2] = String.valueOf(transferViewModel.hasStoragePermission);
                            strArr[3] = String.valueOf(transferViewModel.hasNotificationPermission);
                            message.params = Arrays.asList(strArr);
                            // Launched in the view model scope on the IO dispatcher, so the loop
                            // is cancelled together with the view model and does not block the
                            // calling thread.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(transferViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new P2pPingLoop(transferViewModel, message));
                        }
                        break;
                    } else {
                        // Role label for the log: 1 gives Send, 2 gives Receive, 3 gives None, and
                        // any other value gives the text null.
                        Logger2.log(transferViewModel.tag, "onConnectSuccess cable ".concat(transferViewModel.deviceRole != 1 ? transferViewModel.deviceRole != 2 ? transferViewModel.deviceRole != 3 ? "null" : "None" : "Receive" : "Send"));
                        if (transferViewModel.deviceRole == 2) {
                            // For role 2 the shared alternate key is cleared on each cable
                            // connection, before the channel is stored.
                            CommonUtils.alternateKey = "";
                        }
                        transferViewModel.setCommandChannel(commandLink);
                        transferViewModel.usbConnectedFlow.setValue(Boolean.TRUE);
                        if (transferViewModel.deviceRole == 1) {
                            Message message2 = new Message("p2pPing");
                            String[] strArr2 = new String[4];
                            strArr2[0] = String.valueOf(Build.VERSION.SDK_INT);
                            strArr2[1] = String.valueOf(transferViewModel.hasLogPermission);
                            strArr2[2] = String.valueOf(transferViewModel.hasStoragePermission);
                            strArr2[3] = String.valueOf(transferViewModel.hasNotificationPermission);
                            message2.params = Arrays.asList(strArr2);
                            // Carries the same message contents as the wireless path, but is
                            // launched with P2pSendLoop instead of P2pPingLoop.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(transferViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new P2pSendLoop(transferViewModel, message2));
                        }
                        break;
                    }
                }
            case 1:
                // Kind 1 and the default branch behave identically, and neither has the screen
                // check of kind 0: the raw socket channel is wrapped as a command link and passed
                // straight to the USB host callback.
                transferViewModel.usbHostCallback.invoke(new NettyCommandLink((NioSocketChannel) obj));
                break;
            default:
                transferViewModel.usbHostCallback.invoke(new NettyCommandLink((NioSocketChannel) obj));
                break;
        }
        // Always returns Unit; every outcome is reported only through the view model's state or by
        // closing the link.
        return Unit.INSTANCE;
    }
}
