package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferFileInfo;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemBean;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.ui2.PinDialog;
import app.util.DataUtils;

/**
 * Phone-to-phone transfer over Wi-Fi: this app (under Robolectric) is one phone; the test plays the
 * other phone's end of the command link over loopback, with the pairing code it knows.
 */
@RunWith(RobolectricTestRunner.class)
public class P2pTransferTest {
    private final int port = freePort();
    { System.setProperty("lmsa.p2p.commandPort", String.valueOf(port)); }

    @After
    public void closeLink() {
        DeviceConnectActivity activity = DeviceConnectActivity.instance;
        if (activity != null) activity.getViewModel().stopConnect();
    }

    private static AppHost home() throws Exception {
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        AppHost host = new AppHost().start();
        host.waitFor(1500);
        return host;
    }

    private static int at(AppHost host) {
        return ((DeviceConnectActivity) host.top()).getCurrentDestinationId();
    }

    /** The new phone finds the old phone (played by the test, owner of the group) and connects; its command client comes after 3 s. */
    private OtherPhone newPhoneConnects(AppHost host, ServerSocket oldPhone) throws Exception {
        host.command("click connect_button");
        host.command("click ll_new_phone");
        host.command("click ll_wifi");
        host.command("peer Old_Moto");                     // the old phone comes into range
        assertTrue(host.dump().contains("Old_Moto"));
        host.command("click ll_device_item");              // the radio connects: the app is the group's client
        assertEquals(R.id.pinCodeFragment, at(host));
        return new OtherPhone(accept(host, oldPhone), CODE, host);
    }

    private static final String CODE = "K7M2P9QX";           // the code the old phone shows

    private static void typeCode(AppHost host, String code) throws Exception {
        host.command("type et_pin_code " + code);
        host.command("click btn_pin_confirm");
    }

    @Test
    public void newPhoneConnectsAndPairsByTheCode_aWrongCodeSaysSo() throws Exception {
        AppHost host = home();
        try (ServerSocket listening = new ServerSocket(port); OtherPhone old = newPhoneConnects(host, listening)) {
            typeCode(host, "k7m2p9qa");                       // a wrong code
            host.until(() -> {                                 // the old phone pings until answered (a wrong key may unpad)
                old.send("p2pPing", "35", "true", "true", "true");
                return host.dump().contains(host.top().getString(R.string.p2p_pin_wrong));
            });
            assertEquals(R.id.pinCodeFragment, at(host));

            paired(host, old, CODE.toLowerCase());
        }
    }

    @Test
    public void newPhoneReceivesAFileUnderItsStorageAndSaysItArrived() throws Exception {
        AppHost host = home();
        byte[] content = "notes of the old phone".getBytes(StandardCharsets.UTF_8);
        String path = "/storage/emulated/0/Download/notes.txt";
        try (ServerSocket listening = new ServerSocket(port); OtherPhone old = newPhoneConnects(host, listening);
             ServerSocket files = new ServerSocket(0)) {
            paired(host, old, CODE);
            old.send("requestFileClientConnect", files.getLocalPort());   // the old phone's file port
            try (Socket fileLink = accept(host, files)) {
                old.send("FileClientConnectSuccess", new TransferItemBean(TransferItemChooseBean.Type.File,
                        java.util.Map.of(path, (long) content.length), new java.util.HashMap<>(), 1, 0, 0));
                stepwise(old, "startFileTransfer", true);   // asked once its transfer screen is up
                old.send("TransferFileInfo", new TransferFileInfo(path, content.length, TransferItemChooseBean.Type.File, path, 0, 0));
                stepwise(old, "TransferFileInfoResponse", false);   // a small file: the old phone is done before the new phone's main thread runs again
                fileLink.getOutputStream().write(old.piece(content));
                stepwise(old, "TransferFileSuccess", false);
                old.send("TransferFileEnd");
                host.until(() -> host.dump().contains(host.top().getString(R.string.transfer_data_finished)));
            }
        }
        java.io.File received = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/notes.txt");
        assertEquals(new String(content, StandardCharsets.UTF_8), new String(java.nio.file.Files.readAllBytes(received.toPath()), StandardCharsets.UTF_8));
        assertTrue(org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().contains(path));   // and the media store hears of it
    }

