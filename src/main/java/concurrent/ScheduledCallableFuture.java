/*
 * A one-shot scheduled future tied to an Android Handler. It reports its delay from a fixed
 * wall-clock trigger time and orders itself against other Delayed values by that delay. get,
 * cancel and the status queries are forwarded to a DelegatingFuture built in the constructor. run
 * calls the callable only when a FutureResolver is waiting in pending, and it removes that
 * resolver in the same atomic step.
 */
package concurrent;

import support.ViewModelProviderStore;

import futures.DelegatingFuture;
import futures.FutureResolver;

import app.contact.SystemUtil;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledCallableFuture implements RunnableScheduledFuture {

    /**
     * Holds the resolver that run completes; it stays null until something stores one there.
     */
    public final AtomicReference pending = new AtomicReference(null);
    /**
     * Absolute time in epoch milliseconds, compared against System.currentTimeMillis.
     */
    public final long triggerTime;
    public final Callable callable;

    public final DelegatingFuture delegate;

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        Object value = this.delegate.delegate.get();


        return value;
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {

        return this.delegate.delegate.get(timeout, timeUnit);
    }

    public ScheduledCallableFuture(Handler handler, long triggerTime, Callable callable) {
        this.triggerTime = triggerTime;
        this.callable = callable;
        // The store is given this future, the handler and the callable with the arguments 3 and
        // false, and the DelegatingFuture it returns backs every get, cancel and status call.
        this.delegate = SystemUtil.executeRequest(new ViewModelProviderStore(this, handler, callable, 3, false));
    }



    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final int compareTo(Object object) {
        Delayed delayedObject = (Delayed) object;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Both delays are taken in milliseconds, so triggers less than a millisecond apart compare
        // equal, and overdue (negative) delays sort first.
        return Long.compare(this.getDelay(timeUnit), delayedObject.getDelay(timeUnit));
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // Example: a triggerTime of 5000 with the clock at 4200 gives 800 ms, which is then
        // converted to the requested unit; a trigger in the past gives a negative delay.
        return timeUnit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.delegate.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet clears the slot atomically, so repeated or concurrent runs complete the
        // resolver at most once.
        FutureResolver task = (FutureResolver) this.pending.getAndSet(null);
        if (task != null) {
            try {
                Object result = this.callable.call();
                task.set(result);
            } catch (Exception e) {
                // Checked and runtime exceptions from the callable become the future's failure
                // instead of escaping run; Errors are not caught.
                task.setException(e);
            }
        }

    }
}
