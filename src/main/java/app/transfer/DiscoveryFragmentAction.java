/*
 * Packs five no-argument actions for the discovery fragment into one Function0, picked by type.
 * They are two identical exit actions, a factory for the timeout message dialog, a navigation
 * action and a lookup of the activity-scoped TransferViewModel. The dialog factory passes type 0
 * or type 1 instances of this same class to the dialog as its exit callbacks, so those actions run
 * when the user leaves from the dialog. Each branch reads the fragment at invoke time, so its
 * result depends on the fragment's current view binding and view model.
 */
package app.transfer;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import androidx.navigation.Navigation;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.connection2.TransferViewModel;
import databinding.WifiFragmentBinding;
import app.ui.transfer.MessageDialog;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.DiscoveryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscoveryFragmentAction extends Lambda implements Function0 {
    public final DiscoveryFragment fragment;
    // Selects which action invoke() performs.
    public final int type;

    public DiscoveryFragmentAction(DiscoveryFragment discoveryfragment, int i) {
        super(0);
        this.type = i;
        this.fragment = discoveryfragment;
    }

    @Override
    public final Object invoke() {
        MessageDialog messageDialog;
        switch (this.type) {
            // Clears the transfer-ended flag before leaving, then navigates only if the binding
            // still exists; with a null binding the flag is still reset but no navigation happens.
            case 0:
                DiscoveryFragment discoveryfragment0 = this.fragment;
                discoveryfragment0.getViewModel().transferEndedFlow.setValue(Boolean.FALSE);
                WifiFragmentBinding wifiFragmentBinding0 = (WifiFragmentBinding) discoveryfragment0.mBinding;
                if (wifiFragmentBinding0 != null) {
                    ConstraintLayout constraintLayout0 = wifiFragmentBinding0.getRoot();
                    if (constraintLayout0 != null) {
                        Navigation.findNavController(constraintLayout0).navigate(2131296535);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Same steps as case 0; the two cases differ only in which role's dialog creates them.
            case 1:
                DiscoveryFragment discoveryfragment = this.fragment;
                discoveryfragment.getViewModel().transferEndedFlow.setValue(Boolean.FALSE);
                WifiFragmentBinding wifiFragmentBinding = (WifiFragmentBinding) discoveryfragment.mBinding;
                if (wifiFragmentBinding != null) {
                    ConstraintLayout constraintLayout = wifiFragmentBinding.getRoot();
                    if (constraintLayout != null) {
                        Navigation.findNavController(constraintLayout).navigate(2131296535);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 2:
                DiscoveryFragment discoveryfragment2 = this.fragment;
                // A deviceRole of 1 gets the shorter message and a float argument of 336; every
                // other role gets the longer message and 372.
                if (discoveryfragment2.getViewModel().deviceRole == 1) {
                    Context requireContext = discoveryfragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    messageDialog = new MessageDialog(requireContext, 336.0f, new DiscoveryFragmentAction(discoveryfragment2, 0));
                    messageDialog.setMessage("No response or your rejection will exit the device connection. Please click ‘Exit’ and try again.");
                } else {
                    Context requireContext2 = discoveryfragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    messageDialog = new MessageDialog(requireContext2, 372.0f, new DiscoveryFragmentAction(discoveryfragment2, 1));
                    messageDialog.setMessage("No response was received from the old device or the old device refused the connection request, please click ‘Exit’ and try again.");
                }
                // Returns the dialog itself rather than Unit, so this type also works as a value
                // producer for callers that keep the result.
                return messageDialog;
            case 3:
                // Unlike cases 0 and 1, a null binding here throws instead of skipping the
                // navigation.
                WifiFragmentBinding wifiFragmentBinding2 = (WifiFragmentBinding) this.fragment.mBinding;
                Intrinsics.checkNotNull(wifiFragmentBinding2);
                ConstraintLayout constraintLayout2 = wifiFragmentBinding2.getRoot();
                Navigation.findNavController(constraintLayout2).navigate(2131296434);
                return Unit.INSTANCE;
            default:
                DiscoveryFragment discoveryfragment3 = this.fragment;
                FragmentActivity activity = discoveryfragment3.requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(store, "store");
                Intrinsics.checkNotNullParameter(factory, "factory");
                ViewModelProvider viewModelProvider = new ViewModelProvider(store, factory, extras);
                // The key below joins the fixed default-key prefix with the class's qualified
                // name, the same key ViewModelProvider uses for an unkeyed lookup, so every caller
                // in the same activity receives the same TransferViewModel instance.
                KClass modelClass = Reflection.getOrCreateKotlinClass(TransferViewModel.class);
                String className = modelClass.getQualifiedName();
                if (className != null) {
                    return (TransferViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), TransferViewModel.class);
                }
                // Reached only when the class has no qualified name, which is the case for local
                // and anonymous classes.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
    }
}
