package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import android.os.BatteryManager;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pcstandin.PcStandIn;

/** The PC's commands (issue 4) through the paired command channel, answered by MessageWorker's handlers. */
@RunWith(RobolectricTestRunner.class)
public class PcCommandsTest {
    private final AppHost host = new AppHost();

    /** Pairs as PcLinkTest does and connects the PC stand-in with the right PIN. */
    private PcStandIn paired() throws Exception {
        return PcLinkTest.connect(host, PcLinkTest.pair(host), "1234");
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) LmsaApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void clipboard_pcTextGoesToThePhoneAndBack_emptyClipboardGivesEmptyText() throws Exception {
        try (PcStandIn pc = paired()) {
            assertEquals("{\"action\":\"getDeviceClipboardInfoResponse\",\"sequence\":\"1\",\"params\":[\"\"]}", pc.request("getDeviceClipboardInfo"));
            assertEquals("{\"action\":\"importClipboardInfoResponse\",\"sequence\":\"2\",\"params\":[{\"key\":\"actionStatus\",\"value\":\"true\"}]}",
                    pc.request("importClipboardInfo", "text from the PC"));
            assertEquals("text from the PC", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
            clipboard().setPrimaryClip(ClipData.newPlainText("phone", "copied on the phone"));
            assertEquals("{\"action\":\"getDeviceClipboardInfoResponse\",\"sequence\":\"3\",\"params\":[\"copied on the phone\"]}", pc.request("getDeviceClipboardInfo"));
            assertEquals("{\"action\":\"importClipboardInfoResponse\",\"sequence\":\"4\",\"params\":[{\"key\":\"actionStatus\",\"value\":\"false\"}]}",
                    pc.request("importClipboardInfo"));
        }
    }

    @Test
    public void deviceInformation_eachReplyCarriesThePhonesValues() throws Exception {
        shadowOf((BatteryManager) LmsaApplication.instance.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 73);
        try (PcStandIn pc = paired()) {
            assertEquals("{\"action\":\"getBatteryResponse\",\"sequence\":\"1\",\"params\":[{\"key\":\"battery\",\"value\":\"73\"}]}", pc.request("getBattery"));
            assertEquals("{\"action\":\"getPropResponse\",\"sequence\":\"2\",\"params\":[{\"key\":\"ro.product.model\",\"value\":\"" + android.os.Build.MODEL
                    + "\"},{\"key\":\"ro.build.version.release\",\"value\":\"" + android.os.Build.VERSION.RELEASE + "\"}]}", pc.request("getProp", "ro.product.model", "ro.build.version.release"));
            assertTrue(pc.request("getInternalStorageInfo").contains("{\"key\":\"total\",\"value\":\"" + ((android.app.usage.StorageStatsManager) LmsaApplication.instance.getSystemService(Context.STORAGE_STATS_SERVICE)).getTotalBytes(android.os.storage.StorageManager.UUID_DEFAULT) + "\"}"));
            assertTrue(pc.request("getInternalAndExternalStoragePath").contains("{\"key\":\"internalPath\",\"value\":\"" + android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "\"}"));
            long up = SystemClock.elapsedRealtime() / 1000;
            assertTrue(pc.request("getUpTime").contains("{\"key\":\"upTime\",\"value\":\"00:" + up / 60 + ":" + up % 60 + "\"}"));
            assertTrue(pc.request("getProcessor").matches(".*\\{\"key\":\"processor\",\"value\":\"[0-9]+ core .*"));
            assertTrue(pc.request("getIsSupportSmsCallLogContact").contains("{\"key\":\"isSupportSms\",\"value\":\"" + LmsaApplication.supportSms + "\"}"));
            // Without READ_PHONE_STATE granted, the IMEI and serial number are sent without a value.
            assertTrue(pc.request("getIMEI1").contains("[{\"key\":\"imei1\"}]"));
            assertTrue(pc.request("getSN").contains("[{\"key\":\"ro.serialno\"}]"));
        }
    }
}
