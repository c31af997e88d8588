/*
 * Builds detection tasks from config entries by reflection and runs them one after another,
 * passing every status change to Observers. init must come before doProcess: it creates each
 * handler class and copies the icon, title, position, class name and last test time onto it.
 * doProcess links the tasks in list order and gives each the same callback. It opens the first
 * task's screen and posts that task as a sticky event. On status 2 the next task is opened the
 * same way; after the last one, observers are removed and the completion callback gets one result
 * per task.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task;

import app.contact.Logger2;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import model.FlashFolderItem;

import result.DetectResultItem;

public class TaskWorker extends Observable {

    private static final String TAG = "TaskWorker";

    private List<HwBaseTask> mTaskList;

    private List<FlashFolderItem> mDetectItemConfig;

    public enum Orientation {
        PROTRAIT,
        LANDSCAPE
    }

    /**
     * Shared by the whole process; portrait by default.
     */
    public static Orientation appOrientation = Orientation.PROTRAIT;

    private IDetectingCompletedCallback mDetectingCompletedCallback;

    /**
     * Each handler class needs an accessible no-arg constructor. Any lookup, creation or cast
     * failure propagates before mTaskList is assigned, so the previous list stays. A null config
     * yields an empty list.
     */
    public TaskWorker init(List<FlashFolderItem> detectItemConfig) throws
            ClassNotFoundException, InstantiationException, IllegalAccessException {

        this.mDetectItemConfig = detectItemConfig;
        List<HwBaseTask> tasks = new ArrayList<>();
        if (mDetectItemConfig != null) {
            for (FlashFolderItem fi : mDetectItemConfig) {
                Class<?> clazz = Class.forName(fi.handlerClassFullName);
                HwBaseTask detectTask = (HwBaseTask) clazz.newInstance();
                detectTask.setTestIcon(fi.defaultIcon);
                detectTask.setTaskTitle(fi.titleName);
                detectTask.setTaskItemPosition(fi.taskItemPosition);
                detectTask.setHandlerClassFullName(fi.handlerClassFullName);
                detectTask.setLastTestTime(fi.lastTestTime);
                tasks.add(detectTask);
            }
        }
        mTaskList = tasks;
        return this;
    }

    public interface IDetectingCompletedCallback {
        void onDetectingCompleted(List<DetectResultItem> results);
    }

    /**
     * Does nothing when there are no tasks.
     */
    public void doProcess(WeakReference<FragmentActivity> context) {

        if (mTaskList == null || mTaskList.size() == 0) {
            return;
        }

        HwBaseTask.IEventCallback eventCallback = new HwBaseTask.IEventCallback() {

            @Override
            public void onTaskStatusChanged(HwBaseTask baseTask,
                    HwDetectTaskStatusChangedEventArgs eventArgs) {

                // Observable delivers nothing unless setChanged is called first.
                setChanged();
                notifyObservers(eventArgs);

                // status 2 moves on to the next task
                if (eventArgs.getTaskStatus() == 2) {
                    HwBaseTask nextTask = baseTask.getNextTask();
                    if (nextTask != null) {
                        Intent nextIntent = nextTask.getIntent(context.get());
                        if (nextIntent != null) {
                            // Earlier sticky events are cleared so only the current task stays
                            // posted.
                            EventBus.getDefault().removeAllStickyEvents();
                            EventBus.getDefault().postSticky(nextTask);
                            context.get().startActivity(
                                    nextIntent);
                        }
                    } else {
                        Logger2.debug(TAG, "onTaskStatusChanged: Delete all observers");
                        deleteObservers();
                        EventBus.getDefault().removeAllStickyEvents();

                        IDetectingCompletedCallback callback = mDetectingCompletedCallback;
                        if (callback != null) {
                            // One item per task in list order, holding the title and the detect
                            // result as text; a result of 1 becomes "1".
                            List<DetectResultItem> outs = new ArrayList<>();
                            if (mTaskList != null) {
                                for (HwBaseTask task : mTaskList) {
                                    DetectResultItem target = new DetectResultItem(
                                            task.getTaskTitle(),
                                            String.valueOf(task.getDetectResult()));
                                    outs.add(target);
                                }
                            }
                            callback.onDetectingCompleted(outs);
                        }
                    }
                }
            }
        };

        // Builds a singly linked chain in list order; the last task keeps no next task, which
        // triggers the completion branch.
        HwBaseTask prevTask = null;
        for (HwBaseTask task : mTaskList) {
            task.setEventCallback(eventCallback);
            if (prevTask != null) {
                prevTask.setNextTask(task);
            }
            prevTask = task;
        }

        Logger2.debug(TAG, "TaskTitle" + mTaskList.get(0).getTaskTitle());
        Logger2.debug(TAG, mTaskList.get(0).toString());
        Intent firstTaskIntent = mTaskList.get(0).getIntent(context.get());

        // The first task is posted as a sticky event, so its screen can still receive it after the
        // activity starts.
        context.get().startActivity(firstTaskIntent);
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().postSticky(mTaskList.get(0));
    }

    public TaskWorker setDetectingCompletedCallback(IDetectingCompletedCallback callback) {

        this.mDetectingCompletedCallback = callback;
        return this;
    }

    /**
     * Returns false while music is active, the same condition MicrophoneTask refuses to run under.
     */
    public boolean preconditionCheck(FragmentActivity context) {
        boolean result = true;
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (mAudioManager.isMusicActive()) {
            result = false;
        }
        return result;
    }

    public IDetectingCompletedCallback getDetectingCompletedCallback() {
        return mDetectingCompletedCallback;
    }

    public List<FlashFolderItem> getDetectItemConfig() {
        return mDetectItemConfig;
    }

}
