/*
 * Collects device facts for reporting and screen sizing: storage totals, CPU core count and peak
 * clock, screen size, font scale and dp-to-pixel conversion, plus a few resource and preference
 * helpers. Storage figures come from two sources. StorageStatsManager covers the default internal
 * volume, and StatFs reads the path that getStoragePath finds through StorageManager. Both detail
 * methods return the same seven keys in the same order: path, then raw byte counts, then formatted
 * sizes. The only shared state is density, which dpToPxByDensity reads and which must be assigned
 * before that method is useful.
 */
package app.contact

import android.app.usage.StorageStatsManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.StatFs
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.text.TextUtils
import android.text.format.Formatter
import android.view.WindowManager
import android.widget.EditText
import com.motorola.lmsaappclient.LmsaApplication
import com.motorola.lmsaappclient.bean.KeyValueBean
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Array as ReflectArray
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.util.regex.Pattern

object SystemUtil {
    /**
     * Display density used by dpToPxByDensity; while it is still 0, that method returns 0 for any
     * non-negative dp.
     */
    @JvmField
    var density = 0f

    /**
     * Builds path, total, used and free as plain byte strings, then the same three as formatted
     * sizes, for the default internal volume. Each figure re-queries the system, so used and free
     * come from separate reads and may not sum exactly to total.
     */
    @JvmStatic
    fun getStorageStatsDetails(context: Context): List<KeyValueBean> {
        val list: MutableList<KeyValueBean> = ArrayList()
        var bean = KeyValueBean()
        bean.key = "path"
        // false selects the first non-removable volume; the value is "" if none matches or the
        // lookup fails.
        bean.value = getStoragePath(false, context)
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "total"
        bean.value = getTotalStorageBytes(context).toString() + ""
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "used"
        bean.value =
            (getTotalStorageBytes(context) - getFreeStorageBytes(context)).toString() + ""
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "free"
        bean.value = getFreeStorageBytes(context).toString() + ""
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "totalWithUnit"
        // If the stats query failed, total is 0 and the loop below stops at once with a product of
        // 1.
        val totalStorageBytes = getTotalStorageBytes(context)
        // Round the total up to a power of two (up to 512) times a power of 1000
        var factor: Long = 1
        var factorPrefix: Long = 1
        var factorProduct: Long
        // Example: total 120,000,000,000 walks 1..512, then 1000..512000 and so on up to the 1e9
        // prefix, where 64e9 is still short and 128e9 ends the loop, so the result is 128e9.
        while (true) {
            factorProduct = factor * factorPrefix
            if (factorProduct >= totalStorageBytes) {
                break
            }
            factor = factor shl 1
            // Past 512, move to the next power of 1000 and restart the multiplier at 1.
            if (factor > 512) {
                factorPrefix *= 1000
                factor = 1
            }
        }
        // Shows the rounded capacity, not the exact byte count stored under "total".
        bean.value = Formatter.formatFileSize(context, factorProduct)
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "usedWithUnit"
        bean.value = Formatter.formatFileSize(
            context,
            getTotalStorageBytes(context) - getFreeStorageBytes(context)
        )
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "freeWithUnit"
        bean.value = Formatter.formatFileSize(context, getFreeStorageBytes(context))
        list.add(bean)
        return list
    }

