package app.core;

/**
 * Unchecked, so callers may catch it as IllegalArgumentException.
 */
public final class InvalidArgument extends IllegalArgumentException {
    public InvalidArgument(String s) {
        super(s);
    }
}
