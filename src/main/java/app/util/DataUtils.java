package app.util;

import android.util.Log;

import java.io.File;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Byte, date and time-text helpers shared by the socket code, the data handlers and the screen
 * recorder. Ints travel as 4 bytes, most significant byte first.
 */
public final class DataUtils {
    private static final String TAG = "DataUtils";

    private DataUtils() {
    }

    // ---- int <-> bytes -------------------------------------------------------------------

    /** The int as 4 bytes, most significant first. */
    public static byte[] toBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] intToBytes(int value) {
        return toBytes(value);
    }

    /** The int held in the first 4 bytes (most significant first); fewer bytes are read as they come. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        int count = Math.min(4, bytes.length);
        for (int i = 0; i < count; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static int toInt(byte[] bytes) {
        return bytesToInt(bytes);
    }

    public static int b(byte[] bytes) {
        return bytesToInt(bytes);
    }

    // ---- dates ---------------------------------------------------------------------------

    /** A time in milliseconds as "yyyy/MM/dd HH:mm:ss SSS" (the form parseDate reads back). */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss SSS", Locale.US).format(new Date(millis));
    }

    /** The first pattern that reads the whole text gives the date; null when none does. */
    public static Date parseDate(String text, String... patterns) {
        if (text == null) {
            return null;
        }
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                ParsePosition position = new ParsePosition(0);
                Date date = format.parse(text, position);
                if (date == null || position.getIndex() != text.length()) {
                    throw new ParseException(text, position.getIndex());
                }
                return date;
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /** The file's last-modified time as "yyyy-MM-dd HH:mm:ss". */
    public static String getModifiedDate(File file) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(file.lastModified()));
    }

    public static String getModifiedTime(File file) {
        return getModifiedDate(file);
    }

    // ---- time texts ----------------------------------------------------------------------

    /** Elapsed seconds as "HH:mm:ss" (recording status). */
    public static String formatStatus(int seconds) {
        return formatTime(seconds);
    }

    /** Elapsed seconds as "HH:mm:ss". */
    public static String formatTime(int seconds) {
        int s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
    }

    /** A duration in seconds as "mm:ss", or "H:mm:ss" from one hour on. */
    public static String getTimeStrBySecond(int seconds) {
        int s = Math.max(0, seconds);
        if (s >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    // ---- logging -------------------------------------------------------------------------

    public static void log(String tag, String msg) {
        Log.d(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg, Throwable throwable) {
        Log.d(tag == null ? TAG : tag, String.valueOf(msg), throwable);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg), throwable);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag == null ? TAG : tag, String.valueOf(msg));
    }
}
