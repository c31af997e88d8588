package app.runtime;

/**
 * A callback that takes one untyped value and returns nothing.
 */
public interface ValueConsumer {

    void run(Object obj);
}
