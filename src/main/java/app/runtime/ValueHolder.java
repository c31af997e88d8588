package app.runtime;

/**
 * A mutable box for one object reference, with no synchronization.
 */
public final class ValueHolder {

    public Object value;
}
