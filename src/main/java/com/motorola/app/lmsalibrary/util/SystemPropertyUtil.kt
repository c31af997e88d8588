package com.motorola.app.lmsalibrary.util

/** Reads Android system properties (android.os.SystemProperties, which is not public API). */
object SystemPropertyUtil {
    /** The property's value, "" when unset; throws when the hidden class cannot be reached. */
    @JvmStatic
    fun get(key: String): String {
        val properties = Class.forName("android.os.SystemProperties")
        return properties.getMethod("get", String::class.java).invoke(null, key) as String
    }
}
