/*
 * Coroutine body that refreshes every selected row of the chooser's adapter and then re-enables
 * the select-all button. create binds a fresh instance to the same fragment, and invoke runs the
 * body straight away.
 */
package app.transfer;

import android.view.View;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SelectAllTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChooseItemFragment fragment;

    public SelectAllTask(ChooseItemFragment fragment, Continuation coroutineContinuation) {
        super(2, coroutineContinuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation coroutineContinuation) {
        return new SelectAllTask(this.fragment, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectAllTask task = (SelectAllTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit errorInfo = Unit.INSTANCE;
        task.invokeSuspend(errorInfo);
        return errorInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterator<Integer> it = this.fragment.getMAdapter().selectedIds.iterator();
        while (it.hasNext()) {
            int intValue = it.next().intValue();
            // Passing a payload makes RecyclerView do a partial rebind of that position instead of
            // a full one; 1 is the payload value the adapter receives.
            this.fragment.getMAdapter().notifyItemChanged(intValue, new Integer(1));
        }
        View view = this.fragment.getSelectAllBtn();
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSelectAll");
            throw null;
        }
        // The button is turned back on only after every selected row has been notified.
        view.setEnabled(true);
        return Unit.INSTANCE;
    }
}
