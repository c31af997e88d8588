package core;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwCameraTestActivity;

import app.contact.Logger2;

/**
 * The camera test's provider listener (kind 27): once the camera provider is ready, a preview of
 * the camera that the screen's testType names (0 = rear, 1 = front) is bound to the binding's
 * PreviewView for the screen's lifetime.
 */
public final class ListenerTask implements Runnable {
    public final ListenableFuture<ProcessCameraProvider> future;
    public final int kind;
    public final HwCameraTestActivity activity;

    public ListenerTask(ListenableFuture<ProcessCameraProvider> future, int kind, HwCameraTestActivity activity) {
        this.future = future;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isDestroyed()) {
            return;
        }
        try {
            ProcessCameraProvider provider = future.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(activity.getBinding().preview.getSurfaceProvider());
            CameraSelector selector = activity.getTestType() == 1
                    ? CameraSelector.DEFAULT_FRONT_CAMERA : CameraSelector.DEFAULT_BACK_CAMERA;
            provider.unbindAll();
            provider.bindToLifecycle(activity, selector, preview);
        } catch (Exception e) {
            // No camera of that side, or the camera could not be opened: the test fails.
            Logger2.log("HwCameraTestActivity", "camera preview: " + e);
            activity.mTaskInstance.setDetectResult(1);
            activity.showFailure();
        }
    }
}