    @Test
    public void newPhoneRestoresContactsSmsCallLogAndWallpaper() throws Exception {
        AppHost host = home();
        String files = "/data/user/0/com.motorola.lmsaappclient/files/";   // where the old phone wrote them
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Object[][] sent = {{"Contact", "Contact", "[\"BEGIN:VCARD\\r\\nVERSION:3.0\\r\\nN:;Bob;;;\\r\\nFN:Bob\\r\\nTEL;TYPE=CELL:5553\\r\\nEND:VCARD\\r\\n\"]"},
                {"Message", "Message", "[{\"address\":\"5553\",\"date\":\"1000\",\"type\":\"1\",\"person\":\"Bob\",\"body\":\"hello\"}]"},
                {"CallLog", "CallLog", "[{\"id\":1,\"date\":\"1970/01/01 00:00:02 000\",\"callType\":\"1\",\"contact\":\"5553\",\"duration\":\"30\"}]"},
                {"Wallpaper", "wallpaperHome.jpg", jpeg.toByteArray()}};
        for (Object[] f : sent) if (f[2] instanceof String) f[2] = ((String) f[2]).getBytes(StandardCharsets.UTF_8);
        try (ServerSocket listening = new ServerSocket(port); OtherPhone old = newPhoneConnects(host, listening);
             ServerSocket fileServer = new ServerSocket(0)) {
            paired(host, old, CODE);
            old.send("requestFileClientConnect", fileServer.getLocalPort());
            Socket fileLink = accept(host, fileServer);
            java.util.List<TransferItemBean> items = new java.util.ArrayList<>();
            for (Object[] f : sent) {
                items.add(new TransferItemBean(TransferItemChooseBean.Type.valueOf((String) f[0]), java.util.Map.of(files + f[1], (long) ((byte[]) f[2]).length), new java.util.HashMap<>(), 1, 0, 0));
            }
            old.send("FileClientConnectSuccess", items.toArray());
            old.await("startFileTransfer");
            for (Object[] f : sent) {
                byte[] content = (byte[]) f[2];
                old.send("TransferFileInfo", new TransferFileInfo(files + f[1], content.length, TransferItemChooseBean.Type.valueOf((String) f[0]), files + f[1], 0, 0));
                old.await("TransferFileInfoResponse");
                fileLink.getOutputStream().write(old.piece(content));
                old.await("TransferFileSuccess");   // the SMS after the person made the app the default SMS app
            }
        }
        android.content.ContentResolver resolver = LmsaApplication.instance.getContentResolver();
        try (android.database.Cursor c = resolver.query(android.provider.ContactsContract.Contacts.CONTENT_URI, new String[] {"display_name"}, null, null, null)) {
            assertTrue(c.moveToFirst() && c.getString(0).equals("Bob"));
        }
        try (android.database.Cursor c = resolver.query(android.provider.Telephony.Sms.CONTENT_URI, new String[] {"address", "body"}, null, null, null)) {
            assertTrue(c.moveToFirst() && c.getString(0).equals("5553") && c.getString(1).equals("hello"));
        }
        try (android.database.Cursor c = resolver.query(android.provider.CallLog.Calls.CONTENT_URI, new String[] {"number", "duration"}, null, null, null)) {
            assertTrue(c.moveToFirst() && c.getString(0).equals("5553") && c.getInt(1) == 30);
        }
        assertTrue(org.robolectric.Shadows.shadowOf(android.app.WallpaperManager.getInstance(LmsaApplication.instance)).getBitmap(android.app.WallpaperManager.FLAG_SYSTEM) != null);
    }

