/*
 * Static helpers that turn character runs into numbers: parseBigDecimal for arbitrary decimals and
 * parseInt for short unsigned digit runs. Both read a slice given by a start offset and a length.
 * The two long constants hold the digit strings of the long limits without a sign.
 */
package json;

import java.math.BigDecimal;

import app.text.Interpolator2;

public abstract class NumberParser {

    /**
     * Long.MIN_VALUE without its leading minus sign, so it has the same 19 digits as
     * longMaxString.
     */
    public static final String longMinMagnitude = String.valueOf(Long.MIN_VALUE).substring(1);
    public static final String longMaxString = String.valueOf(Long.MAX_VALUE);

    /**
     * Parses a BigDecimal from a part of the given buffer.
     */
    public static BigDecimal parseBigDecimal(char[] buffer, int i, int len) {
        try {
            return new BigDecimal(buffer, i, len);
        } catch (NumberFormatException e) {
            // The slice is rebuilt as a String only on this failure path, so the rethrown message
            // can quote the offending text.
            String key = new String(buffer, i, len);
            throw new NumberFormatException(Interpolator2.concat("Value \"", key, "\" can not be represented "
                    + "as BigDecimal"));
        }
    }

    /**
     * Parses up to nine decimal digits, without sign or validity checks.
     */
    public static int parseInt(final char[] chars, int off, final int len) {
        // len must be at least 1, since the first char is read unconditionally. Nine digits keep
        // the result within int range; e.g. "123" builds 1, then 12, then 123.
        int num = chars[off] - 48;
        final int end = off + len;
        if (++off < end) {
            num = (num * 10) + (chars[off] - 48);
            if (++off < end) {
                num = (num * 10) + (chars[off] - 48);
                if (++off < end) {
                    num = (num * 10) + (chars[off] - 48);
                    if (++off < end) {
                        num = (num * 10) + (chars[off] - 48);
                        if (++off < end) {
                            num = (num * 10) + (chars[off] - 48);
                            if (++off < end) {
                                num = (num * 10) + (chars[off] - 48);
                                if (++off < end) {
                                    num = (num * 10) + (chars[off] - 48);
                                    if (++off < end) {
                                        num = (num * 10) + (chars[off] - 48);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return num;
    }
}
