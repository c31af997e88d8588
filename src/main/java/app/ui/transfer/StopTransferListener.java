/*
 * Handles two buttons of a QrCodeDialog whose label holds a ConnectionLostHandler. Kind 0 closes
 * the dialog, sends a stop message over the fragment's command link and posts a matching local
 * event. Any other kind only closes the dialog and null-checks the handler.
 */
package app.ui.transfer;

import app.transfer.ConnectionLostHandler;

import android.view.View;

import app.command.CommandLink;

import com.motorola.lmsaappclient.bean.EventBean;
import com.motorola.lmsaappclient.messages.Message;

import app.ui.factory.CompatUtils;

import ui.dialog.QrCodeDialog;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class StopTransferListener implements View.OnClickListener {
    public final QrCodeDialog dialog;

    public final int kind;

    public StopTransferListener(QrCodeDialog qrCodeDialog, int kind) {
        this.kind = kind;
        this.dialog = qrCodeDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QrCodeDialog qrCodeDialog = this.dialog;
                Intrinsics.checkNotNullParameter(qrCodeDialog, "this$0");
                qrCodeDialog.cancel();
                // label must hold a ConnectionLostHandler; any other type throws
                // ClassCastException after the dialog has closed.
                ConnectionLostHandler connectionLostHandler = (ConnectionLostHandler) qrCodeDialog.label;
                Objects.requireNonNull(connectionLostHandler);
                // The same "TransferFileStop" name is both sent encoded over the command link and
                // posted locally as an EventBean (which ends the link, so it goes second).
                Message message = new Message<>("TransferFileStop");
                CommandLink commandLink = connectionLostHandler.fragment.getTransferModel().getCommandChannel();
                // If the transfer model has no command channel, checkNotNull throws
                // NullPointerException, so neither the message nor the event goes out.
                Intrinsics.checkNotNull(commandLink);
                commandLink.send(CompatUtils.messageToBytes(message));
                // EventBus.getDefault is the process-wide default bus, so every subscriber
                // registered on it for EventBean receives this, with null as its second argument.
                EventBus.getDefault().post(new EventBean("TransferFileStop", null));
                return;
            default:
                QrCodeDialog qrCodeDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(qrCodeDialog2, "this$0");
                qrCodeDialog2.cancel();
                ConnectionLostHandler connectionLostHandler2 = (ConnectionLostHandler) qrCodeDialog2.label;
                Objects.requireNonNull(connectionLostHandler2);
                return;
        }
    }
}
