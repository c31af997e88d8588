/*
 * Runs the rear camera check. getIntent opens HwCameraTestActivity with type 0 and this task's
 * class name. executeTask keeps that activity and requests the CAMERA permission. If any
 * permission result is refused, it sets detect result 1 and has the activity show failure; a grant
 * needs no action here.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwCameraTestActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import permission.PermissionCallback;

public class RearcameraTask extends HwBaseTask {
    private HwCameraTestActivity hwCameraTestActivity;

    public RearcameraTask() {
        super("RearCamera");
    }

    @Override
    public void finishTask(FragmentActivity context) {
        // Cleared before base cleanup so the task keeps no reference to the screen.
        hwCameraTestActivity = null;
        super.finishTask(context);
    }

    private void checkPermission(FragmentActivity context) {
        ArrayList<String> permissions = new ArrayList<String>() {
            {
                add(Manifest.permission.CAMERA);
            }
        };
        checkAndRequestPermissions(new WeakReference<>(context), permissions, new PermissionCallback() {
            @Override
            public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
                // Starts true, so an empty result array counts as granted and no failure is shown.
                boolean codeCamera = true;
                for (int i : grantResults) {
                    codeCamera = codeCamera & (i == PackageManager.PERMISSION_GRANTED);
                    if (!codeCamera) {
                        break;
                    }
                }
                if (!codeCamera) {
                    setDetectResult(1);
                    hwCameraTestActivity.showFailure();
                }
            }
        });
    }

    @Override
    public void executeTask(FragmentActivity context, Boolean launchDetection) {
        hwCameraTestActivity = (HwCameraTestActivity) context;
        checkPermission(context);
    }

    @Override
    public Intent getIntent(FragmentActivity context) {
        Intent intent = new Intent(context, HwCameraTestActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("task_class", getHandlerClassFullName());
        return intent;
    }


}
