package app.screenrecord;

import android.hardware.display.VirtualDisplay;

/** Callback to stop recording when the virtual display is stopped. */
public final class VirtualDisplayStopCallback extends VirtualDisplay.Callback {
    public VirtualDisplayStopCallback(ScreenRecorder recorder) {
        this.recorder = recorder;
    }

    public final ScreenRecorder recorder;
    @Override
    public void onStopped() {
        super.onStopped();
        // stopRecording does nothing unless status is 4 or 6, so a call after the recording has
        // already stopped returns false.
        recorder.stopRecording();
    }
}
