/*
 * Runs on the StorageMonitor's timer once per second during recording, treating monitor.lowStorage
 * as the flag that monitoring is on. When stopRecording has cleared that flag, the next run
 * cancels and drops the timer. Otherwise it measures free space on the external storage path and,
 * below minFreeBytes, cancels the timer, tells each listener under the read lock and stops the
 * recording.
 */
package app.screenrecord;

import android.os.StatFs;

import common.ObjectHolder;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Periodically checks external storage free space while monitoring is on; when it falls below 50 MB,
 * notifies the listeners and stops the recording (API 21+).
 */
public final class StorageCheckTask extends TimerTask {
    public final StorageMonitor monitor;
    /**
     * 52428800 = 50 × 1024 × 1024.
     */
    public final long minFreeBytes = 52428800L; // 50 MB

    public StorageCheckTask(StorageMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        if (!monitor.lowStorage) {
            Timer timer = monitor.storageTimer;
            if (timer != null) {
                timer.cancel();
                monitor.storageTimer = null;
                return;
            }
            return;
        }
        long freeBytes = 0;
        if ((android.os.Build.VERSION.SDK_INT >= 18)) {
            StatFs stat = new StatFs(StorageMonitor.externalStoragePath);
            // For example, 1,000 available blocks of 4,096 bytes give 4,096,000 bytes, under the
            // 52,428,800 limit, so that run reports low storage.
            freeBytes = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        }
        // The flag is checked again because stopRecording on another thread may have cleared it
        // since the first check.
        if (monitor.lowStorage && freeBytes < minFreeBytes) {
            // Cancelled before the listeners run so no further checks start; a TimerTask may
            // cancel its own Timer.
            monitor.storageTimer.cancel();
            monitor.storageTimer = null;
            ObjectHolder recListenersOwner = monitor.recorderRef;
            if (recListenersOwner != null) {
                ScreenRecorder rec = (ScreenRecorder) recListenersOwner.target;
                ReentrantReadWriteLock.ReadLock readLock = ((ReentrantReadWriteLock) rec.listeners.lock).readLock();
                readLock.lock();
                try {
                    for (RecordListener listener : (ArrayList<RecordListener>) rec.listeners.items) {
                        listener.onLowStorage();
                    }
                } finally {
                    readLock.unlock();
                }
                // Below API 21 listeners are told but the recording keeps running.
                if ((android.os.Build.VERSION.SDK_INT >= 21)) {
                    rec.stopRecording();
                }
            }
        }
    }

}
