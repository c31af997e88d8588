package app.runtime;

import app.channel.ChannelInitAction;

import app.delegate.ServiceHelper;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback whose behaviour depends on kind: 0 and 1 cast target to MainThreadDispatcher,
 * and any other kind casts it to ServiceHelper.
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
                        Object lock = ((MainThreadDispatcher) target).lock;
                        if (lock != null) {
                            lock.notifyAll();
                        }
                    }
                }
                return true;
            default:
                boolean handled;
                // Only messages with what 0 are handled; others return false so the Handler falls
                // back to its own handleMessage.
                if (message.what != 0) {
                    handled = false;
                } else {
                    ServiceHelper helper = (ServiceHelper) target;
                    ChannelInitAction action = (ChannelInitAction) message.obj;
                    Object context;
                    context = helper.context;
                    synchronized (context) {
                        // Actions are compared by identity. The timeout is sent only while the
                        // action is still secondary or tertiary; a stale action is consumed with
                        // no effect.
                        if ((ChannelInitAction) helper.secondary == action
                                || (ChannelInitAction) helper.tertiary == action) {
                            helper.sendTimeoutMessage(action, 2);
                        }
                        handled = true;
                    }
                }
                return handled;
        }
    }
}
