package json;

import java.util.Arrays;

public abstract class JsonCharTables {

    /**
     * The hex digits are uppercase, so escapes use A-F. hexBytes holds the same sixteen characters
     * as bytes.
     */
    public static final char[] hexChars = "0123456789ABCDEF".toCharArray();
    public static final byte[] hexBytes;

    static {
        hexBytes = new byte[hexChars.length];
        for (int i = 0; i < hexBytes.length; ++i) hexBytes[i] = (byte) hexChars[i];
    }

    /**
     * We'll use code to distinguish "common" characters that are quoted,
     * specific escapes, and other escapes (which are numeric).
     * Other varieties are not needed; 0 means "no escaping"
     */
    public static final int[] escapeFlags;

    static {
        final int[] escapes = new int[256];
        // Control characters 0-31 are marked -1 for numeric escaping. The quote (34) and backslash
        // (92) get 1.
        for (int i = 0; i < 32; ++i) escapes[i] = -1;
        // and other chars can just use simple prefix
        escapes[34] = 1;
        escapes[92] = 1;
        escapeFlags = escapes;
    }

    /**
     * Also let's have an array that marks multi-byte lead bytes, which
     * are easy to recognize
     */
    public static final int[] utf8Lengths;

    static {
        final int[] table = new int[256];
        int[] builtin = escapeFlags;
        // The lower 128 entries copy escapeFlags, so ASCII keeps its escape codes.
        System.arraycopy(builtin, 0, table, 0, builtin.length);
        // Lead bytes get their UTF-8 sequence length, for example 0xC3 gives 2 and 0xE2 gives 3.
        // Continuation bytes and 0xF8-0xFF get -1.
        for (int c = 128; c < 256; ++c) {
            final int code = ((c & 0xE0) == 0xC0) ? 2 : ((c & 0xF0) == 0xE0) ? 3 : ((c & 0xF8) == 0xF0) ? 4 : -1;
            table[c] = code;
        }
        utf8Lengths = table;
    }

    /**
     * Marks the characters allowed in unquoted key names with 0,
     * all others with -1
     */
    public static final int[] keyNameFlags;

    static {
        final int[] table = new int[256];
        Arrays.fill(table, -1);
        // Starting at 33 leaves space and all control characters at -1.
        for (int i = 33; i < 256; ++i) {
            if (Character.isJavaIdentifierPart((char) i)) table[i] = 0;
        }
        // Beyond Java identifier characters, '@', '#', '*', '-' and '+' are also allowed.
        table[64] = 0;
        table[35] = 0;
        table[42] = 0;
        table[45] = 0;
        table[43] = 0;
        keyNameFlags = table;
    }

    static {
        final int[] table = new int[256];
        System.arraycopy(keyNameFlags, 0, table, 0, 256);
        Arrays.fill(table, 128, 128, 0);
    }

    static {
        int[] table = new int[256];
        System.arraycopy(utf8Lengths, 128, table, 128, 128);
        Arrays.fill(table, 0, 32, -1);
        table[9] = 0;
        table[10] = 10;
        table[13] = 13;
        table[42] = 42;
    }

    public static final int[] unquotedFlags;

    static {
        // Space and tab map to 1. Line feed, carriage return, '/' and '#' map to their own codes.
        // Other controls get -1.
        int[] table = new int[256];
        System.arraycopy(utf8Lengths, 128, table, 128, 128);
        Arrays.fill(table, 0, 32, -1);
        table[32] = 1;
        table[9] = 1;
        table[10] = 10;
        table[13] = 13;
        table[47] = 47;
        table[35] = 35;
        unquotedFlags = table;
    }

    /**
     * And this array contains quoting information for the 7-bit ASCII
     * range.
     */
    public static final int[] escapeChars;

    static {
        // A positive entry is the character written after a backslash, for example 10 maps to 'n'.
        // Remaining controls stay -1 for a numeric escape.
        int[] table = new int[128];
        for (int i = 0; i < 32; ++i) table[i] = -1;
        table[34] = 34;
        table[92] = 92;
        table[8] = 98;
        table[9] = 116;
        table[12] = 102;
        table[10] = 110;
        table[13] = 114;
        escapeChars = table;
    }

    public static final int[] hexValues;

    static {
        // The table has only 128 entries, so callers must check the character is below 128.
        // '0'-'9' map to 0-9, 'a'-'f' and 'A'-'F' to 10-15, and everything else to -1.
        final int[] v = new int[128];
        Arrays.fill(v, -1);
        for (int i = 0; i < 10; ++i) {
            v[48 + i] = i;
        }
        for (int i = 0; i < 6; i++) {
            v[97 + i] = v[65 + i] = (10 + i);
        }
        hexValues = v;
    }
}
