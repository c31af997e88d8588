package com.motorola.app.lmsalibrary.hardwaredetection.task;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Bluetooth test on the generic test screen. The BLUETOOTH_CONNECT permission refused, or a phone
 * without Bluetooth, fails; Bluetooth turned
 * off asks the user to turn it on (the screen's onActivityResult restarts the test, or fails it
 * with the Bluetooth tip when refused); Bluetooth on shows the paired devices in the screen's
 * lists and the yes/no row.
 */
public final class BluetoothTask extends HwBaseTask {
    public static final int REQUEST_ENABLE_BT = 1001;
    private BaseHwTestActivity activity;

    public BluetoothTask() {
        super("Bluetooth");
    }

    @Override
    public Intent getIntent(FragmentActivity context) {
        Intent intent = new Intent(context, BaseHwTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("test_desc", "");
        bundle.putString("handlerClassFullName", getHandlerClassFullName());
        intent.putExtra("test_info", bundle);
        return intent;
    }

    @Override
    public void executeTask(FragmentActivity context, Boolean testFinished) {
        activity = (BaseHwTestActivity) context;
        // From Android 12 reading the paired devices needs BLUETOOTH_CONNECT: refused fails the test.
        if (Build.VERSION.SDK_INT >= 31 && !checkAndRequestPermissions(new WeakReference<>(context),
                new ArrayList<>(Collections.singletonList(Manifest.permission.BLUETOOTH_CONNECT)),
                (permissions, grantResults) -> {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        executeTask(context, testFinished);
                    } else if (activity != null) {
                        setDetectResult(1);
                        activity.showFailStatus(context.getString(com.motorola.lmsaappclient.R.string.ht_bluetooth_check));
                    }
                })) {
            return;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            setDetectResult(1);
            activity.showFailStatus("");
            return;
        }
        if (!adapter.isEnabled()) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            return;
        }
        ArrayList<String> paired = new ArrayList<>();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            paired.add(device.getName() == null ? device.getAddress() : device.getName());
        }
        activity.getBinding().progressLayout.setVisibility(android.view.View.VISIBLE);
        activity.getBinding().secondaryRecycler.setLayoutManager(new LinearLayoutManager(activity));
        activity.getBinding().secondaryRecycler.setAdapter(
                new com.motorola.app.lmsalibrary.hardwaredetection.adapter.BluetoothAdapter(activity.secondaryList));
        activity.updateTestLists(null, paired, null);
        activity.showRetryButton();
    }

    @Override
    public void finishTask(FragmentActivity context) {
        activity = null;
        super.finishTask(context);
    }
}
