package app.screenrecord;

import java.util.TimerTask;

/** TimerTask that increments elapsed seconds on each tick while the tracker is running and reports them. */
public final class ElapsedTickTask extends TimerTask {
    public final ElapsedTimeTracker tracker;

    public ElapsedTickTask(ElapsedTimeTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (tracker.running) {
            ElapsedTimeTracker t = tracker;
            // Pre-increment reports the new count, so the first tick, one second in, reports 1.
            t.notifyElapsed(++t.elapsedSeconds);
        }
    }
}
