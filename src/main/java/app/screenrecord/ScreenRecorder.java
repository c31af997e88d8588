/*
 * Records the screen to a video file by drawing a MediaProjection's virtual display into a
 * MediaRecorder's input surface. status moves from 1 through prepare, then markReady sets 3, then
 * startRecording sets 4 and starts the elapsed ticker and storage checks. stopRecording tears
 * everything down, passes through 9 back to 1 and publishes the file. Listeners sit in a list
 * guarded by a ReentrantReadWriteLock: changes take the write lock, notifications the read lock.
 * prepare needs projection to be non-null, since it registers a callback on it.
 */
package app.screenrecord;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import common.ObjectHolder;
import app.lottie.EventDialogCallback;
import app.contact.Logger2;
import app.text.Interpolator2;

import com.motorola.lmsaappclient.ui.HomepageActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ScreenRecorder {
    public static ScreenRecorder instance;
    /**
     * Held only while stopRecording returns status to 1.
     */
    public static final Object instanceLock = new Object();
    /**
     * Built with 13; its lock is cast to ReentrantReadWriteLock and its items to an ArrayList of
     * RecordListener wherever listeners are touched.
     */
    public final EventDialogCallback listeners;
    /**
     * Nothing here assigns it except stopRecording, which stops it and sets it to null.
     */
    public MediaProjection projection;
    public MediaRecorder mediaRecorder;
    public final ElapsedTimeTracker elapsedTracker;
    public VirtualDisplay virtualDisplay;
    public final StorageMonitor storageMonitor;
    public Context context = null;
    /**
     * prepare proceeds only at 1, startRecording only at 3, and stopRecording only at 4 or 6.
     */
    public volatile int status = 1;
    /**
     * Set by prepare once the output exists, read by stopRecording to publish the file, then
     * cleared.
     */
    public RecordParams params = null;
    public HashMap extras = null;
    /** The output's descriptor holder, open while the recorder writes; closed when it stops. */
    private Closeable output;

    public ScreenRecorder(Context context) {
        this.context = context;
        listeners = new EventDialogCallback(13);
        extras = new HashMap();
        elapsedTracker = new ElapsedTimeTracker(this);
        // StorageCheckTask reaches this recorder through monitor.recorderRef.target; lowStorage
        // false means no storage checks run yet.
        ObjectHolder holder = new ObjectHolder(this, 9);
        StorageMonitor monitor = new StorageMonitor();
        monitor.lowStorage = false;
        monitor.storageTimer = null;
        monitor.recorderRef = holder;
        storageMonitor = monitor;
    }

    public final void addListener(RecordListener listener) {
        Logger2.info("ScreenRecordWorker", "addMessageHandler: ");
        if (listener == null) {
            return;
        }
        var callbacks = listeners;
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) callbacks.lock;
        lock.writeLock().lock();
        var list = (ArrayList) callbacks.items;
        try {
            // A listener already registered is not added twice.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        } finally {
            lock.writeLock().unlock();
        }
        // Called outside the lock, even for a listener that was already present, so each caller
        // gets the current status and count at once instead of waiting for the next change.
        listener.onStatusChanged(status);
        listener.onElapsedChanged(elapsedTracker.elapsedSeconds);
    }

    public final void prepare(RecordParams params) throws Exception {
        int current = status;
        if (current != 1) {
            // The check happens before any file is created, so a refused call leaves no output
            // behind.
            throw new Exception("Can not build,status not free");
        }
        Context context = this.context;
        FileDescriptor fd = null;
        ParcelFileDescriptor pfd = null;
        FileOutputStream fileOutputStream = null;
        String moviesDir = Environment.DIRECTORY_MOVIES;
        // When external storage is not mounted, fd stays null and the check after this block
        // throws.
        if (Environment.getExternalStorageState().equals("mounted")) {
            String dateText = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis()));
            String fileName = Interpolator2.concat("Capture_", dateText, ".mp4");
            if ((android.os.Build.VERSION.SDK_INT >= 29)) {
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                ContentValues values = new ContentValues();
                values.put("_display_name", fileName);
                values.put("mime_type", mime.getMimeTypeFromExtension("mp4"));
                // A pending MediaStore row stays hidden from other apps until stopRecording sets
                // is_pending back to 0.
                values.put("is_pending", 1);
                values.put("relative_path", moviesDir + "/LMSA/RecordScreen/");
                ContentResolver resolver = context.getContentResolver();
                Uri uriInsert = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // Stored so stopRecording can clear the pending flag and the failure path below
                // can delete the row.
                params.outputUri = uriInsert;
                try {
                    // If opening fails, fd stays null and the check after this block throws.
                    pfd = resolver.openFileDescriptor(uriInsert, "w");
                    fd = pfd.getFileDescriptor();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // Before API 29 the file goes straight into a RecordScreen folder under the public
                // Movies directory; if the folder cannot be made, fd stays null.
                File file = new File(Environment.getExternalStoragePublicDirectory(moviesDir), "/LMSA/RecordScreen/");
                if (!file.exists() && !file.mkdirs()) {
                    Logger2.error("LMSA/RecordScreen/", "failed to create directory");
                } else {
                    File file2 = new File(file, fileName);
                    // Kept for setOutputFile and for the media scan in stopRecording.
                    params.outputPath = file2.getAbsolutePath();
                    try {
                        fileOutputStream = new FileOutputStream(file2);
                        fd = fileOutputStream.getFD();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (fd == null) {
            throw new Exception("Can not build,create output file failed");
        }
        MediaRecorder mediaRecorder = new MediaRecorder();
        this.mediaRecorder = mediaRecorder;
        this.params = params;
        // The calls follow the order MediaRecorder requires: sources, then output format, then
        // encoders, output and size, and prepare last.
        try {
            mediaRecorder.setVideoSource(params.videoSource);
            if (params.audioEnabled) {
                this.mediaRecorder.setAudioSource(params.audioSource);
            }
            this.mediaRecorder.setOutputFormat(params.outputFormat);
            this.mediaRecorder.setOrientationHint(params.orientationHint);
            if (params.audioEnabled) {
                this.mediaRecorder.setAudioEncoder(params.audioEncoder);
            }
            this.mediaRecorder.setVideoEncoder(params.videoEncoder);
            this.mediaRecorder.setVideoEncodingBitRate(params.bitRate);
            this.mediaRecorder.setOutputFile(params.outputPath);
            this.mediaRecorder.setOutputFile(fd);
            this.mediaRecorder.setVideoSize(params.width, params.height);
            this.mediaRecorder.setVideoFrameRate(params.frameRate);
            this.mediaRecorder.prepare();
        } catch (Exception e) {
            // On any failure the recorder is released, the MediaStore row is deleted and both
            // holders are closed before rethrowing; status is still 1, so prepare can be called
            // again.
            mediaRecorder.release();
            this.mediaRecorder = null;
            if (params.outputUri != null) {
                context.getContentResolver().delete(params.outputUri, null, null);
            }
            closeQuietly(pfd);
            closeQuietly(fileOutputStream);
            throw e;
        }
        // Whichever holder opened fd is kept so the descriptor stays open while recording and is
        // closed in stopRecording.
        this.output = pfd != null ? pfd : fileOutputStream;
        this.projection.registerCallback(new ProjectionCallback(), null);
        // The display is sized from params with flag value 1 and renders into the recorder's
        // surface; VirtualDisplayStopCallback calls stopRecording when the display stops.
        this.virtualDisplay = this.projection.createVirtualDisplay("MainScreenCapture", params.width, params.height, params.densityDpi, 1, this.mediaRecorder.getSurface(), new VirtualDisplayStopCallback(this), null);
    }

    public final void markReady() {
        if (this.mediaRecorder == null) {
            throw new NullPointerException("Meida recoder is null");
        }
        if (this.projection == null) {
            throw new NullPointerException("Media projection is null");
        }
        if (this.virtualDisplay == null) {
            throw new NullPointerException("Virtual display is null");
        }
        // Status 3 is the only one from which startRecording starts.
        setStatus(3);
    }

    public final void removeListener(RecordListener listener) {
        if (listener == null) {
            return;
        }
        var callbacks = listeners;
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) callbacks.lock;
        lock.writeLock().lock();
        var list = (ArrayList) callbacks.items;
        try {
            // A null or unknown listener leaves the list unchanged.
            if (list.contains(listener)) {
                list.remove(listener);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final void setStatus(int status) {
        // A repeated value is ignored, so listeners hear each change once, on the calling thread.
        if (this.status == status) {
            return;
        }
        this.status = status;
        var callbacks = listeners;
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) callbacks.lock;
        lock.readLock().lock();
        try {
            for (RecordListener listener : (ArrayList<RecordListener>) callbacks.items) {
                listener.onStatusChanged(status);
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    public final boolean startRecording() {
        int current = this.status;
        boolean result = false;
        // Any other status returns false and changes nothing.
        if (current == 3) {
            this.mediaRecorder.start();
            setStatus(4);
            ElapsedTimeTracker et = this.elapsedTracker;
            et.elapsedSeconds = 0;
            // Resetting and reporting 0 before the ticker starts lets listeners show zero right
            // away; the first tick follows after 1000 ms.
            et.notifyElapsed(et.elapsedSeconds);
            this.elapsedTracker.start();
            StorageMonitor sm = this.storageMonitor;
            // lowStorage doubles as the flag that monitoring is on, so a second timer is never
            // started while one is active; the first check runs with no delay and then every 1000
            // ms.
            if (!sm.lowStorage) {
                sm.lowStorage = true;
                Timer storageTimer = new Timer();
                sm.storageTimer = storageTimer;
                storageTimer.schedule(new StorageCheckTask(sm), 0L, 1000L);
            }
            result = true;
            HomepageActivity.captureSupported = result;
        }
        return result;
    }

    public final boolean stopRecording() {
        int current = this.status;
        // Any other status returns false, so a call after a completed stop, when status is 1, does
        // nothing.
        if (current != 4 && current != 6) {
            return false;
        }
        var elapsedTracker = this.elapsedTracker;
        // Clearing running first stops a tick that is still due from notifying; nulling ticker
        // makes the next start create a new Timer.
        elapsedTracker.running = false;
        var timer = elapsedTracker.ticker;
        if (timer != null) {
            timer.cancel();
            elapsedTracker.ticker = null;
        }
        var storageMonitor = this.storageMonitor;
        // StorageCheckTask sees the false flag on its next run and cancels its own timer.
        storageMonitor.lowStorage = false;
        try {
            var mediaRecorder = this.mediaRecorder;
            if (mediaRecorder != null) {
                // stop() can throw when the recorder has not received valid data yet; the catch
                // keeps teardown going, and the finally releases the recorder and closes the
                // output whichever way stop ended.
                mediaRecorder.stop();
                this.mediaRecorder.release();
                this.mediaRecorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.mediaRecorder != null) {
                this.mediaRecorder.release();
                this.mediaRecorder = null;
            }
            closeQuietly(this.output);
            this.output = null;
        }
        var projection = this.projection;
        if (projection != null) {
            projection.stop();
            this.projection = null;
        }
        var virtualDisplay = this.virtualDisplay;
        if (virtualDisplay != null) {
            virtualDisplay.release();
            this.virtualDisplay = null;
        }
        // Listeners see 9 and then 1; the second change is made while instanceLock is held.
        setStatus(9);
        synchronized (instanceLock) {
            setStatus(1);
        }
        var params = this.params;
        Context context = this.context;
        // From API 29 the row is found by the id parsed from its Uri and made visible by clearing
        // is_pending; earlier, the file is handed to MediaScannerConnection so it appears in the
        // media library.
        if (Build.VERSION.SDK_INT >= 29) {
            Uri uri = params.outputUri;
            if (uri != null) {
                ContentValues values = new ContentValues();
                values.put("is_pending", 0);
                ContentResolver resolver = context.getContentResolver();
                String strId = String.valueOf(ContentUris.parseId(uri));
                resolver.update(params.outputUri, values, "_id = ?", new String[]{strId});
            }
        } else {
            String mediaFilePath = params.outputPath;
            if (!TextUtils.isEmpty(mediaFilePath)) {
                File mediaFile = new File(mediaFilePath);
                if (mediaFile.exists()) {
                    String absPath = mediaFile.getAbsolutePath();
                    MediaScannerConnection.scanFile(context, new String[]{absPath}, null, null);
                }
            }
        }
        // The next prepare supplies fresh params.
        this.params = null;
        HomepageActivity.captureSupported = false;
        return true;
    }

    /**
     * Null is ignored and an IOException is printed rather than thrown, so cleanup that calls this
     * always reaches its next step.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
