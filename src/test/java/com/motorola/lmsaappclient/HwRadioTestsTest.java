package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The Bluetooth test: turning Bluetooth on refused, then accepted, showing the paired devices. */
@RunWith(RobolectricTestRunner.class)
public class HwRadioTestsTest {
    @Test
    public void bluetoothAsksToTurnOnAndListsPairedDevices() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        BluetoothDevice headset = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(headset).setName("Headset");
        shadowOf(adapter).setBondedDevices(Collections.singleton(headset));
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        AppHost host = new AppHost().start();
        host.waitFor(1500);
        host.command("click hw_detection_entry");
        String[] ids = {"Vibration", "Display", "TouchScreen", "Battery", "ProximitySensor", "GravitySensor", "Wi-Fi", "Multi-Touch", "Bluetooth", "Backlight"};
        ((RecyclerView) host.find("rv_hardware_list")).getChildAt(Arrays.asList(ids).indexOf("Bluetooth")).performClick();
        host.settle();

        // The system asks to turn Bluetooth on; the user refuses: the test fails with the tip.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, host.systemRequests.get(0).getAction());
        Activity screen = host.top();
        shadowOf(screen).receiveResult(host.systemRequests.get(0), Activity.RESULT_CANCELED, null);
        host.settle();
        assertTrue(host.dump(), host.dump().contains("Bluetooth is off"));

        // Check again; this time the user turns it on: the paired device is listed.
        host.command("click button_test_check_again");
        shadowOf(adapter).setEnabled(true);
        shadowOf(screen).receiveResult(host.systemRequests.get(1), Activity.RESULT_OK, null);
        host.settle();
        assertTrue(host.dump(), host.dump().contains("Headset"));
        host.command("click button_test_yes");
        host.command("click button_test_completed");
        assertTrue(prefs.PreferenceStore.prefs.getString("Bluetooth", "").startsWith("1+"));
    }
}
