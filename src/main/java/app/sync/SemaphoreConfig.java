/*
 * Holds the four named slot-state symbols and two int settings, each read by name through
 * I3.a_2.g.
 */
package app.sync;

import E0.s_2;

// A central object for semaphore configuration and state symbols.
public abstract class SemaphoreConfig {
    public static final s_2 permitState = new s_2("PERMIT", 1);
    public static final s_2 takenState = new s_2("TAKEN", 1);
    public static final s_2 brokenState = new s_2("BROKEN", 1);
    public static final s_2 cancelledState = new s_2("CANCELLED", 1);
    /**
     * Defaults to 16. It sets each segment's slot count and its cancellation threshold.
     */
    public static final int segmentSize = I3.a_2.g("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    public static final int maxSpinCycles = I3.a_2.g("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
}
