/*
 * Adapts one of three kinds of target to Executor, chosen by kind. Kind 0 hands tasks to an
 * ExecutorService, and the no-argument constructor builds a two-thread fixed pool for it. Kind 1
 * asks a TaskDispatcher whether dispatch is needed and otherwise runs the task inline. Any other
 * kind posts to an Android Handler. The target must have the type its kind expects, because
 * execute and toString cast it without checking.
 */
package concurrent;

import support.SimpleThreadFactory;

import coroutines.TaskDispatcher;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import contexts.EmptyContext;

public final class DispatchingExecutor implements Executor {

    public static volatile DispatchingExecutor instance;
    public final int kind;
    public final Object target;

    public DispatchingExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchingExecutor() {
        this.kind = 0;
        this.target = Executors.newFixedThreadPool(2, new SimpleThreadFactory(1));
    }


    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            // Kind 0 hands the task to the pool; rejection or shutdown behaviour is whatever that
            // ExecutorService does.
            case 0: {
                ((ExecutorService) this.target).execute(runnable);
                return;
            }
            case 1: {
                EmptyContext dispatchType = EmptyContext.INSTANCE;
                TaskDispatcher dispatcher = (TaskDispatcher) this.target;
                // When the dispatcher reports that no dispatch is needed for the empty context,
                // the runnable runs synchronously on the calling thread before execute returns.
                if (dispatcher.needsDispatch(dispatchType)) {
                    dispatcher.dispatch(dispatchType, runnable);
                } else {
                    runnable.run();
                }

                return;
            }
            default: {
                // getClass() makes a null runnable fail with NullPointerException here, before it
                // reaches the Handler.
                runnable.getClass();
                Runnable checkedRunnable = runnable;
                Handler handler = (Handler) this.target;
                // Handler.post returns false when its looper is quitting; that is turned into
                // RejectedExecutionException, the standard executor signal for a refused task.
                if (!handler.post(checkedRunnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }

                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 1 delegates toString to its target; the other kinds use Object's default.
        switch (this.kind) {
            case 1: {
                return ((TaskDispatcher) this.target).toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