    /** Reads the app's messages until one of this action while its main thread runs one task at a time, or none. */
    private static void stepwise(OtherPhone old, String action, boolean runMain) throws Exception {
        org.robolectric.shadows.ShadowLooper main = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        for (int i = 0; i < 250; i++) {
            Thread.sleep(20);
            if (old.in.available() > 0) {
                if (action.equals(old.read().get("action").getAsString())) return;
            } else if (runMain && !main.isIdle()) {
                main.runOneTask();
            }
        }
        throw new AssertionError("no " + action);
    }

    /** Pairs by the code; the old phone asks for the file link once the new phone shows it is connected. */
    private static void paired(AppHost host, OtherPhone old, String code) throws Exception {
        typeCode(host, code);
        old.send("p2pPing", "35", "true", "true", "true");
        assertEquals("p2pPingResponse", old.read().get("action").getAsString());
        host.until(() -> at(host) == R.id.connectSuccessFragment);
    }

    /** The new phone, paired, its file link up and a file announced (TransferFileInfo answered): the transfer screen runs. */
    private static void receiving(AppHost host, OtherPhone old, ServerSocket files, String path, long size) throws Exception {
        paired(host, old, CODE);
        old.send("sendDeviceLogInfo", new com.motorola.lmsaappclient.net.LogNetBean());   // the old phone's part of the transfer log
        old.send("requestFileClientConnect", files.getLocalPort());
        accept(host, files);
        old.send("FileClientConnectSuccess", new TransferItemBean(TransferItemChooseBean.Type.File,
                java.util.Map.of(path, size), new java.util.HashMap<>(), 1, 0, 0));
        old.await("startFileTransfer");
        old.send("TransferFileInfo", new TransferFileInfo(path, size, TransferItemChooseBean.Type.File, path, 0, 0));
        old.await("TransferFileInfoResponse");
        host.until(() -> at(host) == R.id.transferDataFragment && host.dump().contains(host.top().getString(R.string.transfer_data_running)));
    }

