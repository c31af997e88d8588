package common;

/**
 * Helpers: joins a label and a value with one space, as in "Last test: May 01, 2024"; blends
 * two values, (end - start) * fraction + base.
 */
public final class Interpolator2 {
    private Interpolator2() {
    }

    public static String join(String label, String value) {
        return label + " " + value;
    }

    public static float blend(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
