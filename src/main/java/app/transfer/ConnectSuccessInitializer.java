/*
 * Supplies, on demand, one of two objects tied to a ConnectSuccessFragment, chosen by an integer
 * kind fixed at construction: kind 0 builds a ConnectSuccessDialog on the fragment's context, and
 * any other kind fetches the activity-scoped TransferViewModel. As a Kotlin Function0 lambda it
 * can back a lazy value, so the work runs when invoke is called, not at construction.
 * requireContext and requireActivity throw if the fragment is not attached at that moment.
 */
package app.transfer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;


import app.connection2.TransferViewModel;
import app.lottie.Dispatcher;
import app.ui.transfer.ConnectSuccessDialog;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ConnectSuccessFragment;

public final class ConnectSuccessInitializer extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the dialog, every other value for the view model.
     */
    public final int kind;
    public final ConnectSuccessFragment fragment;

    public ConnectSuccessInitializer(ConnectSuccessFragment connectSuccessFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = connectSuccessFragment;
    }

    @Override // Function0
    public final Object invoke() {
        ConnectSuccessFragment connectSuccessFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Context requireContext = connectSuccessFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                return new ConnectSuccessDialog(requireContext, new Dispatcher(connectSuccessFragment, 19));
            default:
                FragmentActivity requireActivity = connectSuccessFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Uses the host activity's store, factory and creation extras, so every fragment
                // of that activity asking with the same key gets one shared TransferViewModel
                // rather than a per-fragment copy.
                ViewModelProvider provider = new ViewModelProvider(requireActivity.getViewModelStore(), requireActivity.getDefaultViewModelProviderFactory(), requireActivity.getDefaultViewModelCreationExtras());
                KClass modelClass = Reflection.getOrCreateKotlinClass(TransferViewModel.class);
                String canonicalName = modelClass.getQualifiedName();
                // A class with no qualified name cannot form the key below, so it is rejected
                // before the lookup.
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is ViewModelProvider's default-key prefix plus the qualified class name,
                // the same form its class-only get uses.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), TransferViewModel.class);
        }
    }
}
