package app.sync;

import E0.s_2;

// Marker for a lock that has no owner.
public abstract class SemaphoreSymbols {
    /**
     * This is a distinct instance, so it never equals any symbol in SemaphoreConfig.
     */
    public static final s_2 noOwner = new s_2("NO_OWNER", 1);
}
