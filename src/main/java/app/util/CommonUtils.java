/*
 * Frames, encrypts and decrypts commands exchanged over byte streams, and adds a few Android
 * helpers for back handling, the Wi-Fi address and a path-prefix check. Outgoing data goes through
 * encrypt, which puts a random 16-byte IV in front of AES/CBC ciphertext, then through
 * encryptToBase64, which Base64-encodes the result and appends the literal characters backslash,
 * r, backslash, n; writeCommand writes that to the stream. Incoming data is read as a 4-byte
 * header and then a payload whose length comes from that header. decryptBase64 removes the marker,
 * decodes the Base64 and hands the bytes to decrypt, which splits off the IV again. Both
 * directions read the key from the shared static fields at each call, so a change to a field
 * applies to the next call.
 */
package app.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Base64;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;

import app.contact.Logger2;

import com.motorola.lmsaappclient.bean.EventBean;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CommonUtils {
    /**
     * The UTF-8 bytes of this field and of alternateKey become the AES key, and Cipher.init
     * rejects a key whose byte length is not a valid AES size, which sends encrypt and decrypt
     * into their failure paths.
     */
    public static String defaultKey = "";
    public static String alternateKey = "";

    /**
     * Synchronized on the class so that concurrent writers cannot interleave their frames. If
     * encryption fails, the null from encryptToBase64 makes write throw, and that exception is
     * rethrown wrapped in a RuntimeException.
     */
    public static synchronized void writeCommand(OutputStream output, byte[] data) {
        try {
            byte[] encryptedData = encryptToBase64(data, false);
            output.write(encryptedData);
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("写命令出错:" + e.getMessage());
            throw new RuntimeException(e);
        }
    }


    /**
     * Uses the androidx extension to add a back-press callback that starts enabled and is tied to
     * the owner's lifecycle; the function runs on each back press while that callback is active.
     */
    public static void bindLifecycle(OnBackPressedDispatcher registrar, LifecycleOwner owner, Function1 onStateChanged) {
        OnBackPressedDispatcherKt.addCallback(registrar, owner, true, onStateChanged);
    }

    public static byte[] decryptBase64(byte[] encryptedBytes, Boolean useAlternateKey) {
        String value = new String(encryptedBytes);
        // Removes the marker that encryptToBase64 appends, so only Base64 text reaches the
        // decoder.
        String cleaned = value.replace("\\r\\n", "");
        byte[] cleanedBytes = cleaned.getBytes(StandardCharsets.UTF_8);
        // Flag 2 is NO_WRAP, which matches the encoding side.
        byte[] decodedBytes = Base64.decode(cleanedBytes, 2);
        return decrypt(decodedBytes, useAlternateKey);
    }


    public static byte[] decrypt(byte[] encryptedBytes, Boolean useAlternateKey) {
        try {
            SecretKeySpec keySpec;
            if (useAlternateKey) {
                keySpec = new SecretKeySpec(alternateKey.getBytes(StandardCharsets.UTF_8), "AES");
            } else {
                keySpec = new SecretKeySpec(defaultKey.getBytes(StandardCharsets.UTF_8), "AES");
            }
            // The first 16 bytes are the IV and the rest is ciphertext, so 48 input bytes split
            // into 16 and 32. A shorter input gives a short IV, which init rejects, and the method
            // then returns null.
            int ivLength = Math.min(16, encryptedBytes.length);
            byte[] iv = new byte[ivLength];
            int cipherLength = encryptedBytes.length - iv.length;
            byte[] cipherText = new byte[cipherLength];

            System.arraycopy(encryptedBytes, 0, iv, 0, iv.length);
            if (encryptedBytes.length > iv.length) {
                System.arraycopy(encryptedBytes, iv.length, cipherText, 0, cipherText.length);
            }
            byte[][] result = {iv, cipherText};

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(2, keySpec, new IvParameterSpec(result[0]));
            return cipher.doFinal(result[1]);
        } catch (Exception e) {
            String msg = String.valueOf(e.getMessage());
            // A padding or key mismatch is also announced on the default EventBus, so subscribers
            // can react, while the method itself returns null.
            if (msg.contains("BAD_DECRYPT")) {
                EventBean event = new EventBean("BAD_DECRYPT", null);
                EventBus.getDefault().post(event);
            } else if (msg.contains("Empty key")) {

            }
            Logger2.error("AesUtil", "Decrypt failed: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    
    public static byte[] encryptToBase64(byte[] data, Boolean useAlternateKey) {
        byte[] encrypted = encrypt(data, useAlternateKey);

        // An empty array is how encrypt signals failure, so the failure is passed on as null.
        if (encrypted.length == 0) {
            return null;
        }

        byte[] base64Bytes = Base64.encode(encrypted, 2);
        // Example: 5 data bytes pad to 16 bytes of ciphertext, 32 bytes with the IV, 44 Base64
        // characters, and 48 bytes with the 4-character marker.
        String base64String = new String(base64Bytes) + "\\r\\n";
        return base64String.getBytes(StandardCharsets.UTF_8);
    }

    public static byte[] encrypt(byte[] data, Boolean useAlternateKey) {
        try {
            SecretKeySpec key;
            if (useAlternateKey) {
                key = new SecretKeySpec(alternateKey.getBytes(StandardCharsets.UTF_8), "AES");
            } else {
                key = new SecretKeySpec(defaultKey.getBytes(StandardCharsets.UTF_8), "AES");
            }

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = new byte[16];
            // A fresh random IV for each call means identical plaintexts give different output,
            // and the IV travels in clear ahead of the ciphertext so decrypt can recover it.
            SecureRandom random = new SecureRandom();
            random.nextBytes(iv);

            cipher.init(1, key, new IvParameterSpec(iv));
            byte[] ciphertext = cipher.doFinal(data);

            byte[] result = new byte[ciphertext.length + 16];
            System.arraycopy(iv, 0, result, 0, 16);
            System.arraycopy(ciphertext, 0, result, 16, ciphertext.length);

            return result;

        } catch (Exception e) {
            Logger2.error("AesUtil", "Encrypt failed: " + e.getMessage());
            e.printStackTrace();
            return new byte[0];
        }
    }

    public static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled())
            return "";

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // The int holds the address low byte first, so 0x0101A8C0 formats as 192.168.1.1.
        int ipAddress = wifiInfo.getIpAddress();

        String ip = (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "."
            + (ipAddress >> 16 & 0xff) + "." + (ipAddress >> 24 & 0xff);

        return ip;
    }

    /**
     * Returns true only when file matches the start of dir and ends at the last separator of dir
     * or just before it. With dir "/a/b/c", both "/a/b/" and "/a/b" return true, while "/a"
     * returns false.
     */
    public static boolean isDirectoryPrefix(String dir, String file) {
        if (dir == null || file == null) {
            return false;
        }

        int dirLen = dir.length();
        int fileLen = file.length();
        if (fileLen > dirLen) {
            return false;
        }
        int i = 0;
        while (i < fileLen && dir.charAt(i) == file.charAt(i)) {
            i++;
        }
        if (i != fileLen) {
            return false;
        }
        int lastDirsep = dir.lastIndexOf(File.separatorChar);
        return lastDirsep == i || lastDirsep + 1 == i;
    }

    public static String readCommand(InputStream input) {
        try {
            byte[] buffer = new byte[4];
            // Counts the header bytes still missing; it also sets where the next read lands in
            // lengthBytes (at 4 - offset).
            int offset = 4;
            byte[] lengthBytes = new byte[4];

            // Read the 4-byte length header
            int bytesRead;
            do {
                // Shrinking the buffer to the missing count stops the header read from consuming
                // payload bytes. Example: a first read of 3 bytes leaves offset 1, so the next
                // read takes exactly one byte into position 3.
                if (offset < 4)
                    buffer = new byte[offset];

                bytesRead = input.read(buffer);
                if (bytesRead > 0)
                    System.arraycopy(buffer, 0, lengthBytes, 4 - offset, bytesRead);

                if (bytesRead == -1 || (offset -= bytesRead) <= 0) {
                    break;
                }
            } while (true);

            // End of stream before a full header means no command, which is reported as null
            // rather than "ERROR".
            if (bytesRead == -1)
                return null;


            String lengthStr = new String(lengthBytes);

            // Read payload data
            int dataLength = DataUtils.b(lengthBytes);
            byte[] payload = readPayload(input, dataLength);

            // Always uses the default key. A null from decrypt makes the String constructor throw,
            // so a decryption failure also ends in "ERROR".
            byte[] decryptedData = decryptBase64(payload, false);
            String result = new String(decryptedData);

            Logger2.debug("lmsa", "readCommand content" + result);
            return result;

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("read command throw exception:" + e.getMessage());
            return "ERROR";
        }
    }

    /**
     * Same framing as readCommand, but the caller chooses the key and gets the raw decrypted
     * bytes. The method returns null on end of stream, on any exception or when decryption fails.
     */
    public static byte[] readEncryptedCommand(InputStream input, Boolean useAesKey) {
        try {
            byte[] buffer = new byte[4];
            int bytesRead;

            int index = 4;
            byte[] lengthBytes = new byte[4];

            // Read the 4-byte length header
            do {
                if (index < 4) {
                    buffer = new byte[index];
                }

                bytesRead = input.read(buffer);
                if (bytesRead > 0) {
                    System.arraycopy(buffer, 0, lengthBytes, 4 - index, bytesRead);
                }

                if (bytesRead == -1 || (index = index - bytesRead) <= 0) {
                    break;
                }
            } while (true);

            if (bytesRead == -1) {
                return null;
            }

            String lengthStr = new String(lengthBytes);

            // Read payload data
            int dataLength = DataUtils.b(lengthBytes);
            byte[] payload = readPayload(input, dataLength);

            byte[] decrypted = CommonUtils.decryptBase64(payload, useAesKey);
            return decrypted;

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("read command throw exception:" + e.getMessage());
            return null;
        }
    }

    private static byte[] readPayload(InputStream input, int dataLength) throws IOException {
        if (dataLength < 0) {
            throw new IOException("Invalid payload length: " + dataLength);
        }
        // The initial capacity is capped at 1024 so that a large declared length does not reserve
        // memory up front. Reads come in chunks of at most 1024 bytes, so 2500 bytes arrive as
        // 1024, 1024 and 452.
        ByteArrayOutputStream payload = new ByteArrayOutputStream(Math.min(dataLength, 1024));
        byte[] chunk = new byte[1024];
        int remaining = dataLength;
        while (remaining > 0) {
            int bytesRead = input.read(chunk, 0, Math.min(remaining, chunk.length));
            if (bytesRead == -1) {
                // On early end of stream the bytes read so far are returned, which can be fewer
                // than dataLength.
                break;
            }
            payload.write(chunk, 0, bytesRead);
            remaining -= bytesRead;
        }
        return payload.toByteArray();
    }
}
