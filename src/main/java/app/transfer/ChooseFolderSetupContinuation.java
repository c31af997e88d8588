/*
 * Coroutine body that finishes setting up the folder-choice screen once its folder list is ready.
 * It builds the pager adapter, wires three buttons, links the tabs to the pager, then swaps the
 * loading view for the pages and the OK button. create copies the captured fragment, list and bean
 * into a fresh instance for a new continuation. invoke runs that instance's invokeSuspend at once;
 * it has no suspension points, so the whole setup finishes in one call. Every step touches views
 * through the fragment's binding, so it must run on the main thread while mBinding is non-null.
 */
package app.transfer;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import databinding.ChooseFolderBinding;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.ChooseFolderFragment;

import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.lottie.EventDialogCallback;
import app.transfer.album.FolderPageAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChooseFolderSetupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	// Source of the item type given to the adapter and of the tab configuration.
	public final TransferItemChooseBean bean;
	// Passed unchanged to the adapter; as a raw List its element type is not checked here.
	public final List folderList;
	public final ChooseFolderFragment fragment;

	public ChooseFolderSetupContinuation(ChooseFolderFragment chooseFolderFragment, List list, TransferItemChooseBean transferItemChooseBean, Continuation continuation) {
		super(2, continuation);
		this.fragment = chooseFolderFragment;
		this.folderList = list;
		this.bean = transferItemChooseBean;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new ChooseFolderSetupContinuation(this.fragment, this.folderList, this.bean, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The scope argument is only cast, not used; the work runs on a freshly created instance.
		ChooseFolderSetupContinuation setupContinuation = (ChooseFolderSetupContinuation) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		setupContinuation.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the coroutine was resumed with a failure, before any view is touched.
		ResultKt.throwOnFailure(obj);
        TransferItemChooseBean transferItemChooseBean = this.bean;
        // The adapter receives the fragment, the folder list, the bean's type and the fragment's
        // view model.
        FolderPageAdapter folderPageAdapter = new FolderPageAdapter(this.fragment, this.folderList, transferItemChooseBean.getType(), this.fragment.getViewModel());
		ChooseFolderFragment chooseFolderFragment = this.fragment;
		// The adapter is stored on the fragment first and then read back. If that read ever finds
		// null, it throws UninitializedPropertyAccessException naming mAdapter.
		chooseFolderFragment.selectionHolder = folderPageAdapter;
		ChooseFolderBinding chooseFolderBinding = (ChooseFolderBinding) chooseFolderFragment.mBinding;
		Intrinsics.checkNotNull(chooseFolderBinding);
		FolderPageAdapter folderPageAdapter2 = chooseFolderFragment.selectionHolder;
		if (folderPageAdapter2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
			throw null;
		}
		chooseFolderBinding.pager.setAdapter(folderPageAdapter2);
		ChooseFolderBinding chooseFolderBinding2 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
		Intrinsics.checkNotNull(chooseFolderBinding2);
		// Three listeners share the fragment and differ only by index: 0 on the back button, 1 on
		// select-all and 2 on OK.
		chooseFolderBinding2.ibBack.setOnClickListener(new ChooseFolderClickListener(chooseFolderFragment, 0));
		ChooseFolderBinding chooseFolderBinding3 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
		Intrinsics.checkNotNull(chooseFolderBinding3);
		chooseFolderBinding3.btnSelectAll.setOnClickListener(new ChooseFolderClickListener(chooseFolderFragment, 1));
		ChooseFolderBinding chooseFolderBinding4 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
		Intrinsics.checkNotNull(chooseFolderBinding4);
		chooseFolderBinding4.btnOk.setOnClickListener(new ChooseFolderClickListener(chooseFolderFragment, 2));
		ChooseFolderBinding chooseFolderBinding5 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
		Intrinsics.checkNotNull(chooseFolderBinding5);
		ChooseFolderBinding chooseFolderBinding6 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
		Intrinsics.checkNotNull(chooseFolderBinding6);
		// Tab configuration strategy for the mediator below, built from the fragment and the bean.
		EventDialogCallback tabConfigurator = new EventDialogCallback(chooseFolderFragment, 23, transferItemChooseBean);
		TabLayout tabLayout = chooseFolderBinding5.tabLayout;
		ViewPager2 viewPager = chooseFolderBinding6.pager;
		// Attach the tab mediator: keep the tabs in sync with the pager and its adapter. Attaching
		// twice, or before the pager has an adapter, throws IllegalStateException.
		TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, tabConfigurator);
		mediator.attach();
		ChooseFolderBinding chooseFolderBinding7 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
		Intrinsics.checkNotNull(chooseFolderBinding7);
		// 8 is View.GONE, so the loading layout is removed from layout rather than just hidden; the
		// pages, INVISIBLE while loading, show (0 is View.VISIBLE).
		chooseFolderBinding7.loadingView.setVisibility(8);
		chooseFolderBinding7.pager.setVisibility(0);
		ChooseFolderBinding chooseFolderBinding8 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
		Intrinsics.checkNotNull(chooseFolderBinding8);
		// OK starts enabled only if the view model already holds selections; for example, an empty
		// selectedFileMap leaves it disabled.
		chooseFolderBinding8.btnOk.setEnabled(!chooseFolderFragment.getViewModel().selectedFileMap.isEmpty());
		ChooseFolderBinding chooseFolderBinding9 = (ChooseFolderBinding) chooseFolderFragment.mBinding;
		Intrinsics.checkNotNull(chooseFolderBinding9);
		// OK is made visible only here, after the pages and its enabled state are in place.
		chooseFolderBinding9.btnOk.setVisibility(0);
		return Unit.INSTANCE;
	}
}
