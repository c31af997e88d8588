package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import app.connection2.TransferViewModel;
import app.ui.transfer.CableConnectDialog;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;
import com.motorola.lmsaappclient.wifiP2pTransfer.fragment.CableConnectFragment;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Phone-to-phone transfer over the USB cable (ShadowUsbCable). One JVM holds one app instance, so
 * each test runs one phone through the app's own code and plays the other phone's frames
 * ([type:1][length:4][payload]) on the cable's other end.
 */
@RunWith(RobolectricTestRunner.class)
public class UsbTransferTest {
    private AppHost host;
    private DeviceConnectActivity activity;

    /** The home screen's transfer entry, then the new phone (receives, USB host) or the old phone (sends, accessory) by cable. */
    private TransferViewModel cableScreen(boolean newPhone) throws Exception {
        prefs.PreferenceStore.prefs.edit().putBoolean("privacyAgreement", true).commit();
        host = new AppHost().start();
        host.waitFor(1500);
        host.command("click connect_button");
        if (newPhone) {
            host.command("click ll_new_phone");
        } else {
            host.command("click ll_old_phone");
            host.command("click cl_brand_one");
        }
        host.command("click ll_cable");
        if (!newPhone) host.command("click privacy_check_box_label");   // USB debugging is on
        activity = (DeviceConnectActivity) host.top();
        assertEquals(R.id.cableConnectFragment, at());
        return activity.getViewModel();
    }

    /** Back to choosing the function. */
    private void home() throws Exception {
        for (int i = 0; i < 3 && at() != R.id.chooseFunctionFragment; i++) host.command("click ib_back");
        assertEquals(R.id.chooseFunctionFragment, at());
    }

    private int at() {
        return activity.getCurrentDestinationId();
    }

    private static void send(int type) throws IOException {
        ShadowUsbCable.otherPhone.getOutputStream().write(new byte[] {(byte) type, 0, 0, 0, 0});
    }

    /** Reads the phone's frames for up to a second; true when one of this type came. */
    private static boolean received(int type) throws IOException {
        ShadowUsbCable.otherPhone.setSoTimeout(1000);
        DataInputStream in = new DataInputStream(ShadowUsbCable.otherPhone.getInputStream());
        try {
            while (true) {
                int got = in.readByte();
                in.skipNBytes(in.readInt());
                if (got == type) return true;
            }
        } catch (SocketTimeoutException e) {
            return false;
        }
    }

    /** The old phone asks to connect (REQUEST_CONNECT) each second until this phone accepts (ACCEPT_CONNECT). */
    private static void accepted() throws IOException {
        boolean accepted = false;
        for (int i = 0; i < 10 && !accepted; i++) {
            send(6);                                                 // REQUEST_CONNECT
            accepted = received(7);                                  // ACCEPT_CONNECT
        }
        assertTrue(accepted);
    }

    /** This phone asks to connect (REQUEST_CONNECT), once a second. */
    private static void asked() throws IOException {
        boolean asked = false;
        for (int i = 0; i < 5 && !asked; i++) asked = received(6);
        assertTrue(asked);
    }

    @After
    public void reset() {
        ShadowUsbCable.refuse = false;
        if (activity != null) activity.getViewModel().stopConnect();   // no service of this test reads the next test's cable
    }

    @Test
    public void newPhoneHostsTheOldPhoneAndShakesHands() throws Exception {
        TransferViewModel model = cableScreen(true);
        ShadowUsbCable.plugDevice(0x2E82);                           // an old phone with USB debugging on
        host.until(() -> model.getUsbHostService() != null);         // asked permission, switched it to accessory mode, hosts it
        UsbManager usb = activity.getSystemService(UsbManager.class);
        UsbDevice hosted = usb.getDeviceList().values().iterator().next();
        assertEquals(0x2D01, hosted.getProductId());
        assertTrue(usb.hasPermission(hosted));
        host.until(() -> at() == R.id.pinCodeFragment);              // the cable screen moved on: connecting, then the PIN entry
        accepted();                                                  // the old phone asks each second
        send(8);                                                     // CONNECT_SUCCESS
        host.until(() -> model.wifiConnectedFlow.getValue());
        send(2);                                                     // TO_HEARTBEAT
        assertTrue(received(3));                                     // RE_HEARTBEAT
        ShadowUsbCable.pull();                                       // the cable pulled out
        host.until(() -> model.getUsbHostService() == null);
        assertFalse(model.wifiConnectedFlow.getValue());
        assertNull(model.getCommandChannel());
    }

