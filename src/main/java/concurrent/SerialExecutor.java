/*
 * Feeds tasks to a delegate executor through a single reusable drainer task, guarded by the
 * queue's lock. state starts at 1. While state is 3 or 4, a new runnable is simply added to the
 * queue raw. Otherwise it is wrapped in a TaskRunnable, queued, state becomes 2 and the drainer is
 * submitted. Once submission succeeds, state advances to 3 only if neither sequence nor state
 * changed meanwhile.
 */
package concurrent;

import app.runtime.TaskRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {

    public final ArrayDeque queue = new ArrayDeque();
    public final TaskRunnable drainer;
    public int state = 1;
    public long sequence = 0L;
    public final Executor delegate;

    public SerialExecutor(Executor delegate) {
        // One drainer, built with kind 4, is reused for every submission rather than created per
        // task.
        this.drainer = new TaskRunnable(this, 4);
        delegate.getClass();
        this.delegate = delegate;
    }


    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        long submittedSequence;
        TaskRunnable task;
        synchronized (this.queue) {
            if (this.state == 4 || this.state == 3) {
                this.queue.add(runnable);
                return;
            }
            // sequence is captured so the last step can tell whether it changed after this
            // submission.
            submittedSequence = this.sequence;
            task = new TaskRunnable(runnable, 3);
            this.queue.add(task);
            this.state = 2;
        }

        try {
            this.delegate.execute(this.drainer);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                // If the delegate throws, the wrapped task is taken back only while state is 1 or
                // 2. A RejectedExecutionException is swallowed only when the task could not be
                // removed and so is left in the queue. Any other throwable, or a successful
                // removal, rethrows.
                boolean removedNow = (this.state == 1 || this.state == 2) && this.queue.removeLastOccurrence(task);
                if (!(e instanceof RejectedExecutionException) || removedNow) {
                    throw e;
                }
            }

            return;
        }

        // This unlocked read is only a quick exit; the locked check below makes the decision.
        if (this.state != 2) {
            return;
        }

        synchronized (this.queue) {
            // Moves to 3 only if sequence still matches the captured value and state is still 2.
            if (this.sequence == submittedSequence && this.state == 2) {
                this.state = 3;
            }
        }
    }

}
