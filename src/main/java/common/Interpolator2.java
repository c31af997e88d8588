package common;

/**
 * Text helper: joins a label and a value with one space, as in "Last test: May 01, 2024".
 */
public final class Interpolator2 {
    private Interpolator2() {
    }

    public static String join(String label, String value) {
        return label + " " + value;
    }
}
