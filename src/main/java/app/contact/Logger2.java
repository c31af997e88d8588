package app.contact;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.provider.CallLog;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.CallLogBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.DataUtils;

/**
 * The app's logger. Every line goes to android.util.Log and is also appended to the log file
 * {@link #logFile} (in the app's files dir), which LogNetUtil uploads after a failed transfer;
 * while that upload runs ({@link #uploading}) nothing is appended. A few small helpers that the
 * callers reach through this class live here too.
 */
public final class Logger2 {
    public static final String DEFAULT_TAG = "lmsa";
    /** Above this size the log file is started afresh. */
    private static final long MAX_LOG_FILE_SIZE = 4L * 1024 * 1024;
    /** Held while a line is written, and while an upload sets {@link #uploading}. */
    public static final Object LOCK = new Object();

    /** The log file that is uploaded on a failed transfer; null until the app context exists. */
    public static File logFile;
    /** True while the log file is being uploaded. */
    public static volatile boolean uploading;

    private Logger2() {
    }

    // ---- logging -------------------------------------------------------------------------

    public static void verbose(String msg) {
        write(Log.VERBOSE, DEFAULT_TAG, msg);
    }

    public static void verbose(String tag, Object msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void debug(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void info(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void warn(String msg) {
        write(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void warn(String tag, Object msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(String msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void error(String tag, Object msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void log(String msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void log(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    /** A lifecycle record: logged and written to the log file like any other line. */
    public static void record(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logTagged(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logDebug(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logInfo(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logError(String tag, Object msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void logException(String msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void h(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void f(String tag, Object msg) {
        write(Log.INFO, tag, msg);
    }

    public static void m(String tag, Object msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void z(String tag, Object msg) {
        write(Log.WARN, tag, msg);
    }

    private static void write(int priority, String tag, Object msg) {
        String text = String.valueOf(msg);
        String logTag = tag == null ? DEFAULT_TAG : tag;
        Log.println(priority, logTag, text);
        appendToFile(priority, logTag, text);
    }

    private static void appendToFile(int priority, String tag, String text) {
        File file = logFile(LmsaApplication.instance);
        if (file == null) {
            return;
        }
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + "VDIWE".charAt(Math.max(0, Math.min(4, priority - Log.VERBOSE)))
                + "/" + tag + ": " + text + "\n";
        synchronized (LOCK) {
            // checked under the lock that the upload sets the flag under: a line added after an
            // upload has taken the file's length would fail that upload
            if (uploading) {
                return;
            }
            try {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                boolean append = file.length() < MAX_LOG_FILE_SIZE;
                try (FileOutputStream out = new FileOutputStream(file, append)) {
                    out.write(line.getBytes(StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                Log.w(DEFAULT_TAG, "write log file failed: " + e);
            }
        }
    }

    private static File logFile(Context context) {
        if (logFile == null && context != null) {
            logFile = new File(new File(context.getFilesDir(), "log"), "lmsa_log.txt");
        }
        return logFile;
    }

    /** The lines written to the log file so far (empty when there is none). */
    public static List<String> getRecordList(Context context) {
        List<String> records = new ArrayList<>();
        File file = logFile(context);
        if (file == null || !file.exists()) {
            return records;
        }
        synchronized (LOCK) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    records.add(line);
                }
            } catch (IOException e) {
                Log.w(DEFAULT_TAG, "read log file failed: " + e);
            }
        }
        return records;
    }

    // ---- data helpers --------------------------------------------------------------------

    /**
     * All call-log rows, ordered by _id, as CallLogBeans (the same fields the call-log data service
     * exports). Empty without READ_CALL_LOG or when the provider gives no cursor.
     */
    public static List<CallLogBean> getCallLogs(Context context) {
        List<CallLogBean> callLogs = new ArrayList<>();
        if (context.checkSelfPermission(Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            warn(DEFAULT_TAG, "Don't have READ_CALL_LOG permission,read call logs failed");
            return callLogs;
        }
        Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DURATION, CallLog.Calls.DATE, CallLog.Calls.TYPE},
                null, null, CallLog.Calls._ID);
        if (cursor == null) {
            return callLogs;
        }
        try {
            int idIndex = cursor.getColumnIndex(CallLog.Calls._ID);
            int numberIndex = cursor.getColumnIndex(CallLog.Calls.NUMBER);
            int durationIndex = cursor.getColumnIndex(CallLog.Calls.DURATION);
            int dateIndex = cursor.getColumnIndex(CallLog.Calls.DATE);
            int typeIndex = cursor.getColumnIndex(CallLog.Calls.TYPE);
            while (cursor.moveToNext()) {
                CallLogBean callLogBean = new CallLogBean();
                callLogBean.setId(cursor.getInt(idIndex));
                callLogBean.setDate(DataUtils.formatDate(cursor.getLong(dateIndex)));
                callLogBean.setCallType(cursor.getString(typeIndex));
                callLogBean.setContact(cursor.getString(numberIndex));
                callLogBean.setDuration(cursor.getString(durationIndex));
                callLogs.add(callLogBean);
            }
        } finally {
            cursor.close();
        }
        return callLogs;
    }

    /**
     * Makes an SMS body safe to send as UTF-8 text: a surrogate without its pair (which UTF-8
     * cannot carry) becomes U+FFFD, and NUL characters are dropped.
     */
    public static String encodeText(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == 0) {
                continue;
            }
            if (Character.isHighSurrogate(c) && i + 1 < text.length() && Character.isLowSurrogate(text.charAt(i + 1))) {
                sb.append(c).append(text.charAt(++i));
            } else if (Character.isSurrogate(c)) {
                sb.append('\uFFFD');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }

    // ---- view helpers --------------------------------------------------------------------

    /** Sets both the width and the height of the view to {@code size} pixels. */
    public static void setViewSize(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            return;
        }
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }

    /** Sets the height of the view to {@code height} pixels. */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Grows the touch area of the view to at least {@code size} x {@code size} pixels, centred on
     * the view, through a TouchDelegate on its parent.
     */
    public static void expandTouchArea(final View view, final int size) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                int extraWidth = Math.max(0, size - rect.width()) / 2;
                int extraHeight = Math.max(0, size - rect.height()) / 2;
                rect.left -= extraWidth;
                rect.right += extraWidth;
                rect.top -= extraHeight;
                rect.bottom += extraHeight;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
