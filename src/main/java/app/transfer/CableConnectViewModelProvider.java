/*
 * Supplies, on demand, one of two objects a cable-connect fragment needs, with the branch picked
 * by an index fixed at construction. Both branches reach the fragment through requireContext or
 * requireActivity, so invoking before the fragment is attached throws IllegalStateException. The
 * view-model branch looks the model up in the host activity's store, so every fragment of that
 * activity gets the same TransferViewModel instance.
 */
package app.transfer;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.connection2.TransferViewModel;
import app.lottie.Dispatcher;

import app.ui.transfer.CableConnectDialog;

import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.CableConnectFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "rawtypes"})
// Index 0 creates the cable connect dialog; any other index gets the activity-scoped TransferViewModel.
public final class CableConnectViewModelProvider extends Lambda implements Function0 {
	// Selects the branch in invoke; it is final and never changes after construction.
	public final int index;
	public final CableConnectFragment fragment;

	public CableConnectViewModelProvider(CableConnectFragment cableConnectFragment, int i) {
		// Arity 0 marks invoke as taking no arguments.
		super(0);
		this.index = i;
		this.fragment = cableConnectFragment;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
                Fragment mParentFragment = this.fragment;
				Context requireContext = mParentFragment.requireContext();
				Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
				// The dialog gets the fragment's context and a Dispatcher built from the fragment;
				// a new dialog is created on every call.
				return new CableConnectDialog(requireContext, new Dispatcher(mParentFragment, 18));
			default:
                Fragment owner = this.fragment;
				FragmentActivity requireActivity = owner.requireActivity();
				Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
				ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
				CreationExtras defaultViewModelCreationExtras = requireActivity.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullParameter(viewModelStore, "store");
				Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
				// Building the provider from the activity's own store, factory and creation extras
				// scopes the model to the activity rather than to this fragment.
				ViewModelProvider viewModelProviderStore = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
				KClass modelClass = Reflection.getOrCreateKotlinClass(TransferViewModel.class);
				String canonicalName = modelClass.getQualifiedName();
				// getQualifiedName is null for local and anonymous classes, which cannot be given
				// a stable key.
				if (canonicalName == null) {
					throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
				}
				// The key matches the one ViewModelProvider.get(Class) uses by default, so this
				// returns the same instance other default lookups get. The first call creates the
				// model through the factory, and later calls reuse it until the activity's store
				// is cleared.
				return (TransferViewModel) viewModelProviderStore.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), TransferViewModel.class);

		}
	}
}
