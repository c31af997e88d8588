package com.motorola.app.lmsalibrary.util

import android.os.Build
import java.io.File

/** Whether the phone is rooted: a test-keys build, or an su binary in one of the usual places. */
object RootUtil {
    private val suPaths = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su"
    )

    @JvmStatic
    fun isRooted(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) {
            return true
        }
        return suPaths.any { File(it).exists() }
    }
}
