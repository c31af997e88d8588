/*
 * Handles two buttons on PinCodeFragment, chosen by the integer given at construction. Case 0
 * stops the connection on the TransferViewModel and pops the back stack to a fixed destination,
 * which stays on the stack. Any other value reads the entered PIN, upper-cases it and stores its
 * hash in CommonUtils.alternateKey.
 */
package app.transfer;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import base.BaseFragment;
import app.connection2.TransferViewModel;
import app.ui2.PinDialog;
import app.util.CommonUtils;
import databinding.PinCodeBinding;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.PinCodeFragment;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PinCodeClickListener implements View.OnClickListener {
    public final int classId;
    public final PinCodeFragment fragment;

    public PinCodeClickListener(PinCodeFragment pinCodeFragment, int i) {
        this.classId = i;
        this.fragment = pinCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                PinCodeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((TransferViewModel) fragment.viewModelLazy.getValue()).stopConnect();
                ViewBinding binding = fragment.mBinding;
                Intrinsics.checkNotNull(binding);
                ConstraintLayout root = ((PinCodeBinding) binding).getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "mBinding!!.root");
                // With inclusive set to false, everything above that destination is popped and the
                // destination itself remains.
                Navigation.findNavController(root).popBackStack(2131296535, false);
                return;
            }
            default: {
                BaseFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ViewBinding binding = fragment.mBinding;
                Intrinsics.checkNotNull(binding);
                String pin = ((PinCodeBinding) binding).pinInput.getText().toString();
                // Upper-casing with the default locale makes either case give the same hash; for
                // example, "ab12" and "AB12" both become "AB12".
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String upperPin = pin.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperPin, "toUpperCase(...)");
                // The hash of the code becomes the transport key (as the old phone's pairing code
                // did), replacing any earlier value on every click.
                CommonUtils.alternateKey = PinDialog.hashPin(upperPin);
                return;
            }
        }
    }
}
