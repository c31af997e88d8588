package common;

import com.motorola.app.lmsalibrary.hardwaredetection.task.TaskWorker;
import com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity;

import java.util.Collections;
import java.util.function.Consumer;

import model.FlashFolderItem;

/**
 * Click action of one row of the hardware test list (kind 2, the only kind): runs that single
 * test, with the home activity observing its status like a full run.
 */
public final class CacheDirHolder implements Consumer<FlashFolderItem> {
    public final HomePageHwDetectionActivity activity;
    public final int kind;

    public CacheDirHolder(HomePageHwDetectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(FlashFolderItem item) {
        TaskWorker worker = new TaskWorker();
        try {
            worker.init(Collections.singletonList(item));
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        worker.addObserver(this.activity);
        this.activity.taskWorker = worker;
        worker.doProcess(this.activity.activityRef);
    }
}
