/*
 * Starts the background loads that the "load" placeholders ask for, then hides the loading
 * indicator. invokeSuspend refreshes the fragment's adapter, then looks at each entry in the view
 * model's list. When the first entry of an entry's first group has id "load", it swaps that for a
 * "loading" marker and sets one of the view model's state flows to LoadingState. It then cancels
 * any earlier job of that kind and launches the matching writer on the IO dispatcher in the view
 * model's scope. invoke runs the body directly through create and returns Unit.
 */
package app.transfer;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import app.connection2.CallLogWriter;
import app.connection2.ContactFileWriter;
import app.connection2.SmsFileWriter;
import app.connection2.LoadingState;
import app.connection2.TransferViewModel;
import databinding.TransferDataBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.transfer.album.TransferVideoAdapter;
import com.motorola.lmsaappclient.bean.FolderDirectoryGroup;
import com.motorola.lmsaappclient.bean.IdSizeMap;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.OldPhoneTransferDataFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A suspend block that runs its whole body without suspending, on the thread that invokes it.
 */
public final class StartLoadingItemsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment that supplies the adapter, the view model and the binding whose loading view is
     * hidden.
     */
    public final OldPhoneTransferDataFragment this$0;

    public StartLoadingItemsContinuation(OldPhoneTransferDataFragment oldPhoneTransferDataFragment, Continuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.this$0 = oldPhoneTransferDataFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        StartLoadingItemsContinuation continuation = new StartLoadingItemsContinuation(this.this$0, coroutineContinuation);
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartLoadingItemsContinuation continuation = (StartLoadingItemsContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        OldPhoneTransferDataFragment fragment = this.this$0;
        // The adapter may not exist yet; when it is null, the list is not redrawn.
        TransferVideoAdapter transferAdapter = fragment.adapter;
        if (transferAdapter != null) {
            transferAdapter.notifyDataSetChanged();
        }
        for (TransferItemChooseBean transferItemChooseBean : fragment.getViewModel().chooseBeanList) {
            // Only the ordinals 6, 2 and 1 act. Each branch is the same except for the state flow,
            // the job field and the writer it launches.
            int ordinal = transferItemChooseBean.getType().ordinal();
            LoadingState loadingState = LoadingState.INSTANCE;
            // A "load" placeholder is swapped for a "loading" marker and the details are loaded in the background
            switch (ordinal) {
                case 6:
                    // An entry with no folders, which is what a zero count produces, is skipped.
                    if (!transferItemChooseBean.getFolderList().isEmpty()) {
                        List<IdSizeMap> idSizeMap = ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap();
                        Intrinsics.checkNotNullExpressionValue(idSizeMap, "it.folderList[0].idSizeMap");
                        // A group built with a placeholder holds exactly that one entry. Once it
                        // reads "loading", a later pass does not start the loader again.
                        if (Intrinsics.areEqual(((IdSizeMap) CollectionsKt.first(idSizeMap)).getId(), "load")) {
                            ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap().clear();
                            ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap().add(new IdSizeMap("loading", 0L));
                            TransferViewModel viewModel = fragment.getViewModel();
                            MutableStateFlow contactLoadState = viewModel.connectStateFlow;
                            contactLoadState.setValue(loadingState);
                            Job contactJob = viewModel.contactJob;
                            if (contactJob != null) {
                                // Any earlier contact job is cancelled before the new one is
                                // stored, so only one ContactFileWriter job stays referenced.
                                contactJob.cancel(null);
                            }
                            // The job runs on the IO dispatcher in the view model's scope, so it
                            // is cancelled when that scope ends.
                            viewModel.contactJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> new ContactFileWriter(viewModel).write((CoroutineScope) scope, cont));
                        }
                    }
                    break;
                case 2:
                    if (!transferItemChooseBean.getFolderList().isEmpty()) {
                        List<IdSizeMap> idSizeMap = ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap();
                        Intrinsics.checkNotNullExpressionValue(idSizeMap, "it.folderList[0].idSizeMap");
                        if (Intrinsics.areEqual(((IdSizeMap) CollectionsKt.first(idSizeMap)).getId(), "load")) {
                            ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap().clear();
                            ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap().add(new IdSizeMap("loading", 0L));
                            TransferViewModel viewModel = fragment.getViewModel();
                            MutableStateFlow messageLoadState = viewModel.wifiStateFlow;
                            messageLoadState.setValue(loadingState);
                            Job messageJob = viewModel.smsJob;
                            if (messageJob != null) {
                                // Any earlier message job is cancelled before SmsFileWriter is
                                // launched in its place.
                                messageJob.cancel(null);
                            }
                            viewModel.smsJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> new SmsFileWriter(viewModel).write((CoroutineScope) scope, cont));
                        }
                    }
                    break;
                case 1:
                    if (!transferItemChooseBean.getFolderList().isEmpty()) {
                        List<IdSizeMap> idSizeMap = ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap();
                        Intrinsics.checkNotNullExpressionValue(idSizeMap, "it.folderList[0].idSizeMap");
                        if (Intrinsics.areEqual(((IdSizeMap) CollectionsKt.first(idSizeMap)).getId(), "load")) {
                            ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap().clear();
                            ((FolderDirectoryGroup) transferItemChooseBean.getFolderList().get(0)).getIdSizeMap().add(new IdSizeMap("loading", 0L));
                            TransferViewModel viewModel = fragment.getViewModel();
                            MutableStateFlow callLogLoadState = viewModel.usbStateFlow;
                            callLogLoadState.setValue(loadingState);
                            Job callLogJob = viewModel.callLogJob;
                            if (callLogJob != null) {
                                // Any earlier call log job is cancelled before CallLogWriter is
                                // launched in its place.
                                callLogJob.cancel(null);
                            }
                            viewModel.callLogJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> new CallLogWriter(viewModel).write((CoroutineScope) scope, cont));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        TransferDataBinding transferDataBinding = (TransferDataBinding) fragment.mBinding;
        // The binding must be non-null here; otherwise checkNotNull throws before the loading view
        // is hidden.
        Intrinsics.checkNotNull(transferDataBinding);
        // 8 is View.GONE, which removes the loading view from the layout once the launches are
        // under way.
        transferDataBinding.loadingView.setVisibility(8);
        return Unit.INSTANCE;
    }
}
