/*
 * Runs submitted tasks either synchronously on the calling thread or on a new thread per task,
 * depending on the mode fixed at construction.
 */
package concurrent;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static volatile DirectExecutor instance;
    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }


    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0: {
                runnable.run();
                return;
            }
            // Every mode other than 0 starts one new thread per call, with no pooling and no limit
            // on how many run at once.
            default: {
                Thread thread = new Thread(runnable);
                thread.start();
                return;
            }
        }
    }
}
