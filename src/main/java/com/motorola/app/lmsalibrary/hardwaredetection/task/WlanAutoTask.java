/*
 * Runs the Wi-Fi test automatically. It reuses WlanTask, but it always runs with a false flag and
 * skips the permission and setting check. It scans once with a WlanScanner and records the result
 * from whether the scan listed any network. Then it finishes the task and closes the screen
 * itself.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.task;

import android.annotation.SuppressLint;
import android.net.wifi.ScanResult;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Wlan Auto Test.
 */
@SuppressLint("ParcelCreator")
public class WlanAutoTask extends WlanTask {

    @Override
    public void executeTask(FragmentActivity context, Boolean enterDetail) {
        // The incoming flag is ignored; the parent always runs with false.
        super.executeTask(context, false);
    }

    @Override
    public void permissionAndSettingCheck(FragmentActivity context) {
        // Skipped for the automatic test: it scans at once.
        onPermissionAndSettingIsReady(context);
    }


    @Override
    public void onPermissionAndSettingIsNotReady(FragmentActivity context) {
        // A null list takes the same path as an empty scan.
        checkResultAndFinishTask(context, null);
    }

    @Override
    public void onPermissionAndSettingIsReady(FragmentActivity context) {
        // The scanner is final so the callback can stop it when the scan ends.
        final WlanScanner wlanScanner = new WlanScanner(context);
        wlanScanner.setScanningFinishedCallback(new WlanScanner.IWlanScanningFinishedCallback() {
            @Override
            public void onScanningFinished(boolean success, List<ScanResult> scanResultList) {
                // The scan is stopped before the result is judged, so no further results arrive.
                wlanScanner.stopScan();
                checkResultAndFinishTask(context, scanResultList);
            }
        });
        wlanScanner.startScan();
    }

    private void checkResultAndFinishTask(FragmentActivity context, List<ScanResult> scanResultList) {
        // Example: three networks found records 2; a null or empty list records 1.
        if (scanResultList != null && scanResultList.size() > 0) {
            setDetectResult(2);
            finishTask(context);
        } else {
            setDetectResult(1);
            finishTask(context);
        }
        // Nobody answers on an automatic test: its screen closes as the other screens' close buttons do.
        context.finish();
    }
}
