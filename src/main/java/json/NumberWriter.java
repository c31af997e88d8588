/*
 * Writes int and long values as decimal text into a char array and returns the offset just past
 * the last char written. Values are split into groups of three digits copied from precomputed
 * tables. writeLeadingDigits writes the first group without leading zeros, and writeThreeDigits
 * writes each following group with its zeros kept. writeInt covers values up to ten digits and
 * sends Integer.MIN_VALUE to writeLong. writeLong handles longs beyond the int range and passes
 * the rest back to writeInt.
 */
package json;

public abstract class NumberWriter {

    public static final String longMinString = String.valueOf(Long.MIN_VALUE);
    public static final char[] leadingDigits;
    public static final char[] allDigits;
    public static final byte[] allDigitBytes;
    static {
        // Each value 0..999 gets a four-char slot at value*4, and only the first three chars are
        // filled. leadingDigits stores a 0 char for each leading zero, e.g. 5 is {0, 0, '5'},
        // while allDigits stores "005".
        leadingDigits = new char[4000];
        allDigits = new char[4000];
        int pos = 0;

        for (int byt = 0; byt < 10; ++byt) {
            char threeChar = (char)(byt + 48);
            char leadingThreeChar = byt == 0 ? 0 : threeChar;

            for (int digit2 = 0; digit2 < 10; ++digit2) {
                char char2 = (char)(digit2 + 48);
                char leadingChar2 = byt == 0 && digit2 == 0 ? 0 : char2;

                for (int digit3 = 0; digit3 < 10; ++digit3) {
                    char char3 = (char)(digit3 + 48);
                    leadingDigits[pos] = leadingThreeChar;
                    leadingDigits[pos + 1] = leadingChar2;
                    leadingDigits[pos + 2] = char3;
                    allDigits[pos] = threeChar;
                    allDigits[pos + 1] = char2;
                    allDigits[pos + 2] = char3;
                    pos += 4;
                }
            }
        }

        // Byte copy of allDigits with the same 4000-entry layout.
        allDigitBytes = new byte[leadingDigits.length];

        for (pos = 0; pos < leadingDigits.length; ++pos) {
            allDigitBytes[pos] = (byte)allDigits[pos];
        }
    }

    public static int writeThreeDigits(final char[] array, int value, int offset) {
        // value must be 0..999. The shift picks its four-wide slot, and all three digits are
        // written, so 7 becomes "007".
        int index = value << 2;
        array[offset] = allDigits[index++];
        array[offset + 1] = allDigits[index++];
        array[offset + 2] = allDigits[index];
        return (offset + 3);
    }

    public static int writeInt(char outputBuffer[], int value, int offset) {
        if (value < 0) {
            // Negating Integer.MIN_VALUE overflows, so that one value is written through the long
            // path.
            if (value == Integer.MIN_VALUE) {
                return writeLong((long)value, outputBuffer, offset);
            }

            outputBuffer[offset++] = '-';
            value = -value;
        }

        int value2;
        if (value < 1000000) {//MILLION
            if (value < 1000) {
                if (value < 10) {
                    outputBuffer[offset++] = (char)(value + 48);
                } else {
                    offset = writeLeadingDigits(outputBuffer, value, offset);
                }
            } else {
                value2 = value / 1000;
                offset = writeLeadingDigits(outputBuffer, value2, offset);
                offset = writeThreeDigits(outputBuffer, value - value2 * 1000, offset);
            }

            return offset;
        } else {
            // A ten-digit value starts with '1' or '2'. That digit is written first and its
            // billions are removed; e.g. 2147483647 writes '2' and continues with 147483647.
            boolean cond = value >= 1000000000;//BILLION
            int value4;
            if (cond) {
                value4 = value - 1000000000;//BILLION
                if (value4 >= 1000000000) {//BILLION
                    value -= 2000000000;//(2 * BILLION)
                    outputBuffer[offset++] = '2';
                } else {
                    outputBuffer[offset++] = '1';
                    value = value4;
                }
            }

            value4 = value / 1000;
            int value6 = value4 / 1000;
            // After a billions digit, the millions group keeps its zeros, so 1000000000 becomes
            // "1" "000" "000" "000". Otherwise it is the first group and its leading zeros are
            // dropped.
            if (cond) {
                offset = writeThreeDigits(outputBuffer, value6, offset);
            } else {
                offset = writeLeadingDigits(outputBuffer, value6, offset);
            }
            value2 = value4 - value6 * 1000;
            offset = writeThreeDigits(outputBuffer, value2, offset);
            offset = writeThreeDigits(outputBuffer, value - value4 * 1000, offset);

            return offset;
        }
    }

    public static int writeLeadingDigits(char outputBuffer[], int value, int offset) {
        int value2 = value << 2;
        char first = leadingDigits[value2++];
        // A 0 char marks a suppressed leading zero. The third digit is always written, so 0 prints
        // as "0".
        if (first != 0) {
            outputBuffer[offset++] = first;
        }

        char second = leadingDigits[value2++];
        if (second != 0) {
            outputBuffer[offset++] = second;
        }

        outputBuffer[offset++] = leadingDigits[value2];
        return offset;
    }

    public static int writeLong(long value, char outputBuffer[], int offset) {
        if (value < 0L) {
            if (value > (long)Integer.MIN_VALUE) {
                return writeInt(outputBuffer, (int)value, offset);
            } else if (value == Long.MIN_VALUE) {
                int value2 = longMinString.length();
                longMinString.getChars(0, value2, outputBuffer, offset);
                offset += value2;
                return (offset);
            } else {
                outputBuffer[offset++] = '-';
                value = -value;
            }
        } else if (value <= (long)Integer.MAX_VALUE) {
            return writeInt(outputBuffer, (int)value, offset);
        }

        // Count the digits, starting at ten since the value exceeds the int range
        int value2;
        long threshold = 10000000000L;
        // Counts digits with a cap of 19; e.g. 12345678901 stops at 11.
        for(value2 = 10; value >= threshold && value2 != 19; ++value2, threshold *= 10L) {
        }

        int end = offset + value2;
        int numberChar = end;

        long remaining;
        // Digits are filled from end leftward in groups of three. Long division is used while the
        // remainder exceeds the int range, then int division finishes the lower groups.
        for(remaining = value; remaining > 2147483647L; remaining /= 1000L) {
            numberChar -= 3;
            writeThreeDigits(outputBuffer, (int)(remaining - 1000L * (remaining / 1000L)), numberChar);
        }

        int low;
        for(low = (int)remaining; low >= 1000; low /= 1000) {
            numberChar -= 3;
            int value3 = low / 1000;
            writeThreeDigits(outputBuffer, low - value3 * 1000, numberChar);
        }

        // The last group has one to three digits and is written at offset, ending where the groups
        // on its right begin. E.g. 12345678901 writes 901, 678 and 345 from the end, then 12 at
        // the start.
        writeLeadingDigits(outputBuffer, low, offset);
        return end;
    }
}
