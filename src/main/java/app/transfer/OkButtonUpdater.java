/*
 * Coroutine body that enables or disables the chooser's OK button based on how many files are
 * selected. It carries the fragment and a list captured when it is launched. create copies both
 * into a fresh instance, and invoke runs the body at once.
 */
package app.transfer;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.connection2.TransferViewModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class OkButtonUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChooseItemFragment fragment;
    public final List selectedItems;

    public OkButtonUpdater(ChooseItemFragment fragment, ArrayList arrayList, Continuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.fragment = fragment;
        this.selectedItems = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        return new OkButtonUpdater(this.fragment, (ArrayList) this.selectedItems, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OkButtonUpdater task = (OkButtonUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit errorInfo = Unit.INSTANCE;
        task.invokeSuspend(errorInfo);
        return errorInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        View view = this.fragment.getOkBtn();
        // A null button or view model means the fragment's late-initialised property has not been
        // set yet; the Kotlin intrinsic then throws, naming the property.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnOk");
            throw null;
        }
        TransferViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The button is enabled only when the selected-file map holds more entries than the
        // captured list. For example, 5 selected and 3 listed gives 2 and enables it, while 3 and
        // 3 gives 0 and disables it.
        view.setEnabled(viewModel.selectedFileMap.size() - this.selectedItems.size() > 0);
        return Unit.INSTANCE;
    }
}
