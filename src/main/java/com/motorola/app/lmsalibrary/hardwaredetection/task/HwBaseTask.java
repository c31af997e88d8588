/*
 * Base for hardware check tasks. It holds a task's id, title, handler class name, list position,
 * result, status and a link to the next task, and reports status changes to an optional
 * IEventCallback. startTask records a start timestamp, sets status 0, notifies the callback and
 * then hands off to the subclass's executeTask; finishTask sets status 2 and notifies again.
 * Subclasses that override finishTask call this version at the end. Helpers check and request
 * runtime permissions, and open a settings screen whose callback is parked in PendingValueStore
 * under a random key.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task;

import app.runtime.PendingValueStore;

import app.contact.Logger2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.motorola.app.lmsalibrary.ui.RequestSettingsActivity;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import permission.PermissionCallback;
import permission.PermissionRequester;

import setting.SettingCallback;

public abstract class HwBaseTask {
    private static final String TAG = "HwBaseTask";
    /**
     * Static, so all tasks share one value, which each startTask overwrites with its own start
     * time.
     */
    public static String startTime;
    private int mTaskItemPosition;
    private String mTaskId;
    private String mTaskTitle;
    private String mHandlerClassFullName;
    /**
     * Starts at 0. EarphoneTask only reacts to broadcasts while this is 0, and FrontCameraTask
     * sets it to 1 when the permission is denied.
     */
    private int mDetectResult;
    /**
     * Set to 0 when a task starts and to 2 when it finishes.
     */
    private int mDetectTaskStatus;
    private String mLastTestTime;
    private String mTestIcon;
    private HwBaseTask mNextTask;
    private boolean mIsCancle = false;

    private IEventCallback mIEventCallback = null;

    public HwBaseTask(String taskId) {
        this.mTaskId = taskId;


        Logger2.log(TAG, "检测项" + taskId + "初始化");
    }

    public void startTask(FragmentActivity context, Boolean testFinished) {
        // The pattern gives local time with the zone written as a numeric offset, such as +0000.
        String pattern = "yyyy-MM-dd'T'HH:mm:ssZ";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        startTime = simpleDateFormat.format(new Date());
        this.mDetectTaskStatus = 0;
        // The listener sees status 0 before the subclass starts any work.
        fireStatusChangedEvent();
        executeTask(context, testFinished);
    }

    private void fireStatusChangedEvent() {
        if (this.mIEventCallback != null) {
            // A new args object is built for every notification, so each one is a snapshot of the
            // task at that moment.
            HwDetectTaskStatusChangedEventArgs e = new HwDetectTaskStatusChangedEventArgs();
            e.setTaskId(getTaskId());
            e.setTaskStatus(getDetectTaskStatus());
            e.setDetectResult(getDetectResult());
            e.setTaskItemPosition(getTaskItemPosition());

            this.mIEventCallback.onTaskStatusChanged(this, e);
        }
    }

    public abstract void executeTask(FragmentActivity context, Boolean testFinished);

    public void finishTask(FragmentActivity context) {
        this.mDetectTaskStatus = 2;
        fireStatusChangedEvent();
    }

    public void cancelTask() {
        this.mIsCancle = true;
    }

    /**
     * The default finishes the task and returns null. Subclasses that launch a screen override it.
     */
    public Intent getIntent(FragmentActivity context) {
        finishTask(context);
        return null;
    }

    public Intent getDetectionCompletedIntent(FragmentActivity context, Boolean isNormal) {
        return null;
    }

    public Intent getDetectionIntent(FragmentActivity context) {
        return null;
    }

    public boolean checkAndRequestPermissions(WeakReference<FragmentActivity> context, ArrayList<String> permissions, PermissionCallback callback) {
        List<String> toRequest = checkPermissions(context, permissions);
        // Returns false when a request was started and true when nothing needed asking for,
        // including an empty or null list.
        if (toRequest != null) {
            requestPermissions(context, toRequest, callback);
            return false;
        }
        return true;
    }

    // Returns the permissions not yet granted, or null when all of them are granted
    public List<String> checkPermissions(WeakReference<FragmentActivity> context, List<String> permissions) {
        // The activity must still be reachable. A cleared reference makes get() return null, and
        // this call then throws.
        Context applicationContext = context.get().getApplicationContext();
        List<String> toRequest = null;
        // A null or empty list skips the loop and returns null, which callers read as all granted.
        if (permissions != null && permissions.size() != 0) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(applicationContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    if (toRequest == null) {
                        toRequest = new ArrayList<>();
                    }
                    toRequest.add(permission);
                }
            }
        }
        return toRequest;
    }

    public void requestPermissions(WeakReference<FragmentActivity> context, List<String> permissionList, PermissionCallback permissionCallback) {
        PermissionRequester permissionRequester = new PermissionRequester();
        permissionRequester.request(context, permissionList.toArray(new String[0]), permissionCallback);
    }

    // The callback is kept under a random key that is handed to the settings screen
    public void requestSetting(FragmentActivity context, String settingKey, final SettingCallback callback) {
        Intent intent = new Intent(context, RequestSettingsActivity.class);
        String key = UUID.randomUUID().toString();
        // Only the key string goes to the settings screen; the callback object stays in the store.
        PendingValueStore.getInstance().putIfAbsent(callback, key);
        intent.putExtra("com.lmsa.lmsaappclient.hardwaredetection.ui.setting_callback", key);
        intent.putExtra("com.lmsa.lmsaappclient.hardwaredetection.ui.settingKey", settingKey);
        context.startActivity(intent);
    }

    public int getTaskItemPosition() {
        return this.mTaskItemPosition;
    }

    public void setTaskItemPosition(int mTaskItemPosition) {
        this.mTaskItemPosition = mTaskItemPosition;
    }

    public String getTaskId() {
        return this.mTaskId;
    }


    public String getTaskTitle() {
        return this.mTaskTitle;
    }

    public void setTaskTitle(String mTaskTitle) {
        this.mTaskTitle = mTaskTitle;
    }

    public String getHandlerClassFullName() {
        return this.mHandlerClassFullName;
    }

    public void setHandlerClassFullName(String mHandlerClassFullName) {
        this.mHandlerClassFullName = mHandlerClassFullName;
    }

    public int getDetectTaskStatus() {
        return this.mDetectTaskStatus;
    }

    public void setDetectTaskStatus(int detectTaskStatus) {
        this.mDetectTaskStatus = detectTaskStatus;
    }

    public int getDetectResult() {
        return this.mDetectResult;
    }

    public void setDetectResult(int detectResult) {
        this.mDetectResult = detectResult;
    }

    public String getLastTestTime() {
        return this.mLastTestTime;
    }

    public void setLastTestTime(String lastTestTime) {
        this.mLastTestTime = lastTestTime;
    }

    public String getTestIcon() {
        return this.mTestIcon;
    }

    public void setTestIcon(String testIcon) {
        this.mTestIcon = testIcon;
    }

    public HwBaseTask getNextTask() {
        return this.mNextTask;
    }

    public void setNextTask(HwBaseTask nextTask) {
        this.mNextTask = nextTask;
    }

    public void setEventCallback(IEventCallback eventCallback) {
        this.mIEventCallback = eventCallback;
    }

    public IEventCallback getIEventCallback() {
        return this.mIEventCallback;
    }

    public interface IEventCallback {
        void onTaskStatusChanged(HwBaseTask task, HwDetectTaskStatusChangedEventArgs e);
    }

}
