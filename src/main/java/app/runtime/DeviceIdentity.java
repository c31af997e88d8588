/*
 * Looks up device identifiers: the model name, read once through the hidden SystemProperties class
 * when the class loads, and an IMEI that getImei picks from several TelephonyManager lookups. Each
 * direct IMEI read is skipped when READ_PHONE_STATE is not granted, which leaves that value null.
 */
package app.runtime;

import app.contact.Logger2;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class DeviceIdentity {

    /**
     * Stays empty when the reflective read in the static block throws, because this initializer
     * runs before the block.
     */
    public static String deviceModel = "";

    static {
        try {
            deviceModel = readModelProperty();
        } catch (Exception e) {
            Logger2.logError("lmsagetModelName", e.getMessage());
        }
    }

    /** Returns the IMEI of slot 1, else a fallback from the reflective or per-slot lookups. */
    public static String getImei(Context context) {
        String imei = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService("phone");
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
            imei = telephony.getImei(1);
        }

        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        // Reached only when slot 1 gave nothing. The reflective getDeviceIdGemini(1) result
        // becomes the answer unless the loop below finds one, and any exception from the lookup
        // leaves it null.
        try {
            TelephonyManager reflectTelephony = (TelephonyManager) context.getSystemService("phone");
            Object result = Class.forName(reflectTelephony.getClass().getName())
                    .getMethod("getDeviceIdGemini", Integer.TYPE)
                    .invoke(reflectTelephony, 1);
            imei = result != null ? result.toString() : null;
        } catch (Exception ignored) {
            imei = null;
        }

        String defaultImei = null;
        TelephonyManager imeiTelephony = (TelephonyManager) context.getSystemService("phone");
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
            defaultImei = imeiTelephony.getImei();
        }

        // With a non-empty default IMEI, the first slot from 0 to 4 whose IMEI is non-empty and
        // differs from the default, ignoring case, replaces the reflective result. If no slot
        // qualifies, or there is no default, the reflective result is returned.
        if (!TextUtils.isEmpty(defaultImei)) {
            for (int slot = 0; slot < 5; slot++) {
                TelephonyManager slotTelephony = (TelephonyManager) context.getSystemService("phone");
                String slotImei = null;
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
                    slotImei = slotTelephony.getImei(slot);
                }
                if (TextUtils.isEmpty(slotImei) || defaultImei.equalsIgnoreCase(slotImei)) {
                    continue;
                }
                imei = slotImei;
                break;
            }
        }
        return imei;
    }

    public static String readModelProperty()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
        Method getProperty = systemPropertiesClass.getDeclaredMethod("get", String.class);
        // get is static, so the class object passed as the receiver is ignored, and the call
        // returns the ro.product.model property.
        Object result = getProperty.invoke(systemPropertiesClass, "ro.product.model");
        return result == null ? null : result.toString();
    }
}
