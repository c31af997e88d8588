/*
 * Click handler that starts a hardware test run for the home activity. When tasks exist, it
 * creates a new TaskWorker, initializes it with the task list and registers the activity as its
 * observer. If any of the reflective exceptions occurs, the worker is dropped and nothing starts.
 * Otherwise the adapter's items are reset and the worker processes the tasks with activityRef.
 */
package app.clicklisteners;

import android.view.View;

import app.hardware.list.HardwareItemAdapter;
import com.motorola.app.lmsalibrary.hardwaredetection.task.TaskWorker;
import com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartTaskClickListener implements View.OnClickListener {
    public final HomePageHwDetectionActivity activity;

    public StartTaskClickListener(HomePageHwDetectionActivity homePageHwDetectionActivity) {
        this.activity = homePageHwDetectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        HomePageHwDetectionActivity homePageHwDetectionActivity = this.activity;
        // With a null or empty task list the click does nothing, and any earlier taskWorker stays
        // in place.
        if (homePageHwDetectionActivity.tasks == null || homePageHwDetectionActivity.tasks.size() <= 0) {
            return;
        }
        // The field is assigned before init so the catch blocks can null it; any earlier worker
        // loses its reference here.
        homePageHwDetectionActivity.taskWorker = new TaskWorker();
        try {
            TaskWorker taskWorker = homePageHwDetectionActivity.taskWorker;
            if (taskWorker != null) {
                taskWorker.init(homePageHwDetectionActivity.tasks);
            }
            if (taskWorker != null) {
                // If init throws, this registration is skipped and the catch below discards the
                // worker.
                taskWorker.addObserver(homePageHwDetectionActivity);
            }
        } catch (ClassNotFoundException e) {
            homePageHwDetectionActivity.taskWorker = null;
            e.printStackTrace();
        } catch (InstantiationException e2) {
            homePageHwDetectionActivity.taskWorker = null;
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            homePageHwDetectionActivity.taskWorker = null;
            e3.printStackTrace();
        }
        // A worker is still present only if both init and addObserver completed. taskAdapter must
        // already be set, or checkNotNull throws.
        if (homePageHwDetectionActivity.taskWorker != null) {
            HardwareItemAdapter hardwareItemAdapter = homePageHwDetectionActivity.taskAdapter;
            Intrinsics.checkNotNull(hardwareItemAdapter);
            // The reset comes before doProcess starts the run.
            hardwareItemAdapter.resetItems();
            TaskWorker taskWorker2 = homePageHwDetectionActivity.taskWorker;
            Intrinsics.checkNotNull(taskWorker2);
            taskWorker2.doProcess(homePageHwDetectionActivity.activityRef);
        }
    }
}
