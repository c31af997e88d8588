/*
 * Counts recording seconds and pushes each value to the recorder's listeners. start schedules an
 * ElapsedTickTask that, while running is true, increments elapsedSeconds and calls notifyElapsed.
 * ScreenRecorder resets the count before start, and on stop it clears running and cancels ticker.
 */
package app.screenrecord;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Tracks and reports elapsed recording time, notifying listeners each second. */
public final class ElapsedTimeTracker {
    public final ScreenRecorder recorder;
    public volatile int elapsedSeconds;
    public volatile boolean running;
    public Timer ticker;

    public ElapsedTimeTracker(ScreenRecorder recorder) {
        this.recorder = recorder;
        this.elapsedSeconds = 0;
        this.running = false;
        this.ticker = null;
    }

    public void notifyElapsed(int seconds) {
        var recorder = this.recorder;
        // Listeners run on the timer thread under the read lock, so addListener and
        // removeListener, which take the write lock, wait until the loop ends.
        ReentrantReadWriteLock.ReadLock readLock = ((ReentrantReadWriteLock) recorder.listeners.lock).readLock();
        readLock.lock();
        try {
            for (RecordListener listener : (ArrayList<RecordListener>) recorder.listeners.items) {
                listener.onElapsedChanged(seconds);
            }
        } finally {
            readLock.unlock();
        }
    }

    public void start() {
        running = true;
        // A cancelled Timer cannot schedule again, so a fresh one is made after stopRecording has
        // cancelled and nulled ticker; the first tick comes 1000 ms after start.
        if (ticker == null) {
            ticker = new Timer();
        }
        ticker.schedule(new ElapsedTickTask(this), 1000L, 1000L);
    }
}
