package app.transfer;

import android.view.View;

import java.util.Iterator;

import app.util.CoroutineContinuation;
import app.util.CoroutineFunction;
import app.util.CoroutineImpl;
import app.util.ErrorInfo;
import app.version.FrameStrategy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that refreshes every adapter position listed in positions, then re-enables the
 * select-all button.
 */
public final class SelectAllTask extends CoroutineImpl implements CoroutineFunction {
    public final ChooseItemFragment fragment;

    public SelectAllTask(ChooseItemFragment fragment, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.fragment = fragment;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation coroutineContinuation) {
        return new SelectAllTask(this.fragment, coroutineContinuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SelectAllTask task = (SelectAllTask) create((CoroutineScope) obj, (CoroutineContinuation) obj2);
        ErrorInfo errorInfo = ErrorInfo.INSTANCE;
        task.invokeSuspend(errorInfo);
        return errorInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FrameStrategy.throwOnFailure(obj);
        Iterator<Integer> it = this.fragment.getAdapter().positions.iterator();
        while (it.hasNext()) {
            int intValue = it.next().intValue();
            // The payload 1 is handed to the adapter's bind call, so the row can be partly rebound
            // instead of fully redrawn.
            this.fragment.getAdapter().notifyItemChanged(intValue, new Integer(1));
        }
        View view = this.fragment.selectAllButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSelectAll");
            throw null;
        }
        // Reached only after every row is notified; throws, naming "btnSelectAll", if the button
        // was never assigned.
        view.setEnabled(true);
        return ErrorInfo.INSTANCE;
    }
}
