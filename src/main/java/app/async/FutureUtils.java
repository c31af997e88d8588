/*
 * Static helpers for futures: blocking reads that keep the interrupt flag, ready-made completed
 * futures, a wrapper for pending futures, and wiring that feeds one future's completion into a
 * Completer or a ChainedFuture. Each helper builds its listener and registers it on the given
 * future with the executor it is passed.
 */
package app.async;

import params.DialogParams;
import checks.Checks;

import app.contact.FutureAdapters;
import app.lottie.EventDialogCallback;
import app.runtime.TaskRunnable;
import app.ui.factory.CompatUtils;
import completion.Completer;
import completion.CompletionFuture;
import concurrent.DirectExecutor;
import listenable.ObservableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    public static final DialogParams EMPTY_HANDLER = new DialogParams(18);

    /**
     * Fails `checkState` when the future is not done, so the following `get` is expected to return
     * without waiting.
     */
    public static Object getDone(Future future) throws ExecutionException {
        boolean isDone = future.isDone();
        Checks.checkState("Future was expected to be done, " + future, isDone);
        return getUninterruptibly(future);
    }

    /**
     * Calls `get` again after each InterruptedException and does not give up. Once the result or
     * an exception arrives, it sets the thread's interrupt flag again, so callers still see that
     * an interrupt happened.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object obj = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException unused) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static ImmediateFuture immediate(Object obj) {
        // A null value always yields the shared `NULL_FUTURE`; any other value gets a new
        // ImmediateFuture.
        return obj == null ? ImmediateFuture.NULL_FUTURE : new ImmediateFuture(obj, 0);
    }

    public static ObservableFuture nonCancellable(ObservableFuture future) {
        // `getClass` throws NullPointerException on a null future before any work is done;
        // `propagateTo` uses the same check.
        future.getClass();
        if (future.isDone()) {
            return future;
        }
        // A future that is already done is returned unchanged; only pending ones are wrapped in a
        // FutureResolver and adapted.
        return FutureAdapters.getFuture(new FutureResolver(future, 1));
    }

    public static void propagateTo(boolean z, ObservableFuture future, Completer completer, DirectExecutor directExecutor) {
        future.getClass();
        completer.getClass();
        directExecutor.getClass();
        EventDialogCallback callback = new EventDialogCallback(completer);
        // Registers the completer's callback to run on `directExecutor` when `future` finishes.
        future.addListener(new DispatchRunnable(future, 0, callback), directExecutor);
        if (!z) {
            return;
        }
        // When `z` is set, a TaskRunnable over the source future is attached to the completer's
        // own future. This is skipped if the completer has no future yet.
        TaskRunnable runnable2 = new TaskRunnable(future, 5);
        DirectExecutor primaryInstance = CompatUtils.getPrimaryInstance();
        CompletionFuture completionFuture = completer.future;
        if (completionFuture != null) {
            completionFuture.addListener(runnable2, primaryInstance);
        }
    }

    public static ChainedFuture addListener(ObservableFuture future, AppDefaults appDefaults, Executor executor) {
        // The ChainedFuture is registered as a listener on the source, so it runs on `executor`
        // when the source completes, and the same object is returned to the caller.
        ChainedFuture chained = new ChainedFuture(appDefaults, future);
        future.addListener(chained, executor);
        return chained;
    }
}
