/*
 * A two-argument function whose f builds a new SemaphoreSegment from a numeric id and the
 * preceding segment. It has the same body and registration details as SegmentFactory, so the two
 * produce equal segments for equal inputs.
 */
package app.sync;

import u3.p_2;

// This is a factory class for creating new [SemaphoreSegment] instances.
public final class SegmentFactoryAlt extends v3.g_2 implements p_2 {
    public static final SegmentFactoryAlt INSTANCE = new SegmentFactoryAlt(2, SemaphoreConfig.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentFactoryAlt(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) obj2;
        int i = SemaphoreConfig.maxSpinCycles;
        return new SemaphoreSegment(longValue, semaphoreSegment, 0);
    }
}
