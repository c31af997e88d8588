/*
 * Starts the front camera check. getIntent opens HwCameraTestActivity with type 1 and the handler
 * class name. executeTask, running on that activity, checks the camera permission and requests it
 * if it is missing. If the request comes back with any denial, the detect result becomes 1 and the
 * activity shows a failure; a full grant changes nothing here. finishTask clears the activity
 * reference before the base class marks the task finished.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwCameraTestActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.UUID;

import permission.PermissionCallback;

public class FrontCameraTask extends HwBaseTask {
    private HwCameraTestActivity hwCameraTestActivity;

    public FrontCameraTask() {
        super("FrontCamera");
    }

    @Override
    public void executeTask(FragmentActivity context, Boolean testFinished) {
        hwCameraTestActivity = (HwCameraTestActivity) context;
        // The permission helpers in HwBaseTask take the activity through a weak reference.
        WeakReference<FragmentActivity> weakReference = new WeakReference<>(context);
        // When the camera permission is already granted, no request is made and this callback
        // never runs.
        checkAndRequestPermissions(weakReference, new ArrayList<String>() {
            {
                add(Manifest.permission.CAMERA);
            }
        }, new PermissionCallback() {
            @Override
            public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
                boolean hasPermission = true;
                // The loop stops at the first result that is not granted. An empty grantResults
                // array leaves hasPermission true, so no failure is recorded.
                for (int result : grantResults) {
                    hasPermission &= result == PackageManager.PERMISSION_GRANTED;
                    if (!hasPermission) {
                        break;
                    }
                }
                if (!hasPermission) {
                    setDetectResult(1);
                    hwCameraTestActivity.showFailure();
                }
            }
        });
    }

    @Override
    public void finishTask(FragmentActivity context) {
        hwCameraTestActivity = null;
        super.finishTask(context);
    }

    @Override
    public Intent getIntent(FragmentActivity context) {
        Intent intent = new Intent(context, HwCameraTestActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("task_class", getHandlerClassFullName());
        UUID.randomUUID().toString();

        return intent;
    }
}
