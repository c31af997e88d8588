/*
 * Click handler for the transfer-data screen, where the action code given at construction picks
 * the behaviour. Action 0 opens a QR code dialog and stores it on the fragment. Action 1 forwards
 * the click to the primary or secondary button, depending on whether the progress adapter has
 * finished. Action 3 and all the rest pop the back stack to a destination chosen by phone brand or
 * device role, then send the peer a BackToSendPage message over the command channel. Every branch
 * that reads the binding or adapter only works while the fragment's view and adapter exist.
 */
package app.transfer;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.FragmentTransferDataBinding;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.TransferDataFragment;

import java.util.Locale;

import app.command.CommandLink;
import app.contact.DeviceTypeUtil;
import app.contact.Logger2;
import app.transfer.album.TransferProgressAdapter;
import app.ui.factory.CompatUtils;
import androidx.navigation.Navigation;
import kotlin.jvm.internal.Intrinsics;
import ui.dialog.QrCodeDialog;

public final class TransferDataClickListener implements View.OnClickListener {
    public final int action;
    public final TransferDataFragment fragment;

    public TransferDataClickListener(TransferDataFragment transferdatafragment, int i) {
        this.action = i;
        this.fragment = transferdatafragment;
    }

    @Override
    public final void onClick(View view) {
        TransferDataFragment fragment = this.fragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                (fragment.dialog = new QrCodeDialog(requireContext, new ConnectionLostHandler(fragment))).show();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TransferProgressAdapter adapter = fragment.mAdapter;
                // mAdapter is assigned after construction; clicking before it is set throws an
                // uninitialised-property error naming it.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // This branch runs another button's own click handler: the primary button once the
                // adapter reports finished, the secondary one while the transfer is still running.
                if (adapter.finished) {
                    FragmentTransferDataBinding bindingHolder = fragment.mBinding;
                    Intrinsics.checkNotNull(bindingHolder);
                    ((FragmentTransferDataBinding) bindingHolder).primaryButton.callOnClick();
                    return;
                }
                FragmentTransferDataBinding bindingHolder2 = fragment.mBinding;
                Intrinsics.checkNotNull(bindingHolder2);
                ((FragmentTransferDataBinding) bindingHolder2).secondaryButton.callOnClick();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Device role 2 pops back to one destination and any other role to a different
                // one. Passing false keeps the target itself on the stack, so it becomes the
                // visible screen.
                if (fragment.getTransferModel().deviceRole == 2) {
                    FragmentTransferDataBinding bindingHolder3 = fragment.mBinding;
                    Intrinsics.checkNotNull(bindingHolder3);
                    ConstraintLayout constraintLayout = ((FragmentTransferDataBinding) bindingHolder3).root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "mBinding!!.root");
                    Navigation.findNavController(constraintLayout).popBackStack(2131296432, false);
                } else {
                    FragmentTransferDataBinding bindingHolder4 = fragment.mBinding;
                    Intrinsics.checkNotNull(bindingHolder4);
                    ConstraintLayout constraintLayout2 = ((FragmentTransferDataBinding) bindingHolder4).root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mBinding!!.root");
                    Navigation.findNavController(constraintLayout2).popBackStack(2131296780, false);
                }
                // The peer is notified only after navigating. With no command channel the message
                // is skipped, and only the local screen moves back.
                Message message = new Message<>("BackToSendPage");
                CommandLink commandLink = fragment.getTransferModel().getCommandChannel();
                if (commandLink == null) {
                    return;
                }
                commandLink.send(CompatUtils.messageToBytes(message));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int deviceType = DeviceTypeUtil.defaultValue;
                String phoneBrand = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(phoneBrand, "getPhoneBrand()");
                // Upper-casing with Locale.ROOT makes the comparison independent of the device
                // language, so a brand reported in lower case still matches its upper-case entry.
                String upperCase = phoneBrand.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // Phones of the three listed brands pop back to one destination. Every other brand
                // pops to another and logs what popBackStack returned, which is false when that
                // destination is not on the stack.
                if (!upperCase.equals("ACME") && !upperCase.equals("GLOBEX") && !upperCase.equals("INITECH")) {
                    FragmentTransferDataBinding bindingHolder5 = fragment.mBinding;
                    Intrinsics.checkNotNull(bindingHolder5);
                    ConstraintLayout constraintLayout3 = ((FragmentTransferDataBinding) bindingHolder5).root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout3, "mBinding!!.root");
                    String message4 = "pop back " + Navigation.findNavController(constraintLayout3).popBackStack(2131296433, false);
                    Logger2.logTagged(fragment.tag, message4);
                } else {
                    FragmentTransferDataBinding bindingHolder6 = fragment.mBinding;
                    Intrinsics.checkNotNull(bindingHolder6);
                    ConstraintLayout constraintLayout4 = ((FragmentTransferDataBinding) bindingHolder6).root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout4, "mBinding!!.root");
                    Navigation.findNavController(constraintLayout4).popBackStack(2131296535, false);
                }
                // The same BackToSendPage notice as in action 2 follows, and it is skipped in the
                // same way when there is no channel.
                Message message5 = new Message<>("BackToSendPage");
                CommandLink commandLink2 = fragment.getTransferModel().getCommandChannel();
                if (commandLink2 == null) {
                    return;
                }
                commandLink2.send(CompatUtils.messageToBytes(message5));
                return;
            // Every action code other than 0, 1 and 3 behaves exactly like action 2: the device
            // role picks the back-stack target, then the peer is notified.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.getTransferModel().deviceRole == 2) {
                    FragmentTransferDataBinding bindingHolder8 = fragment.mBinding;
                    Intrinsics.checkNotNull(bindingHolder8);
                    ConstraintLayout constraintLayout6 = ((FragmentTransferDataBinding) bindingHolder8).root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout6, "mBinding!!.root");
                    Navigation.findNavController(constraintLayout6).popBackStack(2131296432, false);
                } else {
                    FragmentTransferDataBinding bindingHolder9 = fragment.mBinding;
                    Intrinsics.checkNotNull(bindingHolder9);
                    ConstraintLayout constraintLayout7 = ((FragmentTransferDataBinding) bindingHolder9).root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout7, "mBinding!!.root");
                    Navigation.findNavController(constraintLayout7).popBackStack(2131296780, false);
                }
                Message message6 = new Message<>("BackToSendPage");
                CommandLink commandLink3 = fragment.getTransferModel().getCommandChannel();
                if (commandLink3 == null) {
                    return;
                }
                commandLink3.send(CompatUtils.messageToBytes(message6));
                return;
        }
    }
}
