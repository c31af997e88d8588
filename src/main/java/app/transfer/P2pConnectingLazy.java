package app.transfer;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.connection2.TransferViewModel;
import app.databinding.FragmentP2pConnectingBinding;
import app.ui.transfer.MessageDialog;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.fragment_p2p_connecting;

/**
 * Supplier for the connecting fragment, chosen by kind. Kinds 0, 1 and 2 are the callbacks given
 * to the dialogs built in kind 3. Kind 3 builds the dialog for the current connect type and role.
 * Any other kind resolves the activity-scoped TransferViewModel.
 */
public final class P2pConnectingLazy extends v3.i implements u3.a_2 {
    public final int kind;
    public final fragment_p2p_connecting fragment;

    public P2pConnectingLazy(fragment_p2p_connecting connectingFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = connectingFragment;
    }

    @Override // u3.a_2
    public final Object invoke() {
        fragment_p2p_connecting connectingFragment = this.fragment;
        switch (this.kind) {
            case 0:
                G3.j loadingStateFlow = connectingFragment.getViewModel().loadingStateFlow;
                Boolean bool = Boolean.FALSE;
                loadingStateFlow.getClass();
                // The loading flag is reset to false before anything else. Kinds 0, 1 and 2 do the
                // same thing and differ only in which dialog holds them.
                loadingStateFlow.b(null, bool);
                FragmentP2pConnectingBinding binding = (FragmentP2pConnectingBinding) connectingFragment.mBinding;
                // A missing binding or root is tolerated here, unlike on the other paths. The flag
                // is still reset, but the navigation call is skipped.
                if (binding != null) {
                    ConstraintLayout constraintLayout = binding.rootView;
                    if (constraintLayout != null) {
                        C3.f_2.k(constraintLayout).k(2131296535);
                    }
                }
                return j3.s_2.a;
            case 1:
                G3.j loadingStateFlow2 = connectingFragment.getViewModel().loadingStateFlow;
                Boolean bool2 = Boolean.FALSE;
                loadingStateFlow2.getClass();
                loadingStateFlow2.b(null, bool2);
                FragmentP2pConnectingBinding binding2 = (FragmentP2pConnectingBinding) connectingFragment.mBinding;
                if (binding2 != null) {
                    ConstraintLayout constraintLayout2 = binding2.rootView;
                    if (constraintLayout2 != null) {
                        C3.f_2.k(constraintLayout2).k(2131296535);
                    }
                }
                return j3.s_2.a;
            case 2:
                G3.j loadingStateFlow3 = connectingFragment.getViewModel().loadingStateFlow;
                Boolean bool3 = Boolean.FALSE;
                loadingStateFlow3.getClass();
                loadingStateFlow3.b(null, bool3);
                FragmentP2pConnectingBinding binding3 = (FragmentP2pConnectingBinding) connectingFragment.mBinding;
                if (binding3 != null) {
                    ConstraintLayout constraintLayout3 = binding3.rootView;
                    if (constraintLayout3 != null) {
                        C3.f_2.k(constraintLayout3).k(2131296535);
                    }
                }
                return j3.s_2.a;
            case 3:
                // Dialog choice: connectType 2 with deviceRole 1 uses content1 with 336.
                // connectType 2 with any other role uses content2 with 372. Any other connectType
                // uses content3 with 372.
                if (connectingFragment.getViewModel().connectType == 2) {
                    if (connectingFragment.getViewModel().deviceRole == 1) {
                        Context requireContext = connectingFragment.requireContext();
                        v3.h_2.d(requireContext, "requireContext()");
                        // The nested kind pairs each dialog with callback 0, 1 or 2.
                        MessageDialog messageDialog = new MessageDialog(requireContext, 336.0f, new P2pConnectingLazy(connectingFragment, 0));
                        String string = connectingFragment.getString(2131952019);
                        v3.h_2.d(string, "getString(R.string.p2p_connect_content1)");
                        messageDialog.setMessage(string);
                        return messageDialog;
                    }
                    Context requireContext2 = connectingFragment.requireContext();
                    v3.h_2.d(requireContext2, "requireContext()");
                    MessageDialog messageDialog2 = new MessageDialog(requireContext2, 372.0f, new P2pConnectingLazy(connectingFragment, 1));
                    String string2 = connectingFragment.getString(2131952020);
                    v3.h_2.d(string2, "getString(R.string.p2p_connect_content2)");
                    messageDialog2.setMessage(string2);
                    return messageDialog2;
                }
                Context requireContext3 = connectingFragment.requireContext();
                v3.h_2.d(requireContext3, "requireContext()");
                MessageDialog messageDialog3 = new MessageDialog(requireContext3, 372.0f, new P2pConnectingLazy(connectingFragment, 2));
                String string3 = connectingFragment.getString(2131952021);
                v3.h_2.d(string3, "getString(R.string.p2p_connect_content3)");
                messageDialog3.setMessage(string3);
                return messageDialog3;
            default:
                // requireActivity throws when the fragment is detached.
                b.k_2 requireActivity = connectingFragment.requireActivity();
                v3.h_2.d(requireActivity, "requireActivity()");
                A.k0_2 provider = new A.k0_2(requireActivity.getViewModelStore(), requireActivity.getDefaultViewModelProviderFactory(), requireActivity.getDefaultViewModelCreationExtras());
                v3.d_2 modelClass = v3.m_2.a(TransferViewModel.class);
                String canonicalName = C3.f_2.m(modelClass);
                // A null canonical name, as Java gives local and anonymous classes, cannot form
                // the key.
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        }
    }
}
