package app.contact

import A.CacheDirHolder
import A.ViewModelProviderStore
import B2.ParentPostRunnable
import app.util.DataUtils
import P0.CentralDirectoryEnd
import P0.CpuDirFilter
import R3.Headers
import S3.ByteTables
import Y.Request
import Y.RequestContext
import Y.SendFlowStatusLambda
import Y.SendLogLambda
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.os.StatFs
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.support.v4.media.session.a_2
import android.text.TextUtils
import android.text.format.Formatter
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import com.motorola.lmsaappclient.LmsaApplication
import com.motorola.lmsaappclient.bean.KeyValueBean
import i0.PermissionChecker
import j3.PermissionEntry
import p0.SizeBundleCompat
import t4.Checks
import u.CameraAccessError
import u.StartUsbAccessoryServiceContinuation
import w.QuirkRegistry
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.io.Serializable
import java.lang.reflect.Array as ReflectArray
import java.lang.reflect.Method
import java.nio.BufferUnderflowException
import java.text.DecimalFormat
import java.util.zip.ZipException

object SystemUtil {
    /**
     * Read by dpToPxByDensity, and stays 0 until something assigns it.
     */
    @JvmField
    var density = 0f

    @JvmStatic
    fun getStorageStatsDetails(context: Context): List<KeyValueBean> {
        val list: MutableList<KeyValueBean> = ArrayList()
        var bean = KeyValueBean()
        bean.key = "path"
        bean.value = getStoragePath(false, context)
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "total"
        bean.value = getTotalStorageBytes(context).toString() + ""
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "used"
        // Used is total minus free taken from separate queries, and a failed query counts as 0.
        bean.value =
            (getTotalStorageBytes(context) - getFreeStorageBytes(context)).toString() + ""
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "free"
        bean.value = getFreeStorageBytes(context).toString() + ""
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "totalWithUnit"
        val totalStorageBytes = getTotalStorageBytes(context)
        // Round the total up to a power of two (up to 512) times a power of 1000
        var factor: Long = 1
        var factorPrefix: Long = 1
        var factorProduct: Long
        // Example: a total of 120,000,000,000 bytes passes 1 to 512, then 1,000 to 512,000, then
        // 1,000,000 to 512,000,000, and stops at 128 × 1,000,000,000. A total of 0, returned when
        // the query fails, stops at once with 1.
        while (true) {
            factorProduct = factor * factorPrefix
            if (factorProduct >= totalStorageBytes) {
                break
            }
            factor = factor shl 1
            // Doubling past 512 moves on to the next power of 1000, so 1024 is never produced.
            if (factor > 512) {
                factorPrefix *= 1000
                factor = 1
            }
        }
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

    @JvmStatic
    fun getTotalStorageBytes(context: Context): Long {
        var result: Long = 0
        val storageStatsManager = context.getSystemService(
            Context.STORAGE_STATS_SERVICE
        ) as StorageStatsManager
        try {
            // On IOException the result stays 0, so callers cannot tell a failed query from an
            // empty volume.
            result = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun getFreeStorageBytes(context: Context): Long {
        var result: Long = 0
        val storageStatsManager = context.getSystemService(
            Context.STORAGE_STATS_SERVICE
        ) as StorageStatsManager
        try {
            // As in getTotalStorageBytes, an IOException yields 0.
            result = storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun getVolumeStorageDetails(context: Context): List<KeyValueBean> {
        val list: MutableList<KeyValueBean> = ArrayList()
        var bean = KeyValueBean()
        bean.key = "path"
        // true selects a removable volume, while getStorageStatsDetails reports the internal one.
        bean.value = getStoragePath(true, context)
        list.add(bean)
        bean = KeyValueBean()
        bean.key = "total"
        val totalBytesPath = getStoragePath(true, context)
        // An empty path means no matching volume was found, and then every value is 0, with "0"
        // for the unit entries.
        val total: Long = if (TextUtils.isEmpty(totalBytesPath)) {
            0L
        } else {
            val stat = StatFs(totalBytesPath)
            // blockCount is an Int, so it is widened before multiplying. 30,000,000 blocks of
            // 4,096 bytes is 122,880,000,000, far past Int range.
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
            // The volume list and getPath are reached by reflection. Any failure along the way
            // lands in the catch below and gives "".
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
                        // directory is null for a volume that is not mounted, and its path is then
                        // "".
                        if ((storageVolumeElement as StorageVolume).directory != null) {
                            val directory = storageVolumeElement.directory
                            directory!!.absolutePath
                        } else {
                            ""
                        }
                    }

                // The first volume whose removable flag matches is returned even when its path is
                // "", so later matching volumes are never considered.
                if (mRemovable == isRemovable.invoke(storageVolumeElement) as Boolean) {
                    return path
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    @JvmStatic
    fun isLargeFontScale(context: Context): Boolean {
        // A fontScale of 1.3 or more counts as large, where 1.0 is the default.
        return context.resources.configuration.fontScale >= 1.3f
    }

    @JvmStatic
    fun isFlashAvailable(characteristics: CacheDirHolder): Boolean {
        var flashAvailable: Boolean? = false
        try {
            // A missing key makes get return null, which is handled after the catch. An underflow
            // is handled below. Both cases end as false.
            flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
        } catch (e: BufferUnderflowException) {
            // Buggy devices on certain API levels may throw a BufferUnderflowException
            val quirk = QuirkRegistry.quirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java)
            // A registered FlashAvailabilityBufferUnderflowQuirk marks the exception as expected
            // for this device, so it is only logged. Otherwise it is logged as an error along with
            // the exception.
            if (quirk != null) {
                DataUtils.log(
                    "FlashAvailability",
                    String.format(
                        "Device is known to throw an exception while checking flash availability. "
                            + "Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.VERSION.SDK_INT
                    )
                )
            } else {
                DataUtils.logError(
                    "FlashAvailability",
                    String.format(
                        "Exception thrown while checking for flash availability on device not known"
                            + " to throw exceptions during this check. Please file an issue at "
                            + "https://issuetracker.google.com/issues/new?component=618491&template"
                            + "=1257717 with this error message [Manufacturer: %s, Model: %s, API "
                            + "Level: %d].\n"
                            + "Flash is not available.",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.VERSION.SDK_INT
                    ),
                    e
                )
            }
            flashAvailable = false
        }
        if (flashAvailable == null) {
            DataUtils.logWarning(
                "FlashAvailability",
                "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
            )
        }
        return flashAvailable ?: false
    }

    /**
     * Picks the other camera id when the requested lens facing is already served by camera "0" or "1".
     */
    @JvmStatic
    @Throws(CameraAccessError::class)
    fun getCameraIdForLensFacing(
        cameraManager: StartUsbAccessoryServiceContinuation,
        lensFacing: Int?,
        cameraIds: List<String>
    ): String? {
        var cameraId: String? = null
        if (lensFacing == null) {
            return null
        }
        // An id is picked only when cameras "0" and "1" both exist, and any other layout returns
        // null.
        if (cameraIds.contains("0") && cameraIds.contains("1")) {
            // 1 and 0 match CameraCharacteristics.LENS_FACING_BACK and LENS_FACING_FRONT. Asking
            // for back while "0" faces back gives "1", asking for front while "1" faces front
            // gives "0", and every other case returns null.
            if (lensFacing == 1) {
                if (cameraManager.getCameraCharacteristics("0")
                        .getCharacteristic(CameraCharacteristics.LENS_FACING) as Int == 1
                ) {
                    cameraId = "1"
                }
            } else if (lensFacing == 0
                && cameraManager.getCameraCharacteristics("1")
                    .getCharacteristic(CameraCharacteristics.LENS_FACING) as Int == 0
            ) {
                cameraId = "0"
            }
        }
        return cameraId
    }

    /***
     * now the display id 0 is default display
     * */
    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return manager.defaultDisplay.width
    }

    /***
     * now the display id 0 is default display
     * */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return manager.defaultDisplay.height
    }

    @JvmStatic
    fun saveRecordSound(appContext: Context, soundState: Int) {
        // Mode 0 is Context.MODE_PRIVATE.
        val editor = appContext.getSharedPreferences("LMSA_SCREEN_RECORD_RESOLUTION", 0).edit()
        editor.putInt("SOUND", soundState)
        // commit writes synchronously and blocks the calling thread until the preference file is
        // written.
        editor.commit()
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds a non-negative result to the nearest pixel. 3 dp at
        // density 2.625 is 7.875, giving 8.
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPxByDensity(dp: Float): Int {
        // Uses the shared density field, so every call returns 0 until that field is set.
        return (dp * density + 0.5f).toInt()
    }

    // Runs the given task on the view's parent once it is laid out
    @JvmStatic
    fun postOnParent(view: View, value: Int) {
        // Throws if the view has no parent or the parent is not a View.
        val parent = view.parent as View
        parent.post(ParentPostRunnable(value, 0, view, parent))
    }

    @JvmStatic
    @Throws(IOException::class)
    fun findEndOfCentralDirectory(raf: RandomAccessFile): CentralDirectoryEnd {
        val endOfCentralDirectory = CentralDirectoryEnd()
        // ZIP stores the end-of-central-directory signature little-endian, but
        // RandomAccessFile.readInt reads big-endian. The constant is byte-swapped once here so no
        // read has to be swapped.
        val endOfCentralDirectorySignature = Integer.reverseBytes(0x06054b50)
        val length = raf.length()
        // The end record is at least 22 bytes long, so the scan starts 22 bytes before the end,
        // and a shorter file cannot hold one.
        var offset = length - 22
        if (offset < 0) {
            throw ZipException("File too short to be a zip file: " + raf.length())
        }
        // A trailing comment of at most 0xFFFF bytes may follow the record, so the search goes
        // back no further than 65,536 + 22 bytes from the end. Example: a 100,000-byte file is
        // scanned from 99,978 down to 34,442, and a file under 65,558 bytes is scanned down to 0.
        val stopOffset = if (length - 0x10000 - 22 > 0) length - 0x10000 - 22 else 0L

        while (true) {
            raf.seek(offset)
            if (raf.readInt() == endOfCentralDirectorySignature) {
                // Eight bytes of disk numbers and entry counts are skipped to reach the directory
                // size.
                raf.skipBytes(2) // diskNum, 2 bytes
                raf.skipBytes(2) // disk, 2 bytes
                raf.skipBytes(2) // hdrCount, 2 bytes
                raf.skipBytes(2) // hdrCountAll, 2 bytes

                // Size and offset are unsigned 32-bit little-endian fields. Masking after the swap
                // keeps a value such as 0x80000000 positive in the Long.
                endOfCentralDirectory.size = Integer.reverseBytes(raf.readInt()).toLong() and 0xFFFFFFFFL // cdirSize, 4 bytes
                endOfCentralDirectory.offset = Integer.reverseBytes(raf.readInt()).toLong() and 0xFFFFFFFFL // cdirOffset, 4 bytes
                return endOfCentralDirectory
            }
            // The offset moves back one byte per try, and stopOffset itself is still tested before
            // giving up.
            if (--offset < stopOffset) {
                throw ZipException("End Of Central Directory signature not found")
            }
        }
    }

    @JvmStatic
    fun getMaxCpuFreq(): String? {
        var result: String? = null
        var cpufreq: Process? = null
        var cr: BufferedReader? = null
        var line: String? = null
        // getCpuCount returns 1 on failure, so then only cpu0 is tried.
        val cpulength = getCpuCount()

        var maxResult = 0.0f
        for (cnt in 0 until cpulength) {
            val fileName = "cpuinfo_max_freq"
            val file = File(String.format("/sys/devices/system/cpu/cpu%d/cpufreq", cnt), fileName)
            if (!file.exists()) {
                continue
            }
            try {
                cpufreq = ProcessBuilder("/system/bin/cat", file.path).start()
                cr = BufferedReader(InputStreamReader(cpufreq.inputStream))
                line = cr.readLine()
                Logger2.debug("lmsa", "getCpuFreq:" + line + "targetFileName:" + fileName)
                if (line == null) {
                    // continue still runs the finally block, so the reader and the process are
                    // released.
                    continue
                }

                val float = line.trim { it <= ' ' }.toFloat()
                if (!TextUtils.isEmpty(line) && float > maxResult) {
                    maxResult = float
                    // cpuinfo_max_freq holds kHz, so dividing by 1,000,000 gives GHz: 2,400,000
                    // becomes "2.400 Ghz". Only the highest value across cores is kept.
                    result = DecimalFormat("0.000").format((maxResult / 1E6f).toDouble()) + " Ghz"
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // An IOException on one core clears any result found for earlier cores.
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
        // When no core yields a value, the result is "N/A".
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
            // listFiles returns null when the directory cannot be read. Assigning that to a
            // non-null Array throws, and the catch turns it into a count of 1.
            val files: Array<File> = dir.listFiles(CpuDirFilter(1))
            Logger2.debug("lmsa", "CPU Count: " + files.size)
            return files.size
        } catch (e: Exception) {
            Logger2.debug("lmsa", "CPU Count: Failed.")
            e.printStackTrace()
            return 1
        }
    }

    /**
     * Get color set of ColorStateList from a TypedArray based on a color {@code attr}.
     *
     * @param context A Context to access color resources.
     * @param attrs   The attribute values array containing color state list with attribute `attr`.
     * @param index   The attribute id from `attrs` to get color resources from.
     * @return a color state list or null.
     */
    @JvmStatic
    fun getColorStateListFromArray(
        context: Context,
        attrs: TypedArray,
        index: Int
    ): ColorStateList? {
        // A resource reference is resolved through PermissionChecker first. No value, an id of 0
        // such as a plain color literal, or a null lookup falls back to the array's own
        // getColorStateList.
        if (attrs.hasValue(index)) {
            val resourceId = attrs.getResourceId(index, 0)
            if (resourceId != 0) {
                val value =
                    PermissionChecker.getColorStateList(context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        return attrs.getColorStateList(index)
    }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        // On the main thread the runnable runs synchronously before this returns. From any other
        // thread it is only queued.
        if (isMainThread()) {
            runnable.run()
        } else {
            // Handler.post returns false when the main looper is quitting, and checkState reports
            // that with this message.
            Checks.checkState("Unable to post to main thread", Handler(Looper.getMainLooper()).post(runnable))
        }
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        return Looper.getMainLooper().thread === Thread.currentThread()
    }

    @JvmStatic
    fun assertMainThread() {
        Checks.checkState("Not in application's main thread", isMainThread())
    }

    /** Create a static [Headers] instance from alternating name-value pairs.  */
    @JvmStatic
    fun buildHeaders(vararg namesAndValues: String): Headers {
        // An odd count is rejected before copying, so every name at an even index has a value at
        // the next index.
        if (namesAndValues.size % 2 != 0) {
            throw IllegalArgumentException("Expected alternating header names and values")
        }

        // Make a defensive copy and clean it up.
        val namesAndValues = namesAndValues.clone() as Array<String>
        for (i in namesAndValues.indices) {
            if (namesAndValues[i] == null) throw IllegalArgumentException("Headers cannot be null")
            namesAndValues[i] = namesAndValues[i].trim()
        }

        // Check for malformed headers.
        for (i in namesAndValues.indices step 2) {
            val name = namesAndValues[i]
            val value = namesAndValues[i + 1]
            checkHeaderName(name)
            checkHeaderValue(value, name)
        }

        return Headers(namesAndValues)
    }

    @JvmStatic
    fun checkHeaderName(name: String) {
        // Names must be non-empty and hold only printable ASCII from 0x21 to 0x7E, so spaces and
        // control characters are rejected.
        require(!(name.isEmpty())) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            require(!(c <= '\u0020' || c >= '\u007f')) {
                ByteTables.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
            }
        }
    }

    @JvmStatic
    fun checkHeaderValue(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            // Values may be empty and may contain a tab, but no other control character, no DEL
            // and no char above 0x7E.
            require(c == '\t' || !(c <= '\u001f' || c >= '\u007f')) {
                val isSensitive = ByteTables.isSensitiveHeader(name)
                // For names that ByteTables.isSensitiveHeader accepts, the value is left out of
                // the error message.
                val valueDebug = if (isSensitive) "" else ": $value"

                ByteTables.format("Unexpected char %#04x at %d in %s value", c.code, i, name) + valueDebug
            }
        }
    }

    @JvmStatic
    fun toBundle(vararg pairs: PermissionEntry): Bundle {
        val bundle = Bundle(pairs.size)
        for (pair in pairs) {
            val key = pair.first as String?

            when (val curValue = pair.second) {
                // Branch order matters: boxed primitives come before Serializable, Bundle before
                // Parcelable, and Array before Serializable, since each later type also matches
                // the earlier values. A null value is stored as a null String under the key.
                null -> bundle.putString(key, null as String?)
                is Boolean -> bundle.putBoolean(key, curValue as Boolean)
                is Byte -> bundle.putByte(key, curValue as Byte)
                is Char -> bundle.putChar(key, curValue as Char)
                is Double -> bundle.putDouble(key, curValue as Double)
                is Float -> bundle.putFloat(key, curValue as Float)
                is Int -> bundle.putInt(key, curValue as Int)
                is Long -> bundle.putLong(key, curValue as Long)
                is Short -> bundle.putShort(key, curValue as Short)
                is Bundle -> bundle.putBundle(key, curValue)
                is CharSequence -> bundle.putCharSequence(key, curValue as CharSequence)
                is Parcelable -> bundle.putParcelable(key, curValue as Parcelable)
                is BooleanArray -> bundle.putBooleanArray(key, curValue)
                is ByteArray -> bundle.putByteArray(key, curValue)
                is CharArray -> bundle.putCharArray(key, curValue)
                is DoubleArray -> bundle.putDoubleArray(key, curValue)
                is FloatArray -> bundle.putFloatArray(key, curValue)
                is IntArray -> bundle.putIntArray(key, curValue)
                is LongArray -> bundle.putLongArray(key, curValue)
                is ShortArray -> bundle.putShortArray(key, curValue)
                is Array<*> -> {
                    val componentType: Class<*> = curValue.javaClass.componentType
                    when {
                        // Parcelable is checked first, then String before CharSequence so String
                        // arrays keep their type. Serializable arrays are stored whole with
                        // putSerializable, and any other element type throws.
                        Parcelable::class.java.isAssignableFrom(componentType) -> {
                            bundle.putParcelableArray(key, curValue as Array<Parcelable?>?)
                        }

                        String::class.java.isAssignableFrom(componentType) -> {
                            bundle.putStringArray(key, curValue as Array<String?>?)
                        }

                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            bundle.putCharSequenceArray(
                                key,
                                curValue as Array<CharSequence?>?
                            )
                        }

                        Serializable::class.java.isAssignableFrom(componentType) -> {
                            bundle.putSerializable(key, curValue as Serializable?)
                        }

                        else -> {
                            val valueType = componentType.canonicalName
                            throw IllegalArgumentException(
                                "Illegal value array type $valueType for key \"$key\""
                            )
                        }
                    }
                }

                is Serializable -> bundle.putSerializable(key, curValue as Serializable?)
                is IBinder -> bundle.putBinder(key, curValue)
                is Size -> SizeBundleCompat.putSize(bundle, key, curValue as Size)
                is SizeF -> SizeBundleCompat.putSizeF(bundle, key, curValue as SizeF)
                else -> {
                    // An unsupported type throws IllegalArgumentException naming the type and the
                    // key.
                    val valueType: String? = curValue.javaClass.canonicalName
                    throw IllegalArgumentException(
                        "Illegal value type $valueType for key \"$key\""
                    )
                }
            }
        }
        return bundle
    }

    /**
     * Get color set of ColorStateList from a tinted typed array, preferring a color state list
     * resource when the attribute refers to one.
     *
     * @param context   A Context to access color resources.
     * @param attr      The wrapper holding the attribute values array.
     * @param attrId    The attribute index to get color resources from.
     * @return a color state list or null.
     */
    @JvmStatic
    fun getColorStateListAttr(
        context: Context,
        attr: ViewModelProviderStore,
        attrId: Int
    ): ColorStateList? {
        val attrValues = attr.typedArray as TypedArray
        // Same order as getColorStateListFromArray, but the fallback goes through the wrapper's
        // getColorStateList.
        if (attrValues.hasValue(attrId)) {
            val resourceId = attrValues.getResourceId(attrId, 0)
            if (resourceId != 0) {
                val value =
                    PermissionChecker.getColorStateList(context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        return attr.getColorStateList(attrId)
    }

    @JvmStatic
    fun executeRequest(request: Request): SendFlowStatusLambda {
        // The context is filled in before attach, so the request sees the log lambda, the result
        // holder and a default tag.
        val requestContext = RequestContext()
        requestContext.logLambda = SendLogLambda()
        val resultHolder = SendFlowStatusLambda(requestContext)
        requestContext.resultHolder = resultHolder
        requestContext.tag = request.javaClass
        try {
            val tag = request.attach(requestContext)
            if (tag != null) {
                // The request's class stays the tag unless attach returns a non-null one.
                requestContext.tag = tag
            }
        } catch (e: Exception) {
            // A failure in attach is set on the holder's delegate instead of being thrown, so the
            // caller always gets the holder back.
            resultHolder.delegate.setException(e)
        }
        return resultHolder
    }

    /**
     * Get a drawable from a TypedArray based on attribute `attr`, or from a specific resource
     * id if the attribute is specified with a value.
     * If a given theme attribute has a value of a drawable resource, this method is able to get
     * the resource directly. This is useful to get the drawable if it may have selector state item.
     */
    @JvmStatic
    fun getDrawableFromArray(context: Context, attr: TypedArray, attrId: Int): Drawable? {
        // Same order: the resource id is resolved through a_2.n first, otherwise the call falls
        // back to attr.getDrawable.
        if (attr.hasValue(attrId)) {
            val resourceId = attr.getResourceId(attrId, 0)
            if (resourceId != 0) {
                val value = a_2.n(context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        return attr.getDrawable(attrId)
    }

    @JvmStatic
    fun getDrawableByName(imageName: String?): Drawable? {
        Logger2.info("TAG", "getDrawableByName: $imageName")
        // A null or empty name gives null without any lookup.
        if (TextUtils.isEmpty(imageName)) {
            return null
        }
        val resources = LmsaApplication.instance.resources
        // getIdentifier returns 0 for an unknown name, and getDrawable then throws
        // Resources.NotFoundException, so the name must match an existing drawable.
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
        // 0 is InputType.TYPE_NULL, meaning the field has no editable input type.
        return editText.inputType != 0
    }
}
