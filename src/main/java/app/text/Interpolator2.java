package app.text;

/** String building helpers. */
public final class Interpolator2 {
    private Interpolator2() {
    }

    /** The parts joined, in order. */
    public static String concat(String... parts) {
        return concat(new StringBuilder(), parts);
    }

    /** The parts appended to the builder, returned as text. */
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The text with the separator at its end (added only when missing). */
    public static String appendSeparator(String text, String separator) {
        return text.endsWith(separator) ? text : text + separator;
    }
}
