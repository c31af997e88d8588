/*
 * Decides whether the device counts as a tablet: two hard-coded model strings return true at once,
 * and otherwise up to three system properties are read through the getprop command.
 * getSystemProperty runs that command and returns its trimmed first output line, or an empty
 * string. The tablet check calls it in a fixed order and moves to the next property only while the
 * value is not exactly "phone" or "tablet".
 */
package app.contact;

import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

public abstract class DeviceTypeUtil {
    /**
     * Set once to 0 in the static initializer below.
     */
    public static final int defaultValue;

    public DeviceTypeUtil() {
    }

    // Reads a system property through the getprop command; returns "" when it is unset or on error.
    public static String getSystemProperty(String propName) {
        Process process = null;
        BufferedReader reader = null;

        try {
            // Runtime.exec splits this string on whitespace, so the property name reaches getprop
            // as a separate argument.
            process = Runtime.getRuntime().exec("getprop " + propName);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Only the first output line counts; no output (null) and a blank line both fall
            // through to the empty-string return.
            String result = reader.readLine();
            if (result != null && !result.trim().isEmpty()) {
                String trimmed = result.trim();
                return trimmed;
            }

            String empty = "";
            return empty;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early returns, closing the reader before
            // destroying the process.
            try {
                if (reader != null) {
                    reader.close();
                }

                if (process != null) {
                    process.destroy();
                }
            } catch (Exception closeError) {
                closeError.printStackTrace();
            }

        }

        // Reached only after an exception was caught above.
        return "";
    }

    static {
        defaultValue = 0;
        Reflection.getOrCreateKotlinClass(DeviceTypeUtil.class);
    }

    public static boolean isLenovoTablet() {
        ArrayList<String> typeList;
        // A match on either listed model returns true without reading any property.
        if (!"Lenovo PB2-690Y".equalsIgnoreCase(Build.MODEL) && !"Lenovo PB2-690M".equalsIgnoreCase(Build.MODEL)) {
            typeList = new ArrayList();
            typeList.add("phone");
            typeList.add("tablet");

            String type;
            boolean isTablet;
            type = getSystemProperty("ro.lenovo.device");
            Logger2.log("DeviceInfoUtil", "ro.lenovo.device ===> " + type);
            // Moves to the next property when the value is empty or is anything other than exactly
            // "phone" or "tablet"; the list match is case-sensitive.
            if (type.isEmpty() || !typeList.contains(type)) {
                type = getSystemProperty("ro.build.characteristics");
                Logger2.log("DeviceInfoUtil", "ro.build.characteristics ===>" + type);
            }

            if (type.isEmpty() || !typeList.contains(type)) {
                type = getSystemProperty("ro.odm.lenovo.device");
                Logger2.log("DeviceInfoUtil", "ro.odm.lenovo.device ===>" + type);
            }

            // After up to three reads, "tablet" gives true, and "phone" or any other value,
            // including "", gives false. For example, "" then "default" then "tablet" returns
            // true.
            if (typeList.contains(type)) {
                isTablet = !type.equals("phone");
            } else {
                isTablet = false;
            }

            return isTablet;
        } else {
            return true;
        }
    }
}
