package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import android.graphics.BitmapFactory;
import android.os.SystemClock;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pcstandin.PcStandIn;

/** The PC's commands through the paired command channel, answered by MessageWorker's handlers. */
@RunWith(RobolectricTestRunner.class)
public class PcCommandsTest {
    private final AppHost host = new AppHost();

    private static ClipboardManager clipboard() {
        return (ClipboardManager) LmsaApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void clipboard_pcTextGoesToThePhoneAndBack_emptyClipboardGivesEmptyText() throws Exception {
        try (PcStandIn pc = PcLinkTest.paired(host)) {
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
        try (PcStandIn pc = PcLinkTest.paired(host)) {
            assertEquals("{\"action\":\"getBatteryResponse\",\"sequence\":\"1\",\"params\":[{\"key\":\"battery\",\"value\":\"" + AppHost.BATTERY_LEVEL + "\"}]}", pc.request("getBattery"));
            assertEquals("{\"action\":\"getPropResponse\",\"sequence\":\"2\",\"params\":[{\"key\":\"ro.product.model\",\"value\":\"" + android.os.Build.MODEL
                    + "\"},{\"key\":\"ro.build.version.release\",\"value\":\"" + android.os.Build.VERSION.RELEASE + "\"}]}", pc.request("getProp", "ro.product.model", "ro.build.version.release"));
            assertTrue(pc.request("getInternalStorageInfo").contains("{\"key\":\"path\",\"value\":\"" + android.os.Environment.getExternalStorageDirectory() + "\"},{\"key\":\"total\",\"value\":\""
                    + android.os.Environment.getExternalStorageDirectory().getTotalSpace() + "\"}"));   // its shared storage's volume, its disk's size
            assertTrue(pc.request("getInternalAndExternalStoragePath").contains("{\"key\":\"internalPath\",\"value\":\"" + android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "\"}"));
            long up = SystemClock.elapsedRealtime() / 1000;
            assertTrue(pc.request("getUpTime").contains("{\"key\":\"upTime\",\"value\":\"00:" + up / 60 + ":" + up % 60 + "\"}"));
            assertTrue(pc.request("getProcessor").matches(".*\\{\"key\":\"processor\",\"value\":\"[0-9]+ core .*"));
            assertTrue(pc.request("getIsSupportSmsCallLogContact").contains("[{\"key\":\"isSupportSms\",\"value\":\"true\"},{\"key\":\"isSupportCallLog\",\"value\":\"true\"},{\"key\":\"isSupportContact\",\"value\":\"true\"}]"));
            // Without READ_PHONE_STATE granted, the IMEI and serial number are sent without a value.
            assertTrue(pc.request("getIMEI1").contains("[{\"key\":\"imei1\"}]"));
            assertTrue(pc.request("getSN").contains("[{\"key\":\"ro.serialno\"}]"));
        }
    }

    @Test
    public void apps_listedWithSizesButNotTheAppItself_iconsStreamedOverTheDataChannel() throws Exception {
        try (PcStandIn pc = PcLinkTest.paired(host)) {
            String apps = pc.request("getAppList");
            assertTrue(apps, apps.contains("{\"name\":\"Notes\",\"system\":false,\"packageName\":\"com.example.notes\",\"currentVersion\":\"1.5\",\"size\":\"4.88 KB\",\"dataUse\":\"2.93 KB\",\"totalSize\":6000}"));
            assertTrue(apps.contains("\"name\":\"Gallery\",\"system\":true"));   // a system app with a launcher entry
            assertFalse(apps.contains("com.example.phoneservice") || apps.contains(LmsaApplication.instance.getPackageName()));
            assertEquals(apps.replace("getAppListResponse\",\"sequence\":\"1", "getAppInfoResponse\",\"sequence\":\"2"), pc.request("getAppInfo"));
            assertEquals("{\"action\":\"checkPermissionToGetAppInfoResponse\",\"sequence\":\"3\",\"params\":[{\"key\":\"actionStatus\",\"value\":\"true\"}]}", pc.request("checkPermissionToGetAppInfo"));
            pc.send("exportApkIcon", "com.example.gallery", "com.example.notes");
            List<File> icons = pc.receiveFiles(PcLinkTest.dataPort, Files.createTempDirectory("icons").toFile());
            assertEquals("[com.example.gallery.ico, com.example.notes.ico]", icons.stream().map(File::getName).collect(java.util.stream.Collectors.toList()).toString());
            assertEquals(0xff2e7d32, BitmapFactory.decodeFile(icons.get(1).getPath()).getPixel(24, 24));
            assertEquals("{\"action\":\"exportApkIconResponse\",\"sequence\":\"4\",\"params\":[{\"key\":\"actionStatus\",\"value\":\"true\"}]}", pc.receive());
        }
    }

    @Test
    public void downloadFolders_listedWithFileIdsAndSizes_internalOrOutsideStorage() throws Exception {
        try (PcStandIn pc = PcLinkTest.paired(host)) {
            File download = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), docs = new File(download, "docs");
            docs.mkdirs();
            Files.write(new File(download, "a.pdf").toPath(), new byte[10]);
            Files.write(new File(docs, "b.txt").toPath(), new byte[20]);
            Files.write(new File(docs, ".trashed-c.txt").toPath(), new byte[30]);   // in the trash: left out
            // A test's phone is a second user (its storage /storage/emulated/10 or on, see AppHost): its
            // folders count as outside the internal storage (/storage/emulated/0), which a last parameter "1" selects.
            assertEquals("{\"action\":\"getFileDirectoryGroupsResponse\",\"sequence\":\"1\",\"params\":[]}", pc.request("getFileDirectoryGroups"));
            assertEquals("{\"action\":\"getFileDirectoryGroupsResponse\",\"sequence\":\"2\",\"params\":[{\"name\":\"docs\",\"path\":\"" + docs + "\",\"idSizeMap\":{\"" + docs + "/b.txt\":20}},"
                    + "{\"name\":\"Download\",\"path\":\"" + download + "\",\"idSizeMap\":{\"" + download + "/a.pdf\":10}}]}", pc.request("getFileDirectoryGroups", "1"));
        }
    }

    private static String checked(int sequence, boolean granted) {
        return "{\"action\":\"checkPermissionsResponse\",\"sequence\":\"" + sequence + "\",\"params\":[{\"key\":\"actionStatus\",\"value\":\"" + granted + "\"}]}";
    }

    @Test
    public void permissions_answeredFromTheGrantedState_missingOnesAskedFor() throws Exception {
        try (PcStandIn pc = PcLinkTest.paired(host)) {
            // All-files access is off (its app-op at the default, the permission not granted): false, and its
            // settings screen opens, where the person switches it on.
            shadowOf(LmsaApplication.instance.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    android.os.Process.myUid(), LmsaApplication.instance.getPackageName(), android.app.AppOpsManager.MODE_DEFAULT);
            shadowOf(LmsaApplication.instance).denyPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
            assertEquals(checked(1, false), pc.request("checkPermissions", "ACCESS_ALL_FILES"));
            host.waitFor(300);
            assertEquals(checked(2, true), pc.request("checkPermissions", "ACCESS_ALL_FILES"));
            // Contacts, SMS and usage access (Apps) are not granted: false; the phone's prompt asks for the first two,
            // the person allows contacts, refuses SMS, and switches usage access on in its settings screen.
            host.command("refuse READ_SMS");
            assertEquals(checked(3, false), pc.request("checkPermissions", "Contacts", "SMS", "Apps"));
            host.waitFor(500);
            assertTrue(host.dump().contains("A permission was refused. Allow it in the app's settings."));   // the refusal is not asked again: the way to settings
            assertEquals(checked(4, true), pc.request("checkPermissions", "Contacts", "Apps", "Unknown module"));
            assertEquals(checked(5, false), pc.request("checkPermissions", "SMS"));
        }
    }
}
