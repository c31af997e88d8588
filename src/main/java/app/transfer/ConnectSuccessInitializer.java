package app.transfer;

import android.content.Context;

import app.connection2.TransferViewModel;
import app.lottie.Dispatcher;
import app.ui.transfer.ConnectSuccessDialog;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectSuccessFragment;

/**
 * Produces one of two values on invoke, chosen by kind. Kind 0 builds the success dialog. Any
 * other kind resolves the TransferViewModel from the activity.
 */
public final class ConnectSuccessInitializer extends v3.i implements u3.a_2 {
    public final int kind;
    public final ConnectSuccessFragment fragment;

    public ConnectSuccessInitializer(ConnectSuccessFragment connectSuccessFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = connectSuccessFragment;
    }

    @Override // u3.a_2
    public final Object invoke() {
        ConnectSuccessFragment connectSuccessFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // requireContext and requireActivity throw when the fragment is not attached, so
                // invoke must only run while it is attached.
                Context requireContext = connectSuccessFragment.requireContext();
                v3.h_2.d(requireContext, "requireContext()");
                return new ConnectSuccessDialog(requireContext, new Dispatcher(connectSuccessFragment, 19));
            default:
                b.k_2 requireActivity = connectSuccessFragment.requireActivity();
                v3.h_2.d(requireActivity, "requireActivity()");
                // Uses the activity's store, factory and extras rather than the fragment's, so the
                // model is looked up at activity scope.
                A.k0_2 provider = new A.k0_2(requireActivity.getViewModelStore(), requireActivity.getDefaultViewModelProviderFactory(), requireActivity.getDefaultViewModelCreationExtras());
                v3.d_2 modelClass = v3.m_2.a(TransferViewModel.class);
                String canonicalName = C3.f_2.m(modelClass);
                // Java gives local and anonymous classes a null canonical name, and no key can be
                // formed from that, so this throws.
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        }
    }
}
