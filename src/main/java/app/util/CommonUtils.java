package app.util;

import N3.g_2;
import N3.j;

import activity.LifecycleRegistrar;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.x_2;

import callback.ObserverConfig;

import camera.CompositeStateCallback;
import camera.EmptyStateCallback;

import collections.ArrayUtils;

import com.motorola.lmsaappclient.bean.EventBean;

import compat.ContextDisplayCompat;

import app.core.Transformer;

import descriptors.SerialDescriptorBuilder;
import descriptors.SerialElementDescriptor;

import function.ChannelConsumer;

import g4.d_2;

import http.DatePatterns;

import io.NetLog;
import io.SocketHandler;
import io.StreamBuffer;
import io.StreamReader;
import io.StreamWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import log.LogUtil;

import math.Interpolator2;

import net.ByteTables;

import shape.AlternateStrategy;
import shape.DefaultStrategy;
import shape.ViewDelegate;
import shape.ViewLayoutState;

import support.DataUtils;
import support.LocaleCompat;

import t0.D_2;

import text.StringSearch;
import text.StringUtils;

import app.theme.ElevationOverlayConfig;

import v3.h_2;

import app.version.FrameStrategy;

import view.ViewCache;

public abstract class CommonUtils {
    public static String defaultKey = "";
    public static String alternateKey = "";

    public static final StreamReader createReaderPair(Socket socket)
        throws IOException {
        Logger logger = NetLog.a;
        SocketHandler socketHandler = new SocketHandler(socket);
        InputStream inputStream = socket.getInputStream();
        h_2.d(inputStream, "getInputStream(...)");
        StreamReader reader = new StreamReader(inputStream, socketHandler);

        return new StreamReader(socketHandler, reader);
    }

    public static synchronized void writeCommand(OutputStream output, byte[] data) {
        try {
            byte[] encryptedData = encryptToBase64(data, false);
            output.write(encryptedData);
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("写命令出错:" + e.getMessage());
        }
    }


    public static float srgbToLinear(float value) {
        if (value <= 0.04045f) {
            return value / 12.92f;
        } else {
            return (float) Math.pow((value + 0.055f) / 1.055f, 2.4f);
        }
    }

    public static float linearToSrgb(float value) {
        if (value <= 0.0031308f) {
            return value * 12.92f;
        } else {
            return (float) (1.055f * Math.pow(value, 1.0f / 2.4f) - 0.055f);
        }
    }

