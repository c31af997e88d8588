package app.runtime;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers values to callback on the main looper. Only the kind 1 handler is kept and used for
 * sending.
 */
public final class MainThreadDispatcher {

    public final ValueConsumer callback;
    public Handler handler = null;
    public final Object lock;
    // Messages sent and handled so far: a waiter returns once its own message is handled.
    public long sent;
    public long handled;

    public MainThreadDispatcher(ValueConsumer callback) {
        this.callback = callback;
        lock = new Object();

        Looper mainLooper = Looper.getMainLooper();
        handler = new Handler(mainLooper, new MainThreadCallback(this, 1));
        new Handler(mainLooper, new MainThreadCallback(this, 0));
    }

    /** Runs the callback on the main thread; from other threads it waits until the callback has run. */
    public final void runOnMainThread(Object obj) throws InterruptedException {

        // On the main thread the callback runs directly, since waiting there would block the
        // looper that must deliver the message.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            ValueConsumer consumer = callback;
            if (consumer != null) {
                consumer.run(obj);
            }
        } else {
            // The message is sent while lock is held, so the main thread cannot notify before
            // wait() releases the lock; a wakeup cannot be lost. Messages are handled in the order
            // sent, so another caller's callback or a spurious wakeup does not end the wait.
            synchronized (lock) {
                Message message = new Message();
                message.obj = obj;
                handler.sendMessage(message);
                long ticket = ++sent;
                while (handled < ticket) {
                    lock.wait();
                }
            }
        }
    }
}
