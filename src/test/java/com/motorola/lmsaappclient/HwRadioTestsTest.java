package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.motorola.app.lmsalibrary.hardwaredetection.ui.BaseHwTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The radio tests: Bluetooth (permission refused, turning it on refused, then accepted) and Wi-Fi (permission refused, then granted). */
@RunWith(RobolectricTestRunner.class)
public class HwRadioTestsTest {
    @Test
    public void wifiFailsWhenItsPermissionIsRefusedAndListsNetworksWhenGranted() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(new ArrayList<>(Arrays.asList(
                ShadowScanResult.newInstance("CafeNet", "00:00:00:00:00:02", "", -70, 2437),
                ShadowScanResult.newInstance("HomeNet", "00:00:00:00:00:01", "", -40, 2412),
                ShadowScanResult.newInstance("HomeNet", "00:00:00:00:00:03", "", -80, 2462))));
        // The phone asks for the location permission; the user refuses.
        AppHost host = HwDetectionTest.openRow("Wi-Fi", "refuse CHANGE_WIFI_STATE ACCESS_FINE_LOCATION");
        assertTrue(host.dump(), host.dump().contains("its permission was refused"));

        // Granted this time: the scan lists the networks, strongest first.
        host.command("allow");
        host.command("click button_test_check_again");
        host.waitFor(200);
        String screenText = host.dump();
        assertTrue(screenText, screenText.contains("HomeNet") && screenText.indexOf("HomeNet") < screenText.indexOf("CafeNet"));
        assertEquals(screenText, screenText.indexOf("wifi_name: HomeNet"), screenText.lastIndexOf("wifi_name: HomeNet"));
        host.command("click button_test_completed");
        assertTrue(prefs.PreferenceStore.prefs.getString("Wi-Fi", "").startsWith("1+"));
    }

    @Test
    public void automaticWifiScansAndPassesWhenANetworkIsFound() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        AppHost host = HwDetectionTest.openRow("Wi-Fi-Auto");
        assertEquals("", prefs.PreferenceStore.prefs.getString("Wi-Fi", ""));
        // The scan the test asked for finds a network; nobody answers anything.
        shadowOf(wifi).setScanResults(new ArrayList<>(Collections.singletonList(ShadowScanResult.newInstance("HomeNet", "00:00:00:00:00:01", "", -40, 2412))));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
        host.settle();
        assertTrue(prefs.PreferenceStore.prefs.getString("Wi-Fi", "").startsWith("1+"));
        assertTrue(String.valueOf(host.top()), host.top() instanceof com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity);
    }

    @Test
    public void bluetoothAsksToTurnOnAndListsConnectedPairedAndNearbyDevices() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        BluetoothDevice headset = adapter.getRemoteDevice("00:11:22:33:44:55"), watch = adapter.getRemoteDevice("00:11:22:33:44:66"),
                speaker = adapter.getRemoteDevice("00:11:22:33:44:77");
        shadowOf(headset).setName("Headset");
        shadowOf(watch).setName("Watch");
        shadowOf(speaker).setName("Speaker");
        shadowOf(adapter).setBondedDevices(Collections.singleton(headset));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.bluetooth.BluetoothManager.class))
                .addDevice(android.bluetooth.BluetoothProfile.GATT, android.bluetooth.BluetoothProfile.STATE_CONNECTED, watch);
        // The phone asks for the Bluetooth permission; the user refuses: the test fails with the tip.
        AppHost host = HwDetectionTest.openRow("Bluetooth", "refuse BLUETOOTH_CONNECT");
        BaseHwTestActivity screen = (BaseHwTestActivity) host.top();
        assertTrue(host.dump(), host.dump().contains("its permission was refused"));

        // Granted, the system asks to turn Bluetooth on; the user refuses: the test fails again.
        host.command("allow");
        host.command("click button_test_check_again");
        Intent enable = host.systemRequests.get(host.systemRequests.size() - 1);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(screen).receiveResult(enable, Activity.RESULT_CANCELED, null);
        host.settle();
        assertTrue(host.dump(), host.dump().contains("Bluetooth cannot be tested"));

        // Check again; this time the user turns it on: the connected and paired devices are listed,
        // and the nearby ones as discovery finds them.
        host.command("click button_test_check_again");
        shadowOf(adapter).setEnabled(true);
        shadowOf(screen).receiveResult(host.systemRequests.get(host.systemRequests.size() - 1), Activity.RESULT_OK, null);
        host.settle();
        assertTrue(host.dump(), host.dump().contains("Watch") && host.dump().contains("Headset") && host.dump().contains("none"));
        assertTrue(adapter.isDiscovering());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, speaker));
        host.settle();
        assertTrue(host.dump(), host.dump().contains("Speaker") && !host.dump().contains("none"));
        host.command("click button_test_yes");
        host.command("click button_test_completed");
        assertTrue(prefs.PreferenceStore.prefs.getString("Bluetooth", "").startsWith("1+"));
    }

    /** A camera as the phone's camera service describes it: which side it faces and a 640x480 output. */
    static CameraCharacteristics camera(int facing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(c);
        s.set(CameraCharacteristics.LENS_FACING, facing);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(640, 480)).addOutputSize(ImageFormat.PRIVATE, new Size(320, 240))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480)).addOutputSize(ImageFormat.YUV_420_888, new Size(320, 240))
                .addOutputSize(0x21 /* JPEG, as the camera service lists it (BLOB) */, new Size(640, 480)).build());
        return c;
    }

    private static CameraState.Type state(ProcessCameraProvider provider, CameraSelector side) {
        return provider.getCameraInfo(side).getCameraState().getValue().getType();
    }

    @Test
    public void camerasPreviewTheChosenSideAndARefusedCameraFails() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(cameras).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT));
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
