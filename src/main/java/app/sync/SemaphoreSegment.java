package app.sync;

import I3.s_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends s_2 {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
        int i2 = SemaphoreConfig.segmentSize;
        this.slots = new AtomicReferenceArray(i2);
    }

    // Tells I3.s_2 that this segment has `segmentSize` slots.
    @Override
    public final int d() {
        return SemaphoreConfig.segmentSize;
    }

    // Marks the given slot with the CANCELLED symbol.
    @Override
    public final void e(int i) {
        E0.s_2 cancelled = SemaphoreConfig.cancelledState; // The symbol to mark a cancelled reservation.
        this.slots.set(i, cancelled);
        // Increment the cancellation count. Once every slot of this segment
        // is cancelled, the base class is told to clean it up.
        if (s_2.x.incrementAndGet(this) == SemaphoreConfig.segmentSize) {
            b();
        }
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.i_2 + ", hashCode=" + hashCode() + ']';
    }
}
