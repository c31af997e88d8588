/*
 * Connects the screen recorder to an Android service that shows a recording notification. The
 * service registers itself as a listener on the shared ScreenRecorder instance when it is created.
 * Recorder callbacks for elapsed time and status are passed to a lazily created
 * ScreenRecordNotifier. A start command that carries a projection grant and a RecordParams config
 * puts the service in the foreground and starts recording. The notifier field is created and
 * cleared under synchronized(this), and notification id 2561 is cancelled whenever the notifier is
 * dropped.
 */
package com.motorola.lmsaappclient.screenRecord;

import app.contact.DeviceModels;
import app.contact.Logger2;
import app.notify.ScreenRecordNotifier;
import app.runtime.DeviceIdentity;
import app.screenrecord.RecordBinder;
import app.screenrecord.RecordListener;
import app.screenrecord.RecordParams;
import app.screenrecord.ScreenRecorder;

import emoji.TraceRunnable;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;

import com.motorola.lmsaappclient.ui.HomepageActivity;

import state.StateCategory;

import app.checks.Checks;

public class ScreenRecordService extends Service implements RecordListener {
    public final RecordBinder binder;
    /**
     * Null until a start command or a category-3 status creates it, and set back to null by
     * category 8 or onDestroy.
     */
    public ScreenRecordNotifier recordController;
    private HandlerThread serviceThread;

    public ScreenRecordService() {
        super();
        this.binder = new RecordBinder();
    }

    @Override
    public final void onElapsedChanged(int recordTime) {
        Logger2.info("ScreenRecordService", "onRecordTimeChanged: ");
        // The field is read once into a local so that another thread clearing it between the null
        // check and the call cannot cause a NullPointerException.
        ScreenRecordNotifier controller = this.recordController;
        if (controller != null) {
            controller.onElapsedChanged(recordTime);
        }
    }

    @Override
    public final void onStatusChanged(int status) {
        Logger2.info("ScreenRecordService", "onStatusChanged: ");
        int category = StateCategory.categoryOf(status);
        // Category 3 creates the notifier if none exists. Category 8 leaves the foreground,
        // cancels notification 2561 and drops the notifier. Every other category is only
        // forwarded.
        if (category != 3) {
            if (category == 8) {
                super.stopForeground(true);
                synchronized(this) {
                    if (this.recordController != null) {
                        NotificationManager notificationManager = this.recordController.notificationManager;
                        if (notificationManager != null) {
                            notificationManager.cancel(2561);
                        }

                        this.recordController = null;
                    }
                }
            }
        } else if (this.recordController == null) {
            synchronized(this) {
                // Another thread created the notifier first, so this call returns without
                // forwarding the status.
                if (this.recordController != null) {
                    return;
                }

                this.recordController = new ScreenRecordNotifier(this);
                this.recordController.buildNotification();
            }
        }

        // After category 8 the field is null, so that status is never forwarded.
        ScreenRecordNotifier controller = this.recordController;
        if (controller != null) {
            controller.onStatusChanged(status);
        }
    }

    @Override
    public final void onLowStorage() {
        Checks.make(this, "home&StorageNotEnough").show();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Logger2.info("ScreenRecordService", "onBind: ");
        return this.binder;
    }

    @Override
    public final void onCreate() {
        Logger2.info("ScreenRecordService", "onCreate: ");
        super.onCreate();
        // With no recorder instance, the service stops at once and registers no listener, so
        // onStartCommand later returns early.
        ScreenRecorder recorder = ScreenRecorder.instance;
        if (recorder != null) {
            recorder.addListener(this);
            // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND.
            this.serviceThread = new HandlerThread("service_thread", 10);
            this.serviceThread.start();
        } else {
            super.stopSelf();
        }

    }

    @Override
    public final void onDestroy() {
        Logger2.info("ScreenRecordService", "onDestroy: ");
        super.onDestroy();
        if (this.serviceThread != null) {
            this.serviceThread.quit();
            this.serviceThread = null;
        }
        // Unregisters the listener before the notifier is cleared, so a late callback cannot
        // create a new notifier after teardown.
        ScreenRecorder recorder = ScreenRecorder.instance;
        if (recorder != null) {
            recorder.removeListener(this);
        }

        synchronized(this) {
            if (this.recordController != null) {
                NotificationManager notificationManager = this.recordController.notificationManager;
                if (notificationManager != null) {
                    notificationManager.cancel(2561);
                }

                this.recordController = null;
            }

        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.info("ScreenRecordService", "onStartCommand: ");
        if (ScreenRecorder.instance == null) {
            // 1 is START_STICKY, which is also returned on every other path.
            return 1;
        } else {
            if (intent != null) {
                Logger2.info("ScreenRecordService", "handleStartCommand: ");
                int resultCode = intent.getIntExtra("Activity.Result.Code", 0);
                Intent resultData = intent.getParcelableExtra("Activity.Result.Data");
                RecordParams config = intent.getParcelableExtra("Record.Config");
                // -1 is Activity.RESULT_OK. If any of the three extras is missing or wrong, the
                // command does nothing.
                if (resultCode == -1 && resultData != null && config != null) {
                    if (this.recordController == null) {
                        Notification notification;
                        synchronized(this) {
                            if (this.recordController != null) {
                                // If another thread already built the notifier, this call returns
                                // without starting a recording.
                                return 1;
                            }

                            this.recordController = new ScreenRecordNotifier(this);
                            notification = this.recordController.buildNotification();
                            // startForeground runs only when this call creates the notifier. A
                            // notifier created earlier by a category-3 status skips it.
                            super.startForeground(2561, notification);
                        }
                    }

                    MediaProjection projection = ((MediaProjectionManager) this.getSystemService("media_projection")).getMediaProjection(resultCode, resultData);
                    ScreenRecorder recorder = ScreenRecorder.instance;
                    try {
                        // Recording only starts from status 1; any other status throws, and the
                        // catch logs it and stops the projection, so it is not left open.
                        if (recorder.status != 1) {
                            throw new Exception("Can not build,status not free");
                        }

                        // The projection has to be set before prepare(config), and markReady must
                        // come before startRecording.
                        recorder.projection = projection;
                        recorder.prepare(config);
                        recorder.markReady();
                        recorder.startRecording();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        if (projection != null) {
                            projection.stop();
                        }
                    }
                }
            }

            return 1;
        }
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        Logger2.info("ScreenRecordService", "onTaskRemoved: ");
        // The branch runs only below API 33, and only when the device model is not listed or
        // capture is unsupported. For example, a listed model with captureSupported true skips it.
        if (((!DeviceModels.deviceModels.contains(DeviceIdentity.deviceModel) || !HomepageActivity.captureSupported) && Build.VERSION.SDK_INT < 33)) {
            try {
                ScreenRecorder recorder = ScreenRecorder.instance;
                // If startRecording returns false, the recorder is told to stop instead.
                if (!recorder.startRecording()) {
                    recorder.stopRecording();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logger2.info("ScreenRecordService", "closeConnection: ");
            new Thread(new TraceRunnable(1)).start();
        }

        super.onTaskRemoved(intent);
    }
}