    /**
     * Capacity of the default internal volume in bytes, or 0 if the query throws IOException.
     */
    @JvmStatic
    fun getTotalStorageBytes(context: Context): Long {
        var result: Long = 0
        val storageStatsManager = context.getSystemService(
            Context.STORAGE_STATS_SERVICE
        ) as StorageStatsManager
        try {
            result = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Free bytes on the default internal volume, or 0 on IOException.
     */
    @JvmStatic
    fun getFreeStorageBytes(context: Context): Long {
        var result: Long = 0
        val storageStatsManager = context.getSystemService(
            Context.STORAGE_STATS_SERVICE
        ) as StorageStatsManager
        try {
            result = storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Same seven keys as getStorageStatsDetails, but for the first removable volume, measured with
     * StatFs on its path. When no removable volume is found, the path is "". Then every count is
     * "0" and every formatted entry is the bare string "0".
     */
    @JvmStatic
    fun getVolumeStorageDetails(context: Context): List<KeyValueBean> {
        val list: MutableList<KeyValueBean> = ArrayList()
        var bean = KeyValueBean()
        bean.key = "path"
        bean.value = getStoragePath(true, context)
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "total"
        // Each entry looks up the path and creates its own StatFs, so the figures are separate
        // snapshots.
        val totalBytesPath = getStoragePath(true, context)
        val total: Long = if (TextUtils.isEmpty(totalBytesPath)) {
            0L
        } else {
            val stat = StatFs(totalBytesPath)
            // Converting to Long before multiplying keeps large cards from overflowing Int:
            // 30,000,000 blocks of 4096 bytes is 122,880,000,000.
            stat.blockCount.toLong() * stat.blockSize
        }
        bean.value = "$total"
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "used"
        val usedBytesPath = getStoragePath(true, context)
        var usedBytes: Long = 0
        if (TextUtils.isEmpty(usedBytesPath)) {
            usedBytes = 0L
        } else {
            val stat = StatFs(usedBytesPath)
            val blockCount = stat.blockCount.toLong()
            val blockSize = stat.blockSize.toLong()
            val availableBlocks = stat.availableBlocks.toLong()
            // availableBlocks counts only blocks usable by apps, so used here also includes blocks
            // reserved by the filesystem.
            usedBytes = (blockCount - availableBlocks) * blockSize
        }
        bean.value = "$usedBytes"
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "free"
        val freeBytesPath = getStoragePath(true, context)
        var freeBytes: Long = 0
        if (!TextUtils.isEmpty(freeBytesPath)) {
            val stat = StatFs(freeBytesPath)
            val blockSize = stat.blockSize.toLong()
            val availableBlocks = stat.availableBlocks.toLong()
            freeBytes = blockSize * availableBlocks
        }
        bean.value = "$freeBytes"
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "totalWithUnit"
        val totalWithUnitPath = getStoragePath(true, context)
        Logger2.info("SystemUtil", totalWithUnitPath)
        var totalWithUnit = "0"
        if (!TextUtils.isEmpty(totalWithUnitPath)) {
            val stat =
                StatFs(totalWithUnitPath)
            val blockCount = stat.blockCount.toLong()
            val blockSize = stat.blockSize.toLong()
            val availableBlocks = stat.availableBlocks.toLong()
            totalWithUnit = Formatter.formatFileSize(context, blockCount * blockSize)
            Formatter.formatFileSize(context, blockSize * availableBlocks)
        }
        bean.value = totalWithUnit
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "usedWithUnit"
        val usedWithUnitPath = getStoragePath(true, context)
        val usedWithUnit: String
        if (TextUtils.isEmpty(usedWithUnitPath)) {
            usedWithUnit = "0"
        } else {
            val stat =
                StatFs(usedWithUnitPath)
            val blockCount = stat.blockCount.toLong()
            val blockSize = stat.blockSize.toLong()
            val availableBlocks = stat.availableBlocks.toLong()
            Formatter.formatFileSize(context, blockCount * blockSize)
            usedWithUnit = Formatter.formatFileSize(context, (blockCount - availableBlocks) * blockSize)
        }
        bean.value = usedWithUnit
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "freeWithUnit"
        val freeWithUnitPath = getStoragePath(true, context)
        var freeWithUnit = "0"
        if (!TextUtils.isEmpty(freeWithUnitPath)) {
            val stat =
                StatFs(freeWithUnitPath)
            val blockCount = stat.blockCount.toLong()
            val blockSize = stat.blockSize.toLong()
            val availableBlocks = stat.availableBlocks.toLong()
            Formatter.formatFileSize(context, blockCount * blockSize)
            freeWithUnit = Formatter.formatFileSize(context, blockSize * availableBlocks)
        }
        bean.value = freeWithUnit
        list.add(bean)
        return list
    }

    // Path of the first storage volume whose removable flag matches mRemovable
    @JvmStatic
    fun getStoragePath(mRemovable: Boolean, mContext: Context): String {
        val mStorageManager = mContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        try {
            val storageVolumeClazz = Class.forName("android.os.storage.StorageVolume")
            val getVolumeList = mStorageManager.javaClass.getMethod("getVolumeList")
            val getPath: Method? =
                if (Build.VERSION.SDK_INT < 30) {
                    storageVolumeClazz.getMethod("getPath")
                } else {
                    null
                }
            val isRemovable = storageVolumeClazz.getMethod("isRemovable")
            val result = getVolumeList.invoke(mStorageManager)
            val length = ReflectArray.getLength(result)
            for (i in 0 until length) {
                val storageVolumeElement = ReflectArray.get(result, i)
                val path =
                    if (Build.VERSION.SDK_INT < 30) {
                        if (getPath != null) {
                            (getPath.invoke(storageVolumeElement)) as String
                        } else {
                            ""
                        }
                    } else {
                        if ((storageVolumeElement as StorageVolume).directory != null) {
                            val directory = storageVolumeElement.directory
                            directory!!.absolutePath
                        } else {
                            ""
                        }
                    }

                // Returns at the first volume whose flag matches, even if its path came out as "".
                if (mRemovable == isRemovable.invoke(storageVolumeElement) as Boolean) {
                    return path
                }

            }
        } catch (e: Exception) {
            // Any reflection failure ends the search and falls through to "".
            e.printStackTrace()
        }
        return ""
    }

    @JvmStatic
    fun isLargeFontScale(context: Context): Boolean {
        // Counts as large from a 1.3 font scale upward, e.g. 1.3 is large but 1.15 is not.
        return context.resources.configuration.fontScale >= 1.3f
    }

    /***
     * now the display id 0 is default display
     * */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        // Pixel width of the default display as WindowManager reports it.
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return manager.defaultDisplay.width
    }

    /***
     * now the display id 0 is default display
     * */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        // Pixel height of the default display as WindowManager reports it.
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return manager.defaultDisplay.height
    }

    @JvmStatic
    fun saveRecordSound(appContext: Context, soundState: Int) {
        // Mode 0 is private. commit writes synchronously, and its success flag is ignored.
        val editor = appContext.getSharedPreferences("LMSA_SCREEN_RECORD_RESOLUTION", 0).edit()
        editor.putInt("SOUND", soundState)
        editor.commit()
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 rounds to nearest for positive values: 16dp at density 2.75 gives 44.5,
        // truncated to 44.
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPxByDensity(dp: Float): Int {
        // Same rounding as dpToPx, but uses the stored density instead of the context's display
        // metrics.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Reads cpuinfo_max_freq for each core index and keeps the highest value, formatted in GHz.
     * Returns "N/A" when nothing was recorded.
     */
    @JvmStatic
    fun getMaxCpuFreq(): String? {
        var result: String? = null
        var cpufreq: Process? = null
        var cr: BufferedReader? = null
        var line: String? = null
        val cpulength = getCpuCount()

        var maxResult = 0.0f
        for (cnt in 0 until cpulength) {
            val fileName = "cpuinfo_max_freq"
            val file = File(String.format("/sys/devices/system/cpu/cpu%d/cpufreq", cnt), fileName)
            // Cores without a cpufreq entry (e.g. offline ones) are skipped.
            if (!file.exists()) {
                continue
            }
            try {
                // Reads the file through a cat child process; the finally block closes the reader
                // and destroys that process.
                cpufreq = ProcessBuilder("/system/bin/cat", file.path).start()
                cr = BufferedReader(InputStreamReader(cpufreq.inputStream))
                line = cr.readLine()
                Logger2.debug("lmsa", "getCpuFreq:" + line + "targetFileName:" + fileName)
                // continue still runs the finally block, so the process is cleaned up on an empty
                // read.
                if (line == null) {
                    continue
                }

                // Trims whitespace and control characters up to space before parsing the kilohertz
                // value.
                val float = line.trim { it <= ' ' }.toFloat()
                if (!TextUtils.isEmpty(line) && float > maxResult) {
                    maxResult = float
                    // The sysfs value is in kHz. For example, 2841600 / 1e6 = 2.8416, formatted as
                    // "2.842 Ghz".
                    result = DecimalFormat("0.000").format((maxResult / 1E6f).toDouble()) + " Ghz"
                }
            } catch (e: IOException) {
                e.printStackTrace()
                result = null
            } finally {
                if (cr != null) {
                    try {
                        cr.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                cpufreq?.destroy()
            }
            Logger2.debug("lmsa", "cpu freq:$line")
        }
        return if (TextUtils.isEmpty(result)) "N/A" else result
    }

    /**
     * Returns number of cpu core.
     *
     * @return number of cpu core.
     */
    @JvmStatic
    fun getCpuCount(): Int {
        try {
            val cpuPath = "/sys/devices/system/cpu/"
            val dir = File(cpuPath)
            // Matches only names like cpu0 or cpu7, so sibling entries such as cpufreq and cpuidle
            // are not counted.
            val files: Array<File> = dir.listFiles(FileFilter { file -> Pattern.matches("cpu[0-9]+", file.name) })
            Logger2.debug("lmsa", "CPU Count: " + files.size)
            return files.size
        } catch (e: Exception) {
            Logger2.debug("lmsa", "CPU Count: Failed.")
            e.printStackTrace()
            // Falls back to one core if listing the directory fails.
            return 1
        }
    }

    @JvmStatic
    fun getDrawableByName(imageName: String?): Drawable? {
        Logger2.info("TAG", "getDrawableByName: $imageName")
        // Null or empty names return null without touching resources.
        if (TextUtils.isEmpty(imageName)) {
            return null
        }
        val resources = LmsaApplication.instance.resources
        // Resolves the name as a drawable in the application's own package, then loads it with no
        // theme.
        return resources
            .getDrawable(
                resources
                    .getIdentifier(
                        imageName,
                        "drawable",
                        LmsaApplication.instance.packageName
                    ), null
            )
    }

    @JvmStatic
    fun hasInputType(editText: EditText): Boolean {
        // 0 is InputType.TYPE_NULL, so this is false only for a field with no input type at all.
        return editText.inputType != 0
    }
}
