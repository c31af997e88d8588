package text;

/**
 * Formats the hardware tests' description texts for display: the escaped line breaks ("\n")
 * that resource texts carry become real ones.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static String formatDescription(String desc) {
        return desc == null ? "" : desc.replace("\\n", "\n");
    }
}
