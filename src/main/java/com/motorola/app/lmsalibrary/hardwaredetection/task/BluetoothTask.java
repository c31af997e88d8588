package com.motorola.app.lmsalibrary.hardwaredetection.task;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bluetooth test on the generic test screen. The BLUETOOTH_CONNECT permission refused, or a phone
 * without Bluetooth, fails; Bluetooth turned
 * off asks the user to turn it on (the screen's onActivityResult restarts the test, or fails it
 * with the Bluetooth tip when refused); Bluetooth on shows the screen's three lists: the connected
 * devices, the paired ones, and the nearby ones as discovery finds them ("none" until then).
 */
public final class BluetoothTask extends HwBaseTask {
    public static final int REQUEST_ENABLE_BT = 1001;
    private BaseHwTestActivity activity;
    /** Adds each device that discovery finds to the screen's list of nearby devices. */
    private BroadcastReceiver found;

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
        // From Android 12 reading the devices needs BLUETOOTH_CONNECT and discovery BLUETOOTH_SCAN:
        // refused fails the test.
        if (Build.VERSION.SDK_INT >= 31 && !checkAndRequestPermissions(new WeakReference<>(context),
                new ArrayList<>(Arrays.asList(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)),
                (permissions, grantResults) -> {
                    if (grantResults.length > 0 && Arrays.stream(grantResults).allMatch(r -> r == PackageManager.PERMISSION_GRANTED)) {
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
        ArrayList<String> connected = new ArrayList<>();
        for (BluetoothDevice device : manager.getConnectedDevices(BluetoothProfile.GATT)) {
            connected.add(nameOf(device));
        }
        ArrayList<String> paired = new ArrayList<>();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            paired.add(nameOf(device));
        }
        activity.getBinding().progressLayout.setVisibility(android.view.View.VISIBLE);
        show(activity.getBinding().primaryRecycler, activity.primaryList);
        show(activity.getBinding().secondaryRecycler, activity.secondaryList);
        show(activity.getBinding().resultRecycler, activity.resultList);
        activity.resultList.clear();
        activity.resultList.add("none");
        activity.updateTestLists(connected, paired, null);
        if (found == null) {
            found = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (activity != null && device != null) {
                        activity.updateTestLists(null, null, nameOf(device));
                    }
                }
            };
            context.getApplicationContext().registerReceiver(found, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        }
        adapter.startDiscovery();
        activity.showRetryButton();
    }

    private static String nameOf(BluetoothDevice device) {
        return device.getName() == null ? device.getAddress() : device.getName();
    }

    private void show(RecyclerView list, List<String> items) {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new com.motorola.app.lmsalibrary.hardwaredetection.adapter.BluetoothAdapter(items));
    }

    @Override
    public void finishTask(FragmentActivity context) {
        if (found != null) {
            context.getApplicationContext().unregisterReceiver(found);
            ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().cancelDiscovery();
            found = null;
        }
        activity = null;
        super.finishTask(context);
    }
}
