package com.motorola.app.lmsalibrary.util

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import app.contact.SystemUtil
import java.io.File
import java.text.DecimalFormat

/** The CPU and memory rows of the device-information screen. */
object CpuInfoUtil {
    private const val CPU0 = "/sys/devices/system/cpu/cpu0/cpufreq/"

    @JvmStatic
    fun coreCount(): Int = SystemUtil.getCpuCount()

    @JvmStatic
    fun maxFrequency(): String = SystemUtil.getMaxCpuFreq() ?: "N/A"

    @JvmStatic
    fun minFrequency(): String = frequency("cpuinfo_min_freq")

    @JvmStatic
    fun currentFrequency(): String = frequency("scaling_cur_freq")

    /** A kHz value of cpu0's cpufreq directory in GHz, as getMaxCpuFreq writes it; "N/A" when unreadable. */
    private fun frequency(name: String): String {
        return try {
            val khz = File(CPU0, name).readText().trim().toFloat()
            DecimalFormat("0.000").format((khz / 1E6f).toDouble()) + " Ghz"
        } catch (e: Exception) {
            "N/A"
        }
    }

    /** The value of a "Name : value" line of /proc/cpuinfo, or "" when it has none. */
    @JvmStatic
    fun readSystemProperty(name: String): String {
        return try {
            File("/proc/cpuinfo").readLines()
                .firstOrNull { it.substringBefore(':').trim() == name }
                ?.substringAfter(':')?.trim() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun memory(context: Context): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info
    }

    @JvmStatic
    fun freeRam(context: Context): String = Formatter.formatFileSize(context, memory(context).availMem)

    @JvmStatic
    fun totalRam(context: Context): String = Formatter.formatFileSize(context, memory(context).totalMem)

    @JvmStatic
    fun freeRom(context: Context): String = Formatter.formatFileSize(context, StatFs(Environment.getDataDirectory().path).availableBytes)

    @JvmStatic
    fun totalRom(context: Context): String = Formatter.formatFileSize(context, StatFs(Environment.getDataDirectory().path).totalBytes)
}
