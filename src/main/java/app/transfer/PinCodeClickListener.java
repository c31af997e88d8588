package app.transfer;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;
import app.connection2.TransferViewModel;
import app.databinding.FragmentPinCodeBinding;
import app.pin.PinCodeParser;
import app.session.TransferSession;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.PinCodeFragment;

import java.util.Locale;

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
                v3.h_2.e(fragment, "this$0");
                ((TransferViewModel) fragment.viewModelLazy.getValue()).reset();
                d1.a_2 binding = fragment.binding;
                v3.h_2.b(binding);
                ConstraintLayout root = ((FragmentPinCodeBinding) binding).rootView;
                v3.h_2.d(root, "mBinding!!.root");
                C3.f_2.k(root).n(2131296535, false);
                return;
            }
            default: {
                BaseFragment fragment = this.fragment;
                v3.h_2.e(fragment, "this$0");
                d1.a_2 binding = fragment.binding;
                v3.h_2.b(binding);
                String pin = ((FragmentPinCodeBinding) binding).pinInput.getText().toString();
                // Upper-casing follows the device's default locale, so the result can differ by
                // locale. In Turkish, for example, 'i' becomes a dotted capital I.
                Locale locale = Locale.getDefault();
                v3.h_2.d(locale, "getDefault()");
                String upperPin = pin.toUpperCase(locale);
                v3.h_2.d(upperPin, "toUpperCase(...)");
                // The parsed result goes into the static TransferSession.pinCode, replacing any
                // earlier value on every click.
                TransferSession.pinCode = PinCodeParser.parse(upperPin);
                return;
            }
        }
    }
}
