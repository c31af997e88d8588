package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so reflection can read it; defaults to Transformer.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Redirect {
    Class with() default Transformer.class;
}
