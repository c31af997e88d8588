/*
 * Hex helpers: one converts a digit to its value, and the other maps a byte offset to the index of
 * the segment that holds it.
 */
package app.codec;

import e4.u_2;
import v3.h_2;

public abstract class HexUtils {
    public static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final int hexDigitToInt(char c) {
        // ':' follows '9', and 'W' and '7' are ten below 'a' and 'A'. So 'c' gives 99 - 87 = 12,
        // and 'F' gives 70 - 55 = 15.
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return c - 'W';
        }
        if ('A' <= c && c < 'G') {
            return c - '7';
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    /** 二分查找下标 pos 所在的段 */
    public static final int segmentIndex(u_2 segmentedByteString, int pos) {
        h_2.e(segmentedByteString, "<this>");
        // Binary search for pos + 1 in directory. An exact hit returns that index; otherwise the
        // result is low, the insertion point. For example, entries [3, 7] give 0 for pos 2 and 1
        // for pos 3.
        int key = pos + 1;
        int segmentCount = segmentedByteString.y.length;
        int[] directory = segmentedByteString.z;
        h_2.e(directory, "<this>");
        int high = segmentCount - 1;
        int low = 0;
        while (true) {
            int index;
            if (low <= high) {
                index = (low + high) >>> 1;
                int value = directory[index];
                if (value < key) {
                    low = index + 1;
                    continue;
                }
                if (value > key) {
                    high = index - 1;
                    continue;
                }
            } else {
                index = -low - 1;
            }
            return index < 0 ? ~index : index;
        }
    }
}
