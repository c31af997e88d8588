/*
 * Holds one shared, process-wide Properties table that any class can read or fill.
 */
package app.contact;

import java.util.Properties;

public abstract class AppProperties {
    public static final Properties settings = new Properties();
}
