package app.runtime;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback whose behaviour depends on kind: 0 and 1 cast target to MainThreadDispatcher;
 * any other kind handles nothing.
 */
public final class MainThreadCallback implements Handler.Callback {

    public final int kind;
    public final Object target;

    public MainThreadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 0: {
                Object obj = message.obj;
                ((MainThreadDispatcher) target).callback.run(obj);
                return true;
            }
            case 1:
                // Runs the value and wakes the thread waiting on the lock.
                synchronized (((MainThreadDispatcher) target).lock) {
                    try {
                        Object obj = message.obj;
                        ((MainThreadDispatcher) target).callback.run(obj);
                    } finally {
                        // The notify is in finally so a throwing callback still wakes the sender;
                        // otherwise runOnMainThread would wait forever.
                        ((MainThreadDispatcher) target).handled++;
                        Object lock = ((MainThreadDispatcher) target).lock;
                        if (lock != null) {
                            lock.notifyAll();
                        }
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
