/*
 * Wraps another loader callback and shuts down the given thread pool after passing on either
 * outcome. The finally blocks make the shutdown happen even when the delegate throws, so the pool
 * stops taking work whether loading succeeded or failed.
 */
package emoji;

import util.Checks;

import app.delegate.ServiceHelper;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends Checks {

    public final Checks delegate;

    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(Checks delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onLoaded(ServiceHelper serviceHelper) {
        try {
            this.delegate.onLoaded(serviceHelper);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        try {
            this.delegate.onFailed(th);
        } finally {
            this.executor.shutdown();
        }
    }
}
