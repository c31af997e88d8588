package app.transfer;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import app.collections.CollectionsUtilKt;
import app.connection2.LoadCallLogsTask;
import app.connection2.LoadContactsTask;
import app.connection2.LoadMessagesTask;
import app.connection2.LoadingState;
import app.connection2.TransferViewModel;
import app.coroutine.CoroutineContinuation;
import app.coroutine.CoroutineDispatchers;
import app.coroutine.CoroutineFunction;
import app.coroutine.CoroutineImpl;
import app.coroutine.CoroutineJob;
import app.coroutine.CoroutineLaunchKt;
import app.coroutine.CoroutineScope;
import databinding.TransferDataBinding;
import app.flow.LoadingStateFlow;
import app.version.FrameStrategy;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.bean.IdSizeMap;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshes the adapter, then starts a background load for each item whose first folder still
 * holds the "load" placeholder, and finally hides the loading view.
 */
public final class StartLoadingItemsContinuation extends CoroutineImpl implements CoroutineFunction {
    public final OldPhoneTransferDataFragment this$0;

    public StartLoadingItemsContinuation(OldPhoneTransferDataFragment oldPhoneTransferDataFragment, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.this$0 = oldPhoneTransferDataFragment;
    }

    @Override // app.coroutine.CoroutineImpl
    public final CoroutineContinuation create(Object obj, CoroutineContinuation coroutineContinuation) {
        StartLoadingItemsContinuation continuation = new StartLoadingItemsContinuation(this.this$0, coroutineContinuation);
        return continuation;
    }

    @Override // app.coroutine.CoroutineFunction
    public final Object invoke(Object obj, Object obj2) {
        StartLoadingItemsContinuation continuation = (StartLoadingItemsContinuation) create((CoroutineScope) obj, (CoroutineContinuation) obj2);
        ErrorInfo unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override // app.coroutine.CoroutineImpl
    public final Object invokeSuspend(Object result) {
        FrameStrategy.throwOnFailure(result);
        OldPhoneTransferDataFragment fragment = this.this$0;
        // The adapter may be null, and the refresh is then skipped.
        TransferSession transferAdapter = fragment.adapter;
        if (transferAdapter != null) {
            transferAdapter.refresh();
        }
        for (TransferItemChooseBean transferItemChooseBean : (ArrayList<TransferItemChooseBean>) fragment.getViewModel().transferItems) {
            // Items are matched by enum ordinal, so reordering the Type constants changes which
            // item starts which loader.
            int ordinal = transferItemChooseBean.getType().ordinal();
            LoadingState loadingState = LoadingState.INSTANCE;
            // A "load" placeholder is swapped for a "loading" marker and the details are loaded in the background
            switch (ordinal) {
                case 6:
                    // Guards items with an empty folder list, such as kinds whose count was zero
                    // when the list was built.
                    if (!transferItemChooseBean.getFolderList().isEmpty()) {
                        List<IdSizeMap> idSizeMap = ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap();
                        Intrinsics.checkNotNullExpressionValue(idSizeMap, "it.folderList[0].idSizeMap");
                        // Swapping "load" for "loading" means a repeat call finds no placeholder
                        // and does not restart the load.
                        if (Intrinsics.areEqual(((IdSizeMap) CollectionsUtilKt.first(idSizeMap)).getId(), "load")) {
                            ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap().clear();
                            ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap().add(new IdSizeMap("loading", 0L));
                            TransferViewModel viewModel = fragment.getViewModel();
                            LoadingStateFlow contactLoadState = viewModel.contactLoadState;
                            // The loading state is published before the job is launched, so it
                            // precedes anything the job reports.
                            contactLoadState.updateState(null, loadingState);
                            CoroutineJob contactJob = viewModel.contactJob;
                            // Any earlier job is cancelled first, so a repeated start does not
                            // leave two contact loads running from here.
                            if (contactJob != null) {
                                CoroutineLaunchKt.cancel(contactJob);
                            }
                            viewModel.contactJob = CoroutineLaunchKt.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.background, new LoadContactsTask(viewModel, null), 2);
                        }
                    }
                    break;
                case 1:
                    if (!transferItemChooseBean.getFolderList().isEmpty()) {
                        List<IdSizeMap> idSizeMap = ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap();
                        Intrinsics.checkNotNullExpressionValue(idSizeMap, "it.folderList[0].idSizeMap");
                        if (Intrinsics.areEqual(((IdSizeMap) CollectionsUtilKt.first(idSizeMap)).getId(), "load")) {
                            ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap().clear();
                            ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap().add(new IdSizeMap("loading", 0L));
                            TransferViewModel viewModel = fragment.getViewModel();
                            LoadingStateFlow messageLoadState = viewModel.messageLoadState;
                            messageLoadState.updateState(null, loadingState);
                            CoroutineJob messageJob = viewModel.messageJob;
                            if (messageJob != null) {
                                CoroutineLaunchKt.cancel(messageJob);
                            }
                            viewModel.messageJob = CoroutineLaunchKt.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.background, new LoadMessagesTask(viewModel, null), 2);
                        }
                    }
                    break;
                case 2:
                    if (!transferItemChooseBean.getFolderList().isEmpty()) {
                        List<IdSizeMap> idSizeMap = ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap();
                        Intrinsics.checkNotNullExpressionValue(idSizeMap, "it.folderList[0].idSizeMap");
                        if (Intrinsics.areEqual(((IdSizeMap) CollectionsUtilKt.first(idSizeMap)).getId(), "load")) {
                            ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap().clear();
                            ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap().add(new IdSizeMap("loading", 0L));
                            TransferViewModel viewModel = fragment.getViewModel();
                            LoadingStateFlow callLogLoadState = viewModel.callLogLoadState;
                            callLogLoadState.updateState(null, loadingState);
                            CoroutineJob callLogJob = viewModel.callLogJob;
                            if (callLogJob != null) {
                                CoroutineLaunchKt.cancel(callLogJob);
                            }
                            viewModel.callLogJob = CoroutineLaunchKt.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.background, new LoadCallLogsTask(viewModel, null), 2);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        TransferDataBinding transferDataBinding = (TransferDataBinding) fragment.mBinding;
        // Throws if the binding is already null.
        Intrinsics.checkNotNull(transferDataBinding);
        // 8 is View.GONE. The loading view is hidden as soon as the jobs are launched, not when
        // they finish.
        transferDataBinding.loadingView.setVisibility(8);
        return Unit.INSTANCE;
    }
}
