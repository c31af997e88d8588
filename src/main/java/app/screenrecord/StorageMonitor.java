package app.screenrecord;

import android.os.Environment;

import common.ObjectHolder;

import java.util.Timer;

/** State of the free-space monitoring that runs during recording. */
public final class StorageMonitor {
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public ObjectHolder recorderRef;
    /**
     * True while free-space checking is active. startRecording sets it and stopRecording clears
     * it.
     */
    public volatile boolean lowStorage; // false by default
    public Timer storageTimer;
}