    @Test
    public void newPhoneAsksForTheFilesOnceThoughItsScreenIsMadeAgain_andShowsTheOldPhonesStop() throws Exception {
        AppHost host = home();
        try (ServerSocket listening = new ServerSocket(port); OtherPhone old = newPhoneConnects(host, listening);
             ServerSocket files = new ServerSocket(0)) {
            receiving(host, old, files, "/storage/emulated/0/Movies/long.mp4", 3 << 20);
            // its view made again, as after a configuration change: the next message is the answer to a ping
            androidx.fragment.app.Fragment screen = ((DeviceConnectActivity) host.top()).getSupportFragmentManager()
                    .findFragmentById(R.id.device_connect_nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
            screen.getParentFragmentManager().beginTransaction().detach(screen).commitNow();
            screen.getParentFragmentManager().beginTransaction().attach(screen).commitNow();
            old.send("p2pPing", "35", "true", "true", "true");
            assertEquals("p2pPingResponse", old.read().get("action").getAsString());
            old.send("TransferFileStop");
            host.until(() -> host.dump().contains(host.top().getString(R.string.transfer_data_stopped)));
        }
    }

    @Test
    public void newPhoneCountsTheOldPhonesSendErrorAndEnds() throws Exception {
        AppHost host = home();
        logserver.LogServer logs = new logserver.LogServer(0, java.nio.file.Files.createTempDirectory("logserver").toFile()).pointAppHere();
        com.motorola.lmsaappclient.net.LogNetUtil.INSTANCE.setTokenTime(0);
        try (ServerSocket listening = new ServerSocket(port); OtherPhone old = newPhoneConnects(host, listening);
             ServerSocket files = new ServerSocket(0)) {
            receiving(host, old, files, "/storage/emulated/0/Movies/long.mp4", 3 << 20);
            old.send("SendFileError", new kotlin.Pair<>("File", "open file failed"));   // the old phone could not read it
            DeviceConnectActivity activity = (DeviceConnectActivity) host.top();
            host.until(() -> activity.getViewModel().transferItemList.get(0).getTransferFailedCount() == 1);
            assertTrue(!new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Movies/long.mp4").exists());
            old.send("TransferFileEnd");
            host.until(() -> host.dump().contains(host.top().getString(R.string.transfer_data_finished)));
            java.util.Set<String> flows = new java.util.HashSet<>();   // the transfer's flow steps, then its end log
            JsonObject end = null;
            for (logserver.LogServer.Received r; (end == null || !flows.contains("TRANSFEREND SUCCESS")) && (r = logs.next(10000)) != null; ) {
                if (r.path.equals(logserver.LogServer.FLOW_PATH)) flows.add(r.json().get("flowType").getAsString() + " " + r.json().get("flowResult").getAsString());
                if (r.path.equals(logserver.LogServer.END_PATH)) end = r.json();
            }
            assertTrue(flows.toString(), flows.containsAll(java.util.Set.of("STARTSEND SUCCESS", "SYNCFILELIST SUCCESS", "TRANSFEREND SUCCESS")));
            assertEquals("SUCCESS", end.get("transmissionResult").getAsString());
            assertEquals(1, end.getAsJsonArray("p2pComponentDtos").get(0).getAsJsonObject().get("failed").getAsInt());
        } finally {
            logs.stop();
            System.setProperty("lmsa.log.server", "http://127.0.0.1:9");
            System.clearProperty("lmsa.log.rsaPublicKey");
        }
    }

    @Test
    public void newPhoneDropsThePartialFileWhenTheLinkIsLostMidFile() throws Exception {
        AppHost host = home();
        try (ServerSocket listening = new ServerSocket(port); OtherPhone old = newPhoneConnects(host, listening);
             ServerSocket files = new ServerSocket(0)) {
            receiving(host, old, files, "/storage/emulated/0/Movies/long.mp4", 3 << 20);
            java.io.File partial = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Movies/long.mp4");
            assertTrue(partial.exists());
            old.close();                                       // the old phone goes away after the file's announcement
            host.until(() -> at(host) == R.id.chooseFunctionFragment && !partial.exists());   // back to the start; the partial file is dropped
        }
    }

    /** The old phone, once the new phone (played by the test) connected and answered its ping with the code shown. */
    private OtherPhone oldPhonePairs(AppHost host) throws Exception {
        return oldPhonePairs(host, "false");
    }

    private OtherPhone oldPhonePairs(AppHost host, String takesContactsSmsCallLog) throws Exception {
        host.command("click connect_button");
        host.command("click ll_old_phone");
        host.command("click cl_brand_one");
        host.command("click ll_wifi");
        host.command("linked");                                 // the new phone connected: the app owns the group
        host.until(() -> at(host) == R.id.oldPhonePinCodeFragment);
        String code = ((TextView) host.find("tv_pin_code")).getText().toString();
        OtherPhone neu = new OtherPhone(connect(host), code, host);
        assertEquals("p2pPing", neu.read().get("action").getAsString());
        assertEquals("p2pPing", neu.read().get("action").getAsString());   // again, until answered
        // The answer also says whether it takes contacts, SMS and call log.
        String t = takesContactsSmsCallLog;
        neu.send("p2pPingResponse", "35", t, t, t);
        host.waitFor(600);
        return neu;
    }

    /** The old phone, paired: the person chose the file and started; the file link is up and the file announced (TransferFileInfo). */
    private static Socket sending(AppHost host, OtherPhone neu, java.io.File file) throws Exception {
        Socket fileLink = sending(host, neu, choosesTheFile(host), 1);
        JsonObject info = neu.await("TransferFileInfo").getAsJsonArray("params").get(0).getAsJsonObject();
        assertEquals(file.getPath(), info.get("fileFullName").getAsString());
        return fileLink;
    }

    /** The person ticks the File row (Download holds just the file). */
    static java.util.concurrent.Callable<?> choosesTheFile(AppHost host) {
        return () -> {
            java.util.List<TransferItemChooseBean> rows = ((DeviceConnectActivity) host.top()).getViewModel().chooseBeanList;
            int file = 0;
            while (rows.get(file).getType() != TransferItemChooseBean.Type.File) file++;
            String row = "ib_type_choose:" + (file + 1);
            host.until(() -> {   // the list is filled before its rows are laid out
                try { return host.find(row) != null; } catch (IllegalArgumentException notShownYet) { return false; }
            });
            return host.command("click " + row);
        };
    }

    /** The new phone waits for the app's message of one action, then answers with its own (over Wi-Fi or by cable). */
    interface Answer {
        void to(String asked, String action, Object... params) throws Exception;
    }

    /** The old phone, paired: the person chooses (once the screen counted the items) and starts; the file link is up, the transfer screen shown. */
    private static Socket sending(AppHost host, OtherPhone neu, java.util.concurrent.Callable<?> choose, int types) throws Exception {
        starts(host, choose, (asked, action, params) -> {
            neu.await(asked);
            neu.send(action, params);
        });
        int filePort = neu.await("requestFileClientConnect").getAsJsonArray("params").get(0).getAsInt();
        Socket fileLink = new Socket("127.0.0.1", filePort);
        assertEquals(types, neu.await("FileClientConnectSuccess").getAsJsonArray("params").size());
        neu.send("startFileTransfer");
        host.until(() -> at(host) == R.id.transferDataFragment);   // the transfer screen listens before the transfer can end
        return fileLink;
    }

    /** The old phone, paired: the person chooses (once the screen counted the items) and starts, told the new phone's cores, battery and space. */
    static void starts(AppHost host, java.util.concurrent.Callable<?> choose, Answer neu) throws Exception {
        org.robolectric.Shadows.shadowOf(host.top().getSystemService(android.os.BatteryManager.class))
                .setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        DeviceConnectActivity activity = (DeviceConnectActivity) host.top();
        host.until(() -> !activity.getViewModel().chooseBeanList.isEmpty() && !preparing(activity));
        choose.call();
        host.command("click btn_next");
        neu.to("requestTransferDeviceInfo", "requestTransferDeviceInfoResponse", new com.motorola.lmsaappclient.bean.KeyValueBean("transferCores", "3"),
                new com.motorola.lmsaappclient.bean.KeyValueBean("battery", "80"),
                new com.motorola.lmsaappclient.bean.KeyValueBean("AvailableSpace", String.valueOf(64L << 30)));
        host.command("click tv_button1_yes");                // start
    }

    /** A contacts, SMS or call-log row whose file is still being written. */
    private static boolean preparing(DeviceConnectActivity activity) {
        for (TransferItemChooseBean row : activity.getViewModel().chooseBeanList) {
            if (!row.getFolderList().isEmpty() && row.getFolderList().get(0).getIdSizeMap().get(0).getId().startsWith("load")) return true;
        }
        return false;
    }

    /** A file in the old phone's Download folder, where the app lists files (so the person can go on). */
    static java.io.File oldPhonesFile(byte[] content) throws IOException {
        java.io.File file = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "old.txt");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void oldPhoneSaysTheLinkIsLostMidFile() throws Exception {
        AppHost host = home();
        java.io.File file = oldPhonesFile(new byte[100]);
        try (OtherPhone neu = oldPhonePairs(host); Socket fileLink = sending(host, neu, file)) {
            neu.close();                                       // the new phone goes away mid-file
            host.until(() -> at(host) == R.id.chooseFunctionFragment);   // back to the start
        }
    }

    @Test
    public void oldPhoneGoesBackToTheStartWhenTheNewPhoneLeavesMidChoice() throws Exception {
        AppHost host = home();
        try (OtherPhone neu = oldPhonePairs(host)) {
            host.until(() -> at(host) == R.id.oldPhoneTransferDataFragment);
            neu.close();
            host.until(() -> at(host) == R.id.chooseFunctionFragment);
        }
    }

    @Test
    public void oldPhoneSendsTheChosenFileInEncryptedPieces() throws Exception {
        AppHost host = home();
        byte[] content = "a file of the old phone".getBytes(StandardCharsets.UTF_8);
        java.io.File file = oldPhonesFile(content);
        try (OtherPhone neu = oldPhonePairs(host); Socket fileLink = sending(host, neu, file)) {
            neu.send("TransferFileInfoResponse");
            byte[] piece = neu.open(new DataInputStream(fileLink.getInputStream()));
            assertEquals(0, java.nio.ByteBuffer.wrap(piece).getInt());   // piece 0, then the bytes
            assertEquals(new String(content, StandardCharsets.UTF_8), new String(piece, 4, piece.length - 4, StandardCharsets.UTF_8));
            neu.send("TransferFileSuccess");
            neu.await("TransferFileEnd");
        }
    }

    private static long insert(android.net.Uri uri, Object... keysAndValues) {
        android.content.ContentValues values = new android.content.ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) values.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        return android.content.ContentUris.parseId(LmsaApplication.instance.getContentResolver().insert(uri, values));
    }

    @Test
    public void oldPhoneWritesAndSendsItsContactsSmsAndCallLog_selectAll() throws Exception {
        AppHost host = home();
        long raw = insert(android.provider.ContactsContract.RawContacts.CONTENT_URI, "account_name", "Phone");
        insert(android.provider.ContactsContract.Data.CONTENT_URI, "raw_contact_id", raw, "mimetype", "vnd.android.cursor.item/name", "data1", "Alice");
        insert(android.provider.ContactsContract.Data.CONTENT_URI, "raw_contact_id", raw, "mimetype", "vnd.android.cursor.item/phone_v2", "data1", "5551", "data2", 2);
        insert(android.provider.Telephony.Sms.CONTENT_URI, "address", "5551", "body", "hi there", "date", 1000, "type", 1);
        insert(android.provider.CallLog.Calls.CONTENT_URI, "number", "5552", "date", 2000, "duration", 30, "type", 1);
        try (OtherPhone neu = oldPhonePairs(host, "true");
             Socket fileLink = sending(host, neu, () -> host.command("click ib_all_selected"), 3)) {
            java.util.Map<String, String> received = new java.util.HashMap<>();
            for (JsonObject m; !"TransferFileEnd".equals((m = neu.read()).get("action").getAsString()); ) {
                if (!m.get("action").getAsString().equals("TransferFileInfo")) continue;
                JsonObject info = m.getAsJsonArray("params").get(0).getAsJsonObject();
                neu.send("TransferFileInfoResponse");
                byte[] piece = neu.open(new DataInputStream(fileLink.getInputStream()));
                received.put(info.get("fileType").getAsString(), new String(piece, 4, piece.length - 4, StandardCharsets.UTF_8));
                neu.send("TransferFileSuccess");
            }
            assertTrue(received.toString(), received.get("Contact").contains("BEGIN:VCARD") && received.get("Contact").contains("Alice"));
            assertTrue(received.toString(), received.get("Message").contains("\"body\":\"hi there\""));
            assertTrue(received.toString(), received.get("CallLog").contains("\"contact\":\"5552\""));
            host.until(() -> host.dump().contains(host.top().getString(R.string.transfer_data_finished)));
            String screen = host.dump();
            assertTrue(screen, screen.contains(host.top().getString(R.string.transfer_data_finished))   // the progress screen: each type sent
                    && screen.split("tv_progress_count: \\(1/1\\)").length == 4);
        }
    }

    @Test
    public void oldPhoneCountsTheNewPhonesReceiveError_andGoesBackWithIt() throws Exception {
        AppHost host = home();
        java.io.File file = oldPhonesFile(new byte[10]);
        try (OtherPhone neu = oldPhonePairs(host); Socket fileLink = sending(host, neu, file)) {
            neu.send("TransferFileInfoResponse");
            neu.open(new DataInputStream(fileLink.getInputStream()));
            neu.send("ReceiveFileError", new kotlin.Pair<>("File", "could not write it"));   // the new phone failed the file
            byte[] marker = neu.open(new DataInputStream(fileLink.getInputStream()));
            assertEquals(-1, java.nio.ByteBuffer.wrap(marker).getInt());   // the error marker: the new phone asks for the next file
            neu.send("RequestTransfer");
            neu.await("TransferFileEnd");
            host.until(() -> host.dump().contains(host.top().getString(R.string.transfer_data_finished)));
            assertEquals(1, ((DeviceConnectActivity) host.top()).getViewModel().transferItemList.get(0).getTransferFailedCount());
            assertTrue(host.dump(), host.dump().contains("1 failed"));
            neu.send("BackToSendPage");                           // the new phone left its result screen
            host.until(() -> at(host) == R.id.oldPhoneTransferDataFragment);
        }
    }

    @Test
    public void oldPhoneShowsTheCodeAndPingsUntilAnswered_thenChoosesInAFolderPageAndSeesTheEstimate() throws Exception {
        AppHost host = home();
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        java.nio.file.Files.write(new java.io.File(downloads, "big.bin").toPath(), new byte[3 << 20]);   // a 3 MiB file in Download
        java.nio.file.Files.write(new java.io.File(downloads, "note.txt").toPath(), new byte[10]);         // and a small one
        java.io.File media = java.io.File.createTempFile("media", ".bin"), picture = java.io.File.createTempFile("picture", ".png");   // a picture, a song and a video
        try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        host.command("media " + picture + " DCIM/Camera/a.jpg");
        for (String path : new String[] {"Music/s.mp3", "Movies/v.mp4"}) host.command("media " + media + " " + path);
        try (OtherPhone neu = oldPhonePairs(host)) {
            DeviceConnectActivity activity = (DeviceConnectActivity) host.top();
            host.until(() -> !activity.getViewModel().chooseBeanList.isEmpty());
            host.waitFor(300);
            assertEquals(R.id.oldPhoneTransferDataFragment, at(host));   // choosing what to send: a row a type
            String types = host.dump();
            for (String row : new String[] {"Picture: 0/1", "Music: 0/1", "Video: 0/1", "File: 0/2"}) {
                assertTrue(types, types.contains("tv_type_name: " + row.replace(": ", "\n  tv_type_count: ")));
            }
            host.command("click iv_type_folder");   // the Picture row's folder page shows the picture, not the grey placeholder
            host.waitFor(1500);
            host.until(() -> ((com.bumptech.glide.request.Request) host.find("iv_image").getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
            host.command("back");
            host.until(() -> at(host) == R.id.oldPhoneTransferDataFragment);
            androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) host.find("rv_transfer_list");
            int file = 0;
            while (activity.getViewModel().chooseBeanList.get(file).getType() != TransferItemChooseBean.Type.File) file++;
            rows.getChildAt(file).findViewById(R.id.iv_type_folder).performClick();   // the File row's folder page
            host.waitFor(1500);
            assertEquals(R.id.chooseFolderFragment, at(host));   // its folders' pages: all, then each folder
            assertTrue(host.dump().contains("Download"));
            androidx.recyclerview.widget.RecyclerView items = (androidx.recyclerview.widget.RecyclerView) host.find("rv_choose_item");
            for (int i = 0; i < items.getChildCount(); i++) {   // the big file chosen alone, then OK
                TextView name = items.getChildAt(i).findViewById(R.id.tv_file_name);
                if (name != null && name.getText().toString().equals("big.bin")) items.getChildAt(i).findViewById(R.id.ib_item_choose).performClick();
            }
            host.until(() -> host.dump().contains("(1/2)"));
            host.command("click btn_ok");
            host.until(() -> at(host) == R.id.oldPhoneTransferDataFragment);
            String screen = host.dump();                           // the row counts it; the estimate: size / time
            assertTrue(screen, screen.contains("tv_type_count: 1/2") && screen.contains("1 selected") && screen.contains("3.00 MB/1s"));
        }
    }

    /** The new phone's client connects once the old phone's command server listens. */
    private Socket connect(AppHost host) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return new Socket("127.0.0.1", port);
            } catch (IOException notYet) {
                if (i == 50) throw notYet;
                host.waitFor(100);
            }
        }
    }

    /** The other phone takes the app's connection, while the app runs. */
    private static Socket accept(AppHost host, ServerSocket server) throws Exception {
        server.setSoTimeout(50);
        for (int i = 0; ; i++) {
            try {
                return server.accept();
            } catch (java.net.SocketTimeoutException notYet) {
                if (i == 200) throw notYet;
                host.waitFor(50);
            }
        }
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The other phone's end of the command link: netty's 4-byte frame length, then the app's
     * message form (4-byte length, Base64(IV + AES/CBC(JSON)) and the text \r\n), keyed by the
     * pairing code as the app keys it (PinDialog.hashPin of the upper-cased code).
     */
    static final class OtherPhone implements AutoCloseable {
        private final Socket socket;
        private final SecretKeySpec key;
        private final DataInputStream in;
        private final DataOutputStream out;
        private final AppHost host;

        OtherPhone(Socket socket, String code, AppHost host) throws IOException {
            this.socket = socket;
            this.host = host;
            socket.setSoTimeout(5000);
            key = new SecretKeySpec(PinDialog.hashPin(code.toUpperCase()).getBytes(StandardCharsets.UTF_8), "AES");
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        void send(String action, Object... params) throws Exception {
            out.write(message(action, params));
            out.flush();
        }

        /** A message, sealed as send() writes it. */
        byte[] message(String action, Object... params) throws Exception {
            Message<Object> message = new Message<>(action);
            message.params = Arrays.asList(params);
            return seal(new Gson().toJson(message).getBytes(StandardCharsets.UTF_8), false);
        }

        /** A file's piece 0, sealed: its index, then its bytes. */
        byte[] piece(byte[] content) throws Exception {
            byte[] piece = new byte[4 + content.length];
            System.arraycopy(content, 0, piece, 4, content.length);
            return seal(piece, true);
        }

        /** A frame: netty's length, then (a message's own length and) Base64(IV + AES) and the text \r\n. */
        byte[] seal(byte[] plain, boolean piece) throws Exception {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] sealed = aes.doFinal(plain);
            byte[] all = new byte[16 + sealed.length];
            System.arraycopy(iv, 0, all, 0, 16);
            System.arraycopy(sealed, 0, all, 16, sealed.length);
            byte[] text = (Base64.getEncoder().encodeToString(all) + "\\r\\n").getBytes(StandardCharsets.UTF_8);
            java.io.ByteArrayOutputStream frame = new java.io.ByteArrayOutputStream();
            new DataOutputStream(frame).writeInt(piece ? text.length : 4 + text.length);
            if (!piece) frame.write(DataUtils.toBytes(text.length));
            frame.write(text);
            return frame.toByteArray();
        }

        /** Reads the app's messages until one of this action. */
        JsonObject await(String action) throws Exception {
            for (JsonObject m; ; ) if (action.equals((m = read()).get("action").getAsString())) return m;
        }

        JsonObject read() throws Exception {
            String json = new String(open(in, 4), StandardCharsets.UTF_8);   // a reply ends with the text \r\n too
            return JsonParser.parseString(json.replace("\\r\\n", "")).getAsJsonObject();
        }

        /** A file piece from the file link: netty's length, then Base64(IV + AES) and the text \r\n. */
        byte[] open(DataInputStream link) throws Exception {
            return open(link, 0);
        }

        byte[] open(DataInputStream link, int skip) throws Exception {
            for (int i = 0; link.available() == 0; i++) {   // the app runs meanwhile
                if (i == 200) throw new java.net.SocketTimeoutException("the app sent nothing");
                host.waitFor(50);
            }
            byte[] frame = new byte[link.readInt()];
            link.readFully(frame);
            String text = new String(frame, skip, frame.length - skip, StandardCharsets.UTF_8).replace("\\r\\n", "");
            byte[] all = Base64.getDecoder().decode(text);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, 16));
            return aes.doFinal(all, 16, all.length - 16);
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