    public static void bindLifecycle(LifecycleRegistrar registrar, x_2 owner, ChannelConsumer onStateChanged) {
        ObserverConfig config = new ObserverConfig(true, onStateChanged);

        if (owner != null) {
            registrar.a(owner, config);
        } else {
            registrar.b(config);
        }
    }

    
    public static final g_2 createSerialDescriptor(String serialName, LogUtil kind, SerialElementDescriptor[] typeParams, ChannelConsumer builder) {
        h_2.e(serialName, "serialName");
        h_2.e(builder, "builder");
        if (!!StringUtils.B(serialName)) {
            throw new IllegalArgumentException("Blank serial names are prohibited".toString());
        } else if (kind.equals(j.e)) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead".toString());
        } else {
            SerialDescriptorBuilder sdBuilder = new SerialDescriptorBuilder(serialName);
            builder.g(sdBuilder);
            return new g_2(serialName, kind, sdBuilder.b.size(), ArrayUtils.P(typeParams), sdBuilder);
        }
    }

    public static String toHexString(byte[] bArray) {
        StringBuilder sb = new StringBuilder(bArray.length * 2);

        for (int i = 0; i < bArray.length; i++) {
            sb.append(String.format("%02x", bArray[i]));
        }

        return sb.toString();
    }

    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] intArray = (int[]) serializable;
            long[] longArray = new long[intArray.length];
            for (int i = 0; i < intArray.length; i++) {
                longArray[i] = (long) intArray[i];
            }
            return longArray;
        }

        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }

        return null;
    }

    public static final void checkIndexRange(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static CameraDevice.StateCallback combineStateCallbacks(ArrayList<CameraDevice.StateCallback> arrayList) {
        if (arrayList.isEmpty()) {
            return new EmptyStateCallback();
        }

        if (arrayList.size() != 1) {
            return new CompositeStateCallback(arrayList);
        }

        return arrayList.get(0);
    }

    public static FrameStrategy createStrategy(int type) {
        if (type != 0) {
            if (type != 1) {
                return new DefaultStrategy(0);
            }
            return new AlternateStrategy();
        }

        return new DefaultStrategy(0);
    }

    public static int findDelimiter(String input, int startIndex, int endIndex, boolean ignoreAllCharsDisabled) {
        while (startIndex < endIndex) {
            char ch = input.charAt(startIndex);
            boolean isDateChar = (ch < ' ' && ch != '\t') ||
                ch >= 127 ||
                (ch >= '0' && ch < ':') ||
                (ch >= 'a' && ch < '{') ||
                (ch >= 'A' && ch < '[') ||
                ch == ':';
            if (isDateChar == !ignoreAllCharsDisabled) return startIndex;

            startIndex += 1;
        }

        return endIndex;
    }


    public static byte[] decryptBase64(byte[] encryptedBytes, Boolean useAlternateKey) {
        String value = new String(encryptedBytes);
        String cleaned = value.replace("\\r\\n", "");
        byte[] cleanedBytes = cleaned.getBytes(StandardCharsets.UTF_8);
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
            String msg = e.getMessage();
            if (msg.contains("BAD_DECRYPT")) {
                EventBean event = new EventBean("BAD_DECRYPT", null);
                d_2.b().j(event);
            } else if (msg.contains("Empty key")) {

            }
            LogUtil.h("AesUtil", "Decrypt failed: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    
    public static byte[] encryptToBase64(byte[] data, Boolean useAlternateKey) {
        byte[] encrypted = encrypt(data, useAlternateKey);

        if (encrypted.length == 0) {
            return null;
        }

        byte[] base64Bytes = Base64.encode(encrypted, 2);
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
            SecureRandom random = new SecureRandom();
            random.nextBytes(iv);

            cipher.init(1, key, new IvParameterSpec(iv));
            byte[] ciphertext = cipher.doFinal(data);

            byte[] result = new byte[ciphertext.length + 16];
            System.arraycopy(iv, 0, result, 0, 16);
            System.arraycopy(ciphertext, 0, result, 16, ciphertext.length);

            return result;

        } catch (Exception e) {
            LogUtil.h("AesUtil", "Encrypt failed: " + e.getMessage());
            e.printStackTrace();
            return new byte[0];
        }
    }

    public static int blendColors(int c1, float ratio, int c2) {
        if (c1 == c2) {
            return c1;
        }
        if (ratio <= 0f) {
            return c1;
        }
        if (ratio >= 1f) {
            return c2;
        }
        float a1 = ((c1 >> 24) & 0xFF) / 255f;
        float r1 = srgbToLinear(((c1 >> 16) & 0xFF) / 255f);
        float g1 = srgbToLinear(((c1 >> 8) & 0xFF) / 255f);
        float b1 = srgbToLinear((c1 & 0xFF) / 255f);
        float a2 = ((c2 >> 24) & 0xFF) / 255f;
        float r2 = srgbToLinear(((c2 >> 16) & 0xFF) / 255f);
        float g2 = srgbToLinear(((c2 >> 8) & 0xFF) / 255f);
        float b2 = srgbToLinear((c2 & 0xFF) / 255f);
        float a = Interpolator2.b(a2, a1, ratio, a1);
        float r = Interpolator2.b(r2, r1, ratio, r1);
        float g = Interpolator2.b(g2, g1, ratio, g1);
        float b = Interpolator2.b(b2, b1, ratio, b1);
        r = linearToSrgb(r) * 255f;
        g = linearToSrgb(g) * 255f;
        b = linearToSrgb(b) * 255f;
        return Math.round(a * 255f) << 24 | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
    }

    public static final int computeHashCode(Transformer transformer) {
        int hashCode = transformer.getSink().a().hashCode();
        int c = transformer.getSink().c();
        for (int i = 0; i < c; i++) {
            hashCode = (hashCode * 31) + transformer.getSink().d(i).hashCode();
        }
        return hashCode;
    }

    public static Context wrapContext(Context deviceContext) {

        Context appContext = deviceContext.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 34) {
            int displayId = ContextDisplayCompat.c(deviceContext);
            int appDisplayId = ContextDisplayCompat.c(appContext);
            if (displayId != appDisplayId) {
                appContext = ContextDisplayCompat.a(appContext, displayId);
            }
        }
        if (Build.VERSION.SDK_INT >= 30) {
            String deviceLocales = LocaleCompat.b(deviceContext);
            String appLocales = LocaleCompat.b(appContext);
            if (!Objects.equals(deviceLocales, appLocales)) {
                appContext = LocaleCompat.a(appContext, deviceLocales);
            }
        }
        return appContext;
    }

    
    public static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled())
            return "";

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();

        String ip = (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "."
            + (ipAddress >> 16 & 0xff) + "." + (ipAddress >> 24 & 0xff);

        return ip;
    }

    public static final boolean isSocketNameFailure(AssertionError assertionError) {
        Logger log = NetLog.a;
        Throwable cause = assertionError.getCause();
        boolean z = (cause != null && assertionError.getMessage() != null) && StringSearch.H(assertionError.getMessage(), "getsockname failed");

        return z;
    }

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

    public static long parseHttpDate(int endIndex, String value) {
        int pos = findDelimiter(value, 0, endIndex, false);
        Matcher matcher = DatePatterns.m.matcher(value);
        int year = -1;
        int month = -1;
        int dayOfMonth = -1;
        int hour = -1;
        int minute = -1;
        int second = -1;
        while (pos < endIndex) {
            int end = findDelimiter(value, pos + 1, endIndex, true);
            matcher.region(pos, end);

            if (hour != -1 || !matcher.usePattern(DatePatterns.m).matches()) {
                if (dayOfMonth == -1 && matcher.usePattern(DatePatterns.l).matches()) {
                    String group = matcher.group(1);
                    h_2.d(group, "matcher.group(1)");
                    dayOfMonth = Integer.parseInt(group);
                } else if (month == -1 && matcher.usePattern(DatePatterns.k).matches()) {
                    String group2 = matcher.group(1);
                    h_2.d(group2, "matcher.group(1)");

                    Locale locale = Locale.US;
                    h_2.d(locale, "US");

                    String ENGLISH = group2.toLowerCase(locale);
                    h_2.d(ENGLISH, "this as java.lang.String).toLowerCase(locale)");

                    Pattern compile = DatePatterns.k;

                    String pattern = compile.pattern();
                    h_2.d(pattern, "MONTH_PATTERN.pattern()");
                    month = (StringSearch.L(pattern, ENGLISH, 0, false, 6) / 4);
                } else if (year == -1 && matcher.usePattern(DatePatterns.j).matches()) {
                    String group3 = matcher.group(1);
                    h_2.d(group3, "matcher.group(1)");
                    year = Integer.parseInt(group3);
                }
            } else {
                String group4 = matcher.group(1);
                h_2.d(group4, "matcher.group(1)");
                hour = Integer.parseInt(group4);

                String group5 = matcher.group(2);
                h_2.d(group5, "matcher.group(2)");
                minute = Integer.parseInt(group5);

                String group6 = matcher.group(3);
                h_2.d(group6, "matcher.group(3)");
                second = Integer.parseInt(group6);
            }
            pos = findDelimiter(value, end + 1, endIndex, false);
        }
        int year2 = year;
        if (70 <= year2 && year2 < 100) {
            year2 += 1900;
        }
        if (year2 >= 0 && year2 < 70) {
            year2 += 2000;
        }

        boolean z = true;
        if (!(year2 >= 1601)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (1 <= dayOfMonth && dayOfMonth < 32) {
            if (!(hour < 0 || hour >= 24)) {
                if (!(minute < 0 || minute >= 60)) {
                    if (second < 0 || second >= 60) {
                        z = false;
                    }
                    if (!z) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                    Calendar calendar = new GregorianCalendar(ByteTables.e);
                    calendar.setLenient(false);
                    calendar.set(1, year2);
                    calendar.set(2, month - 1);
                    calendar.set(5, dayOfMonth);
                    calendar.set(11, hour);
                    calendar.set(12, minute);
                    calendar.set(13, second);
                    calendar.set(14, 0);
                    return calendar.getTimeInMillis();
                }
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    
    public static String readCommand(InputStream input) {
        try {
            byte[] buffer = new byte[4];
            int offset = 4;
            byte[] lengthBytes = new byte[4];

            // Read the 4-byte length header
            int bytesRead;
            do {
                if (offset < 4)
                    buffer = new byte[offset];

                bytesRead = input.read(buffer);
                if (bytesRead > 0)
                    System.arraycopy(buffer, 0, lengthBytes, 4 - offset, bytesRead);

                if (bytesRead == -1 || (offset -= bytesRead) <= 0) {
                    break;
                }
            } while (true);

            if (bytesRead == -1)
                return null;


            String lengthStr = new String(lengthBytes);

            // Read payload data
            int dataLength = DataUtils.b(lengthBytes);
            byte[] payload = readPayload(input, dataLength);

            byte[] decryptedData = decryptBase64(payload, false);
            String result = new String(decryptedData);

            LogUtil.f("lmsa", "readCommand content" + result);
            return result;

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("read command throw exception:" + e.getMessage());
            return "ERROR";
        }
    }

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
        ByteArrayOutputStream payload = new ByteArrayOutputStream(Math.min(dataLength, 1024));
        byte[] chunk = new byte[1024];
        int remaining = dataLength;
        while (remaining > 0) {
            int bytesRead = input.read(chunk, 0, Math.min(remaining, chunk.length));
            if (bytesRead == -1) {
                break;
            }
            payload.write(chunk, 0, bytesRead);
            remaining -= bytesRead;
        }
        return payload.toByteArray();
    }

    public static void updateViewOffset(View view, ViewDelegate viewDelegate) {
        ElevationOverlayConfig elevationOverlay = viewDelegate.b.b;
        if (elevationOverlay != null && elevationOverlay.enabled) {
            float sumChildElevations = 0f;
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                View parentView = (View) parent;
                WeakHashMap weakHashMap = ViewCache.a;
                sumChildElevations += D_2.i(parentView);
                parent = parent.getParent();
            }
            ViewLayoutState viewLayoutState = viewDelegate.b;
            if (viewLayoutState.m != sumChildElevations) {
                viewLayoutState.m = sumChildElevations;
                viewDelegate.o();
            }
        }

    }

    public static final StreamWriter createWriterPair(Socket socket) throws IOException {
        Logger log = NetLog.a;
        SocketHandler socketHandler = new SocketHandler(socket);
        OutputStream out = socket.getOutputStream();
        h_2.d(out, "getOutputStream(...)");
        StreamWriter writer = new StreamWriter(out, 1, socketHandler);
        
        return new StreamWriter(socketHandler, 0, writer);
    }

    public static final StreamReader createStreamReader(InputStream inputStream) {
        Logger log = NetLog.a;
        h_2.e(inputStream, "<this>");
        return new StreamReader(inputStream, new StreamBuffer());
    }
}
