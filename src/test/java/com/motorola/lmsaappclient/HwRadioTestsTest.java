package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.bluetooth.BluetoothAdapter;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** The radio tests: Bluetooth (permission refused, turning it on refused, then accepted) and Wi-Fi (permission refused, then granted). */
@RunWith(RobolectricTestRunner.class)
public class HwRadioTestsTest {
    @Test
    public void wifiFailsWhenItsPermissionIsRefusedAndListsNetworksWhenGranted() throws Exception {
        // The phone asks for the location permission; the user refuses.
        AppHost host = HwDetectionTest.openRow("Wi-Fi", "refuse CHANGE_WIFI_STATE ACCESS_FINE_LOCATION");
        assertTrue(host.dump(), host.dump().contains("its permission was refused"));

        // Granted this time: the scan lists the networks, strongest first.
        host.command("allow");
        host.command("click button_test_check_again");
        host.waitFor(200);
        String screenText = host.dump();
        assertTrue(screenText, screenText.contains("HomeNet") && screenText.indexOf("HomeNet") < screenText.indexOf("CafeNet"));
        assertEquals(screenText, screenText.indexOf("  wifi_name: HomeNet"), screenText.lastIndexOf("  wifi_name: HomeNet"));
        host.command("click button_test_completed");
        assertTrue(prefs.PreferenceStore.prefs.getString("Wi-Fi", "").startsWith("1+"));
    }

    @Test
    public void automaticWifiPassesWhenTheScanFindsANetworkAndFailsWhenNot() throws Exception {
        // The scan the test asks for finds the phone's networks; nobody answers anything.
        AppHost host = HwDetectionTest.openRow("Wi-Fi-Auto");
        assertTrue(prefs.PreferenceStore.prefs.getString("Wi-Fi", "").startsWith("1+"));
        assertTrue(String.valueOf(host.top()), host.top() instanceof com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity);
        // With Wi-Fi off the scan ends with no network: the test fails.
        host.command("wifi off");
        HwDetectionTest.clickRow(host, "Wi-Fi-Auto");
        assertTrue(prefs.PreferenceStore.prefs.getString("Wi-Fi", "").startsWith("2+"));
    }

    @Test
    public void bluetoothAsksToTurnOnAndListsConnectedPairedAndNearbyDevices() throws Exception {
        // The phone asks for the Bluetooth permission; the user refuses: the test fails with the tip.
        AppHost host = HwDetectionTest.openRow("Bluetooth", "refuse BLUETOOTH_CONNECT");
        assertTrue(host.dump(), host.dump().contains("its permission was refused"));

        // Granted, the system asks to turn Bluetooth on; the user refuses: the test fails again.
        host.command("allow");
        host.command("refuse BLUETOOTH");
        host.command("click button_test_check_again");
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, host.systemRequests.get(host.systemRequests.size() - 1).getAction());
        assertTrue(host.dump(), host.dump().contains("Bluetooth cannot be tested"));

        // Check again; this time the user turns it on: the connected and paired devices are listed,
        // and the nearby ones as discovery finds them.
        host.command("allow");
        host.command("click button_test_check_again");
        String shown = host.dump();
        assertTrue(shown, shown.contains("Band") && shown.contains("Headset") && shown.contains("Car kit") && shown.contains("Speaker") && !shown.contains("none"));
        host.command("click button_test_yes");
        host.command("click button_test_completed");
        assertTrue(prefs.PreferenceStore.prefs.getString("Bluetooth", "").startsWith("1+"));
    }

    private static CameraState.Type state(ProcessCameraProvider provider, CameraSelector side) {
        return provider.getCameraInfo(side).getCameraState().getValue().getType();
    }

    @Test
    public void camerasPreviewTheChosenSideAndARefusedCameraFails() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try {
            // Front, with the camera permission refused: the front camera is chosen, the test fails.
            AppHost host = HwDetectionTest.openRow("FrontCamera", "refuse CAMERA");
            host.waitFor(1000);
            ProcessCameraProvider provider = ProcessCameraProvider.getInstance(app).get(5, TimeUnit.SECONDS);
            assertTrue(state(provider, CameraSelector.DEFAULT_FRONT_CAMERA) != CameraState.Type.CLOSED);
            assertTrue(host.dump(), host.dump().contains("is not working properly"));
            host.command("click button_test_close");
            assertTrue(prefs.PreferenceStore.prefs.getString("FrontCamera", "").startsWith("2+"));

            // Rear, allowed: the back camera's preview runs; the user saw it and answers yes.
            host.command("allow");
            HwDetectionTest.clickRow(host, "RearCamera");
            host.waitFor(1000);
            assertTrue(state(provider, CameraSelector.DEFAULT_BACK_CAMERA) != CameraState.Type.CLOSED);
            assertEquals(CameraState.Type.CLOSED, state(provider, CameraSelector.DEFAULT_FRONT_CAMERA));
            host.command("click button_test_yes");
            host.command("click button_test_completed");
            assertTrue(prefs.PreferenceStore.prefs.getString("RearCamera", "").startsWith("1+"));
        } finally {
            ProcessCameraProvider.shutdown().get(5, TimeUnit.SECONDS);
        }
    }
}
