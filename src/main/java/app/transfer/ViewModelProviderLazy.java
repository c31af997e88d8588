/*
 * Supplies a view model for the transfer-data fragment, with the scope code set at construction
 * choosing its owner. Code 0 asks the hosting activity's store for a TransferViewModel, so every
 * fragment of that activity that uses this code gets the same instance. Any other code asks the
 * fragment's own store for a TransferDataFragmentVM. Both build a ViewModelProvider from the
 * owner's default factory and creation extras, then fetch the model under the default key.
 */
package app.transfer;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.connection2.TransferDataFragmentVM;
import app.connection2.TransferViewModel;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.TransferDataFragment;

public final class ViewModelProviderLazy extends Lambda implements Function0 {
    public final int scope;
    public final TransferDataFragment fragment;

    public ViewModelProviderLazy(TransferDataFragment transferdatafragment, int i) {
        super(0);
        this.scope = i;
        this.fragment = transferdatafragment;
    }

    @Override
    public final Object invoke() {
        switch (scope) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoking this before attachment or after detachment fails.
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
                CreationExtras defaultViewModelCreationExtras = requireActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(viewModelStore, "store");
                Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
                ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                // The key is built from the Kotlin class's qualified name. A local or anonymous
                // class has none and is rejected with IllegalArgumentException.
                KClass modelClass = Reflection.getOrCreateKotlinClass(TransferViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
                }
                // The key is the library's default-key prefix plus the class name, the same form a
                // plain get(Class) call builds, so any other holder of the same activity fetching
                // TransferViewModel that way receives this same instance.
                return (TransferViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), TransferViewModel.class);
            default:
                TransferDataFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "owner");
                // The fragment's store is cleared when the fragment is destroyed for good rather
                // than only recreated, so this model lasts no longer than the screen itself.
                ViewModelStore viewModelStore2 = fragment.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = fragment.getDefaultViewModelProviderFactory();
                CreationExtras defaultViewModelCreationExtras2 = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(viewModelStore2, "store");
                Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory2, "factory");
                Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras2, "defaultCreationExtras");
                ViewModelProvider provider2 = new ViewModelProvider(viewModelStore2, defaultViewModelProviderFactory2, defaultViewModelCreationExtras2);
                KClass modelClass2 = Reflection.getOrCreateKotlinClass(TransferDataFragmentVM.class);
                String qualifiedName2 = modelClass2.getQualifiedName();
                if (qualifiedName2 == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
                }
                return (TransferDataFragmentVM) provider2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName2), TransferDataFragmentVM.class);
        }
    }
}
