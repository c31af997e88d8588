package app.sync;

import j3.s_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import u3.l_2;

/**
 * Callback handed to the wrapped continuation in place of the caller's one.
 *
 * It gives the lock back for the owner held by the {@link ContinuationDelegate}.
 * Any kind other than 0 first stores that owner in the lock.
 */
public final class CancelHandler extends v3.i implements l_2 {
    public final ContinuationDelegate state;
    public final UsbAccessoryLock owner;
    public final int kind;

    /**
     * ContinuationDelegate.j passes kind 0 and ContinuationDelegate.i passes kind 1. The Throwable
     * argument of g is never read.
     */
    public CancelHandler(UsbAccessoryLock usbAccessoryLock, ContinuationDelegate continuationDelegate, int n) {
       super(1);
        kind = n;
       this.owner = usbAccessoryLock;
       this.state = continuationDelegate;
    }

    @Override
    public final Object g(Object obj) {
        switch (kind) {
           default:
              Throwable th = (Throwable)obj;
              AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = owner.updater;
              ContinuationDelegate continuationDelegate = this.state;
              Object obj2 = continuationDelegate.owner;
              // The owner field is written before unlock is called with that same owner, and this
              // order must be kept.
              atomicReferenceFieldUpdater.set(owner, obj2);
              owner.unlock(continuationDelegate.owner);
              return s_2.a;
            case 0:
                Throwable th1 = (Throwable)obj;
                owner.unlock(state.owner);
                return s_2.a;
        }

    }

}
