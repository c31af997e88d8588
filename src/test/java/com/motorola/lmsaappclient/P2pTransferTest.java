package com.motorola.lmsaappclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.motorola.lmsaappclient.messages.Message;
import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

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

    @Test
    public void newPhoneConnectsAndPairsByTheCode_aWrongCodeSaysSo() throws Exception {
        AppHost host = home();
        try (ServerSocket listening = new ServerSocket(port)) {   // the old phone, owner of the group
            host.command("click connect_button");
            host.command("click ll_new_phone");
            host.command("click ll_wifi");
            host.command("peer Old_Moto");
            host.command("click ll_device_item");              // the radio connects: the app is the group's client
            assertEquals(R.id.pinCodeFragment, at(host));
            host.waitFor(3500);                                  // the command client connects after 3 s
            try (OtherPhone old = new OtherPhone(listening.accept(), "K7M2P9QX")) {
                host.command("type et_pin_code k7m2p9qa");       // a wrong code
                host.command("click btn_pin_confirm");
                old.send("p2pPing", "35", "true", "true", "true");
                host.waitFor(500);
                assertTrue(host.dump().contains(host.top().getString(R.string.p2p_pin_wrong)));
                assertEquals(R.id.pinCodeFragment, at(host));

                host.command("type et_pin_code k7m2p9qx");       // the code the old phone shows
                host.command("click btn_pin_confirm");
                old.send("p2pPing", "35", "true", "true", "true");
                JsonObject reply = old.read();
                assertEquals("p2pPingResponse", reply.get("action").getAsString());
                host.waitFor(300);
                assertEquals(R.id.connectSuccessFragment, at(host));
            }
        }
    }

    @Test
    public void oldPhoneShowsTheCodeAndPingsUntilTheNewPhoneAnswers() throws Exception {
        AppHost host = home();
        host.command("click connect_button");
        host.command("click ll_old_phone");
        host.command("click cl_brand_one");
        host.command("click ll_wifi");
        ShadowWifiP2pRadio.groupFormed(host.top(), true);       // the new phone connected: the app owns the group
        host.waitFor(300);
        assertEquals(R.id.oldPhonePinCodeFragment, at(host));
        String code = ((TextView) host.find("tv_pin_code")).getText().toString();
        try (OtherPhone neu = new OtherPhone(connect(host), code)) {
            JsonObject ping = neu.read();
            assertEquals("p2pPing", ping.get("action").getAsString());
            assertEquals("p2pPing", neu.read().get("action").getAsString());   // again, until answered
            neu.send("p2pPingResponse", "35", "true", "true", "true");
            host.waitFor(600);
            assertEquals(R.id.oldPhoneTransferDataFragment, at(host));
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

        OtherPhone(Socket socket, String code) throws IOException {
            this.socket = socket;
            socket.setSoTimeout(5000);
            key = new SecretKeySpec(PinDialog.hashPin(code.toUpperCase()).getBytes(StandardCharsets.UTF_8), "AES");
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        void send(String action, Object... params) throws Exception {
            Message<Object> message = new Message<>(action);
            message.params = Arrays.asList(params);
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] sealed = aes.doFinal(new Gson().toJson(message).getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[16 + sealed.length];
            System.arraycopy(iv, 0, all, 0, 16);
            System.arraycopy(sealed, 0, all, 16, sealed.length);
            byte[] text = (Base64.getEncoder().encodeToString(all) + "\\r\\n").getBytes(StandardCharsets.UTF_8);
            out.writeInt(4 + text.length);
            out.write(DataUtils.toBytes(text.length));
            out.write(text);
            out.flush();
        }

        JsonObject read() throws Exception {
            byte[] frame = new byte[in.readInt()];
            in.readFully(frame);
            String text = new String(frame, 4, frame.length - 4, StandardCharsets.UTF_8).replace("\\r\\n", "");
            byte[] all = Base64.getDecoder().decode(text);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, 16));
            String json = new String(aes.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);   // a reply ends with the text \r\n too
            return JsonParser.parseString(json.replace("\\r\\n", "")).getAsJsonObject();
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
