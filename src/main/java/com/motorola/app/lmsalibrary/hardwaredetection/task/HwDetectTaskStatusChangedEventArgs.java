/*
 * Carries a snapshot of one task's id, list position, detect result and status. HwBaseTask fills
 * it each time it notifies its IEventCallback, and toString prints all four fields.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task;

public class HwDetectTaskStatusChangedEventArgs {

    private int mTaskItemPosition;
    private String mTaskId;
    private int mDetectResult;
    /**
     * Uses the same codes as HwBaseTask's status: 0 when a task starts and 2 when it finishes.
     */
    private int mTaskStatus;

    public int getTaskItemPosition() {
        return this.mTaskItemPosition;
    }

    public void setTaskItemPosition(int mTaskItemPosition) {
        this.mTaskItemPosition = mTaskItemPosition;
    }

    public String getTaskId() {
        return this.mTaskId;
    }

    public void setTaskId(String mTaskId) {
        this.mTaskId = mTaskId;
    }

    public int getDetectResult() {
        return this.mDetectResult;
    }

    public void setDetectResult(int mDetectResult) {
        this.mDetectResult = mDetectResult;
    }

    public int getTaskStatus() {
        return this.mTaskStatus;
    }

    public void setTaskStatus(int mTaskStatus) {
        this.mTaskStatus = mTaskStatus;
    }


    @Override
    public String toString() {
        return "HwDetectTaskStatusChangedEventArgs{" +
                "mTaskItemPosition=" + mTaskItemPosition +
                ", mTaskId='" + mTaskId + '\'' +
                ", mDetectResult=" + mDetectResult +
                ", mTaskStatus=" + mTaskStatus +
                '}';
    }
}