    @Test
    public void oldPhoneAsAccessoryShakesHands() throws Exception {
        TransferViewModel model = cableScreen(false);
        activity.onNewIntent(ShadowUsbCable.plugAccessory());        // the system hands the accessory to the app
        host.until(() -> model.getUsbAccessoryService() != null);
        host.until(() -> at() == R.id.oldPhonePinCodeFragment);      // the cable screen moved on: connecting, then the pairing code
        asked();                                                     // REQUEST_CONNECT, once a second
        send(7);                                                     // ACCEPT_CONNECT
        assertTrue(received(8));                                     // CONNECT_SUCCESS
        host.until(() -> model.wifiConnectedFlow.getValue());
        send(4);                                                     // the new phone disconnects
        assertTrue(received(5));                                     // RE_DISCONNECT
        host.until(() -> model.getUsbAccessoryService() == null);
        assertFalse(model.wifiConnectedFlow.getValue());
        ShadowUsbCable.pull();
        host.settle();
    }

    @Test
    public void wrongRolesAndARefusedPermissionPostTheirEvents() throws Exception {
        cableScreen(true);                                           // nothing plugged: this phone is no host
        String title = activity.getString(R.string.cable_content1);
        assertTrue(host.dump().contains(title));
        home();
        host.command("click ll_old_phone");
        host.command("click cl_brand_one");
        host.command("click ll_cable");
        host.command("click privacy_check_box_label");
        ShadowUsbCable.plugDevice(0x2E82);                            // the old phone hosts a device: it is no accessory
        host.settle();
        CableConnectFragment screen = (CableConnectFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.device_connect_nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
        CableConnectDialog dialog = (CableConnectDialog) screen.dialog.getValue();
        assertTrue(dialog.isShowing());
        ShadowUsbCable.pull();                                       // detached: the dialog goes
        host.settle();
        assertFalse(dialog.isShowing());
        home();
        host.command("click ll_new_phone");
        host.command("click ll_cable");
        ShadowUsbCable.refuse = true;                                // the person refuses the USB prompt
        ShadowUsbCable.plugDevice(0x2E82);
        host.settle();
        assertEquals(R.id.chooseFunctionFragment, at());
    }

    @Test
    public void aHandshakeThatNeverComesTimesOut() throws Exception {
        TransferViewModel model = cableScreen(true);
        ShadowUsbCable.plugDevice(0x2D01);                           // already in accessory mode, but the other phone stays silent
        host.until(() -> model.getUsbHostService() != null && at() == R.id.pinCodeFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(model.connectTimeout.getValue());
        assertFalse(model.wifiConnectedFlow.getValue());
    }

    /** A COMMAND frame of the old phone: the app's message form (its length, Base64(IV + AES) and \\r\\n) without netty's length. */
    private static void command(P2pTransferTest.OtherPhone old, String action, Object... params) throws Exception {
        frame(0, old.message(action, params));
    }

    /** A frame [type][length][payload], the payload being a sealed message after its netty length. */
    private static void frame(int type, byte[] sealed) throws IOException {
        java.nio.ByteBuffer frame = java.nio.ByteBuffer.allocate(1 + sealed.length);   // one write, as a bulk transfer
        frame.put((byte) type).putInt(sealed.length - 4).put(sealed, 4, sealed.length - 4);
        ShadowUsbCable.otherPhone.getOutputStream().write(frame.array());
    }

    private byte[] piece;

    /**
     * Reads the phone's frames, while the app runs, until a command of this action (or, for null, a
     * DISCONNECT, or for "FILE", a file piece); other frames' types are kept, a piece's bytes in {@link #piece}.
     */
    private String await(P2pTransferTest.OtherPhone old, String action, java.util.Set<Integer> seen) throws Exception {
        DataInputStream in = new DataInputStream(ShadowUsbCable.otherPhone.getInputStream());
        for (int i = 0; i < 400; i++) {
            if (in.available() == 0) {
                host.waitFor(50);
                continue;
            }
            int type = in.readByte();
            seen.add(type);
            if (type == 4 && action == null) return null;
            if (type == 1) {
                piece = old.open(in, 0);
                if ("FILE".equals(action)) return null;
                continue;
            }
            if (type != 0) {
                in.skipNBytes(in.readInt());
                continue;
            }
            String json = new String(old.open(in, 4), java.nio.charset.StandardCharsets.UTF_8).replace("\\r\\n", "");
            if (json.contains("\"action\":\"" + action + "\"")) return json;
        }
        throw new AssertionError("no " + action);
    }

    @Test
    public void newPhoneReceivesAFileByCable_answersHeartbeats_andDisconnectsAtTheEnd() throws Exception {
        TransferViewModel model = cableScreen(true);
        ShadowUsbCable.plugDevice(0x2D01);                           // the old phone, in accessory mode
        host.until(() -> model.getUsbHostService() != null && at() == R.id.pinCodeFragment);
        String code = "K7M2P9QX";
        P2pTransferTest.OtherPhone old = new P2pTransferTest.OtherPhone(ShadowUsbCable.otherPhone, code, host);
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        accepted();
        send(8);                                                     // CONNECT_SUCCESS
        host.command("type et_pin_code " + code);
        host.command("click btn_pin_confirm");
        command(old, "p2pPing", "35", "true", "true", "true");
        await(old, "p2pPingResponse", seen);
        byte[] content = "notes of the old phone, by cable".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        String path = "/storage/emulated/0/Download/cable.txt";
        command(old, "StartTransferCable", new com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemBean(
                com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean.Type.File,
                java.util.Map.of(path, (long) content.length), new java.util.HashMap<>(), 1, 0, 0));
        await(old, "startFileTransfer", seen);
        command(old, "TransferFileInfo", new com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferFileInfo(path, content.length,
                com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean.Type.File, path, 0, 0));
        await(old, "TransferFileInfoResponse", seen);
        send(2);                                                     // TO_HEARTBEAT, mid-transfer
        frame(1, old.piece(content));                                // FILE, piece 0
        await(old, "TransferFileSuccess", seen);
        assertTrue(seen.contains(3));                                // RE_HEARTBEAT
        assertEquals(R.id.transferDataFragment, at());
        java.io.File received = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/cable.txt");
        assertEquals(new String(content, java.nio.charset.StandardCharsets.UTF_8),
                new String(java.nio.file.Files.readAllBytes(received.toPath()), java.nio.charset.StandardCharsets.UTF_8));
        command(old, "TransferFileEnd");
        await(old, null, seen);                                      // the transfer ended: the new phone disconnects
        send(5);                                                     // RE_DISCONNECT
        host.until(() -> model.getUsbHostService() == null);
        assertFalse(model.wifiConnectedFlow.getValue());
        ShadowUsbCable.pull();
        host.settle();
    }

    @Test
    public void oldPhoneSendsAFileByCable_answersHeartbeats_andDisconnectsAtTheEnd() throws Exception {
        byte[] content = "a file of the old phone, by cable".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        TransferViewModel model = cableScreen(false);
        java.io.File file = P2pTransferTest.oldPhonesFile(content);  // the person ticks it and starts
        activity.onNewIntent(ShadowUsbCable.plugAccessory());
        host.until(() -> model.getUsbAccessoryService() != null && at() == R.id.oldPhonePinCodeFragment);
        P2pTransferTest.OtherPhone neu = new P2pTransferTest.OtherPhone(ShadowUsbCable.otherPhone,
                ((android.widget.TextView) host.find("tv_pin_code")).getText().toString(), host);
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        asked();                                                     // REQUEST_CONNECT
        send(7);                                                     // ACCEPT_CONNECT
        do await(neu, "p2pPing", seen); while (!seen.contains(8));   // CONNECT_SUCCESS, and the pings (queued by other threads, either first)
        command(neu, "p2pPingResponse", "35", "false", "false", "false");
        host.until(() -> at() == R.id.oldPhoneTransferDataFragment);
        P2pTransferTest.starts(host, P2pTransferTest.choosesTheFile(host), (asked, action, params) -> {
            await(neu, asked, seen);
            command(neu, action, params);
        });
        assertTrue(await(neu, "StartTransferCable", seen).contains(file.getPath()));   // the list
        command(neu, "startFileTransfer");
        assertTrue(await(neu, "TransferFileInfo", seen).contains(file.getPath()));
        send(2);                                                     // TO_HEARTBEAT, mid-transfer
        command(neu, "TransferFileInfoResponse");
        await(neu, "FILE", seen);
        assertEquals(0, java.nio.ByteBuffer.wrap(piece).getInt());   // piece 0, then the bytes
        assertEquals(new String(content, java.nio.charset.StandardCharsets.UTF_8),
                new String(piece, 4, piece.length - 4, java.nio.charset.StandardCharsets.UTF_8));
        command(neu, "TransferFileSuccess");
        await(neu, "TransferFileEnd", seen);
        assertTrue(seen.contains(3));                                // RE_HEARTBEAT
        await(neu, null, seen);                                      // the transfer ended: the old phone disconnects
        host.until(() -> model.getUsbAccessoryService() == null);
        assertFalse(model.wifiConnectedFlow.getValue());
        ShadowUsbCable.pull();
        host.settle();
    }
}
