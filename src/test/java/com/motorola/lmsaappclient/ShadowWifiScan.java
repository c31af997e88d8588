package com.motorola.lmsaappclient;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Stand-in (a Robolectric shadow of WifiManager, named in robolectric.properties) for the phone's
 * Wi-Fi scan: as on a phone, every scan ends with SCAN_RESULTS_AVAILABLE, its results updated
 * only when it found networks; Robolectric's sends it only when there are results.
 */
@Implements(WifiManager.class)
public class ShadowWifiScan extends ShadowWifiManager {
    @Implementation
    protected boolean startScan() {
        boolean found = !getScanResults().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, found)));
        return found;
    }
}
