package app.sync;

import E0.s_2;

import E3.o0;
import E3.r_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import u3.l_2;

/**
 * A "forwarder" or "delegator" class.
 * It forwards every call to a wrapped continuation and puts a {@link CancelHandler}
 * in place of the callbacks it is given.
 */
public final class ContinuationDelegate implements E3.d_2, o0 {
    public final E3.e_2 delegate; // The original continuation being wrapped.
    /**
     * The owner is always null, because it is final and set only in the constructor. So i and j
     * always write null into the lock's owner field.
     */
    public final Object owner;
    public final UsbAccessoryLock semaphore;

    public ContinuationDelegate(UsbAccessoryLock semaphore, E3.e_2 delegate) {
        this.semaphore = semaphore;
        this.delegate = delegate;
        this.owner = null;
    }

    @Override
    public final void a(SemaphoreSegment segment, int index) {
        delegate.a(segment, index);
    }

    @Override
    public final m3.i c() {
        return this.delegate.y;
    }

    @Override
    public final void d(Object obj) {
        delegate.d(obj);
    }

    @Override
    public final void e(r_2 value) {
        delegate.e(value);
    }

    // Passes a CancelHandler to the delegate instead of the given callback.
    @Override
    public final s_2 i(l_2 consumer) {
        UsbAccessoryLock usbAccessoryLock = semaphore;
        CancelHandler owner = new CancelHandler(usbAccessoryLock, this, 1);
        s_2 i = this.delegate.i(owner);
        if (i != null) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = UsbAccessoryLock.updater;
            atomicReferenceFieldUpdater.set(usbAccessoryLock, this.owner);
        }

        return i;
    }

    // Passes a CancelHandler to the delegate instead of the given callback.
    @Override
    public final void j(l_2 consumer) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = UsbAccessoryLock.updater;
        Object obj = this.owner;
        UsbAccessoryLock usbAccessoryLock = semaphore;
        atomicReferenceFieldUpdater.set(usbAccessoryLock, obj);
        CancelHandler handler = new CancelHandler(usbAccessoryLock, this, 0);
        delegate.j(handler);
    }

    @Override
    public final void k(Object obj) {
        delegate.k(obj);
    }
}
