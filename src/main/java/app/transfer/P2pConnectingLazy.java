/*
 * Supplies lazily built objects and dialog callbacks for the P2P connecting fragment, one class
 * switching on a kind code fixed at construction. Kind 3 builds a MessageDialog whose float
 * argument (336 or 372) and message depend on the view model's connectType and deviceRole, and
 * passes it a new instance of this class with kind 0, 1 or 2 as its callback. Kinds 0 to 2, when
 * invoked, reset transferEndedFlow to false and navigate to the same destination if the view
 * binding still exists. Any other kind fetches the activity-scoped TransferViewModel. Kind 3 reads
 * getViewModel(), so the view model must be obtainable when it runs.
 */
package app.transfer;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.connection2.TransferViewModel;
import app.databinding.FragmentP2pConnectingBinding;
import app.ui.transfer.MessageDialog;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.fragment_p2p_connecting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class P2pConnectingLazy extends Lambda implements Function0 {
    /**
     * 0, 1 and 2 are dialog callbacks, 3 builds the dialog, and any other value fetches the view
     * model.
     */
    public final int kind;
    public final fragment_p2p_connecting fragment;

    public P2pConnectingLazy(fragment_p2p_connecting connectingFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = connectingFragment;
    }

    @Override
    public final Object invoke() {
        fragment_p2p_connecting connectingFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Writing false to this MutableStateFlow notifies its collectors unless the value
                // is already false, since a StateFlow skips equal values.
                MutableStateFlow loadingStateFlow = connectingFragment.getViewModel().transferEndedFlow;
                Boolean bool = Boolean.FALSE;
                // getClass() forces a NullPointerException if the flow field is null.
                loadingStateFlow.getClass();
                loadingStateFlow.setValue(bool);
                FragmentP2pConnectingBinding binding = (FragmentP2pConnectingBinding) connectingFragment.mBinding;
                // Both binding and root are null-checked, so a callback fired after the fragment's
                // view is gone only resets the flow and returns without navigating.
                if (binding != null) {
                    ConstraintLayout constraintLayout = binding.rootView;
                    if (constraintLayout != null) {
                        Navigation.findNavController(constraintLayout).navigate(2131296535);
                    }
                }
                // Function0 must return an object; Unit marks that there is no result.
                return Unit.INSTANCE;
            // Kinds 1 and 2 run exactly the same steps as kind 0; the kind only differs by which
            // dialog created the callback.
            case 1:
                MutableStateFlow loadingStateFlow2 = connectingFragment.getViewModel().transferEndedFlow;
                Boolean bool2 = Boolean.FALSE;
                loadingStateFlow2.getClass();
                loadingStateFlow2.setValue(bool2);
                FragmentP2pConnectingBinding binding2 = (FragmentP2pConnectingBinding) connectingFragment.mBinding;
                if (binding2 != null) {
                    ConstraintLayout constraintLayout2 = binding2.rootView;
                    if (constraintLayout2 != null) {
                        Navigation.findNavController(constraintLayout2).navigate(2131296535);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                MutableStateFlow loadingStateFlow3 = connectingFragment.getViewModel().transferEndedFlow;
                Boolean bool3 = Boolean.FALSE;
                loadingStateFlow3.getClass();
                loadingStateFlow3.setValue(bool3);
                FragmentP2pConnectingBinding binding3 = (FragmentP2pConnectingBinding) connectingFragment.mBinding;
                if (binding3 != null) {
                    ConstraintLayout constraintLayout3 = binding3.rootView;
                    if (constraintLayout3 != null) {
                        Navigation.findNavController(constraintLayout3).navigate(2131296535);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Worked cases: connectType 2 with deviceRole 1 gives the first message, 336 and
                // callback kind 0; connectType 2 with any other role gives the second message, 372
                // and kind 1; any connectType other than 2 gives the third message, 372 and kind
                // 2, whatever the role.
                if (connectingFragment.getViewModel().connectType == 2) {
                    if (connectingFragment.getViewModel().deviceRole == 1) {
                        Context requireContext = connectingFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // The callback shares this fragment, so its later invoke acts on the same
                        // view model and binding.
                        MessageDialog messageDialog = new MessageDialog(requireContext, 336.0f, new P2pConnectingLazy(connectingFragment, 0));
                        String string = connectingFragment.getString(2131952019);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.p2p_connect_content1)");
                        messageDialog.setMessage(string);
                        return messageDialog;
                    }
                    Context requireContext2 = connectingFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    MessageDialog messageDialog2 = new MessageDialog(requireContext2, 372.0f, new P2pConnectingLazy(connectingFragment, 1));
                    String string2 = connectingFragment.getString(2131952020);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.p2p_connect_content2)");
                    messageDialog2.setMessage(string2);
                    return messageDialog2;
                }
                Context requireContext3 = connectingFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                MessageDialog messageDialog3 = new MessageDialog(requireContext3, 372.0f, new P2pConnectingLazy(connectingFragment, 2));
                String string3 = connectingFragment.getString(2131952021);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.p2p_connect_content3)");
                messageDialog3.setMessage(string3);
                return messageDialog3;
            // Same activity-scoped lookup as ConnectSuccessInitializer: the host activity's store,
            // factory and extras, keyed by the default-key prefix plus the qualified class name,
            // so both fragments get one shared TransferViewModel.
            default:
                FragmentActivity requireActivity = connectingFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ViewModelProvider provider = new ViewModelProvider(requireActivity.getViewModelStore(), requireActivity.getDefaultViewModelProviderFactory(), requireActivity.getDefaultViewModelCreationExtras());
                KClass modelClass = Reflection.getOrCreateKotlinClass(TransferViewModel.class);
                String canonicalName = modelClass.getQualifiedName();
                // A class without a qualified name cannot be keyed, so it is rejected before the
                // lookup.
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), TransferViewModel.class);
        }
    }
}
