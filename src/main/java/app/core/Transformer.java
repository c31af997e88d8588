package app.core;

import N3.f_2;
import T0.a_2;

/**
 * Implementations write a source object into a target and expose their sink.
 */
public interface Transformer {
    void write(a_2 target, Object source);

    f_2 getSink();
}
