/*
 * A two-argument function object that creates a SemaphoreSegment from an id and the segment before
 * it. The shared INSTANCE carries the name and signature of createSegment for its base class.
 */
package app.sync;

import u3.p_2;

public final class SegmentFactory extends v3.g_2 implements p_2 {
    public static final SegmentFactory INSTANCE = new SegmentFactory(2, SemaphoreConfig.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    public SegmentFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
    @Override
    public final Object f(Object obj, Object obj2) {
        // The first argument may be any Number and is narrowed to a long id. A wrong second
        // argument throws ClassCastException.
        long longValue = ((Number) obj).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) obj2;
        int i = SemaphoreConfig.maxSpinCycles;
        return new SemaphoreSegment(longValue, semaphoreSegment, 0);
    }
}
