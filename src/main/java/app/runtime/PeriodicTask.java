/*
 * Holds the settings that TaskRunnable kind 0 reads on each round; running is volatile so that a
 * stop set from another thread is seen.
 */
package app.runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PeriodicTask {

    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public Object argument;
    public int initialDelay;
    public int period;
    public ValueConsumer callback;
    public volatile boolean running;
}
