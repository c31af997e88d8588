/*
 * Comparable base type with a single static constant, defaultValue, set to 0.
 */
package ordering;

public abstract class AbstractVersion implements Comparable {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
