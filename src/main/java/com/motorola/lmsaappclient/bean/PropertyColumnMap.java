package com.motorola.lmsaappclient.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a bean getter with the property name the PC program uses and the media-store column it
 * is read from; app/contact/VideoDao builds its property-to-column map from these at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PropertyColumnMap {
    String PropertyName();

    String ColumnName();
}
