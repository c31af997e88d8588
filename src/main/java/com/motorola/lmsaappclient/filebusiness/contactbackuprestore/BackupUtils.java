/*
 * Static helpers of several unrelated kinds: view-model creation extras with Kotlin-style non-null
 * checks, string building, null-check failures that name the calling method, a table column
 * shortcut, flag logging, and a mapping from token codes to names. No method keeps state, so each
 * can be called on its own and in any order.
 */
package com.motorola.lmsaappclient.filebusiness.contactbackuprestore;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.contact.Logger2;
import kotlin.jvm.internal.Intrinsics;

import com.motorola.lmsaappclient.wifiP2pTransfer.activity.DeviceConnectActivity;

import java.util.List;

public abstract class BackupUtils {
    /**
     * Reads the activity's default extras first, and only then checks owner and lifecycleOwner
     * against null. ownerName and lifecycleName are used as the parameter names in the resulting
     * NullPointerException message.
     */
    public static CreationExtras obtainCreationExtras(DeviceConnectActivity activity, ViewModelStore owner, String ownerName, ViewModelProvider.Factory lifecycleOwner, String lifecycleName) {
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(owner, ownerName);
        Intrinsics.checkNotNullParameter(lifecycleOwner, lifecycleName);
        return extras;
    }

    /**
     * Counts from the end, with 1 as the last element. For a list of 5, index 1 reads position 4
     * and index 5 reads position 0. An index of 0, or one larger than the size, throws
     * IndexOutOfBoundsException.
     */
    public static <T> T getFromEnd(List<T> list, int index) {
        return list.get(list.size() - index);
    }

    /**
     * Example: appendInt(7, "id=") returns "id=7". appendLong below does the same with a long.
     */
    public static String appendInt(int n, String sb) {
        return new StringBuilder(sb).append(n).toString();
    }

    public static String appendLong(String sb, long n) {
        return new StringBuilder(sb).append(n).toString();
    }

    /**
     * Returns the builder rather than a String, so the caller can keep appending.
     */
    public static StringBuilder concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Throws a bare NullPointerException only when n is 0; any other value returns normally.
     */
    public static void throwNullPointer(int n) {
        if (n == 0) {
            NullPointerException nullPointerException = new NullPointerException();
            throw nullPointerException;
        }
    }

    /**
     * For a non-zero n it returns at once. For 0 it always throws, naming the method that called
     * into this class.
     */
    public static void throwNullParameter(int n, String paramterName) {
        if (n != 0) return;

        // find the first frame of the checking class, then the first frame after it: the caller
        StackTraceElement[] stackTraceElementArr = Thread.currentThread().getStackTrace();
        String name = BackupUtils.class.getName();
        // A BackupUtils frame must be on the stack with a frame after it. Otherwise the index runs past
        // the array and ArrayIndexOutOfBoundsException is thrown.
        int i = 0;
        while (true) {
            // Frames before the first BackupUtils frame, such as the getStackTrace frame, are
            // passed over.
            if (!stackTraceElementArr[i].getClassName().equals(name)) {
                i++;
            } else {
                // Skips every consecutive BackupUtils frame, so nested helper calls are not
                // reported as the caller.
                while (stackTraceElementArr[i].getClassName().equals(name)) {
                    i++;
                }
                StackTraceElement stackTraceElement = stackTraceElementArr[i];
                NullPointerException nullPointerException = new NullPointerException("Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + paramterName);
                throw nullPointerException;
            }
        }
    }

    /**
     * Passes only for null; any non-null object gets a ClassCastException.
     */
    public static void checkIsNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Wraps the name and value type into one column description and adds it to the given column
     * set.
     */
    public static void addColumn(String str, Class cls, DataTableColumn dataTableColumn) {
        dataTableColumn.addColumn(new DataTableColumnInfo(str, cls));
    }

    /**
     * The boolean is appended as text. For example, ("on=", tag, true) sends "on=true" to
     * Logger2.h, with str2 as the first argument.
     */
    public static void logFlagged(String str, String str2, boolean z) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(z);
        Logger2.h(str2, sb.toString());
    }

    /**
     * Codes 1 to 10 map to token names in the order shown. Any other code, including 0, returns
     * the four-letter string "null" rather than a null reference.
     */
    public static String tokenTypeName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }
}
