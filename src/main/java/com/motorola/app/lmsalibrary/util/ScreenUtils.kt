/*
 * Collects stateless helpers for dp/px conversion, display size and rotation, touch-area growth,
 * storage-volume lookup and system bar styling. Most take a Context, View or Activity and read or
 * write its resources, window or display directly. The one shared state is AutoSIze_Density, which
 * dip2px_AutoSize multiplies by. setStatusBarAndNavigationBarColor posts its color writes to the
 * decor view's queue but applies the icon appearance at once through setStatusBar.
 */
package com.motorola.app.lmsalibrary.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.hardware.Camera
import android.os.Build
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.util.DisplayMetrics
import android.util.Log
import android.view.Surface
import android.view.TouchDelegate
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Array
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ScreenUtils {

    private const val TAG = "ScreenUtils"
    /**
     * Scale factor for dip2px_AutoSize; it starts at 0, so that method returns 0 for every input
     * until this is assigned.
     */
    var AutoSIze_Density: Float = 0f
    /**
     * Divides by the display density and adds 0.5 before truncating, e.g. 300 px at density 2.0
     * gives 150.5, which becomes 150.
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    @JvmStatic
    fun dip2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    fun dip2px_AutoSize(dipValue: Float): Int {
        return (dipValue * AutoSIze_Density + 0.5f).toInt()
    }

    @JvmStatic
    fun expandTouchArea(
        view: View,
        expandPx: Int
    ) {
        val parent = view.parent as View
        // Posting to the parent's queue reads the hit rect on a later message than the caller's,
        // when layout has usually run.
        parent.post(Runnable {
            val rect = Rect()
            view.getHitRect(rect)
            // Each edge grows by expandPx, e.g. a hit rect of (10,10,50,50) with 8 becomes
            // (2,2,58,58).
            rect.top -= expandPx
            rect.bottom += expandPx
            rect.left -= expandPx
            rect.right += expandPx
            val delegate =
                TouchDelegate(rect, view)
            // A parent holds a single TouchDelegate, so expanding a second child of the same
            // parent replaces this one.
            parent.touchDelegate = delegate
        })
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager
        // Pixel size of the default display, taken from the window service of the given context.
        val display = wm.defaultDisplay
        return display.height
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager
        val display = wm.defaultDisplay
        return display.width
    }

    //获取存储路径
    @JvmStatic
    fun getStoragePath(mContext: Context, is_removale: Boolean): String? {
        //使用getSystemService(String)检索一个StorageManager用于访问系统存储功能。
        val mStorageManager =
            mContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        // Walks the volumes that StorageManager.getVolumeList returns through reflection, and
        // returns the path of the first one whose isRemovable equals is_removale.
        var storageVolumeClazz: Class<*>?
        try {
            storageVolumeClazz = Class.forName("android.os.storage.StorageVolume")
            val getVolumeList = mStorageManager.javaClass.getMethod("getVolumeList")
            var getPath: Method? = null
            // Below API 30 the path comes from the reflected getPath; from 30 onward it comes from
            // StorageVolume.directory, so getPath stays null there.
            getPath = if (Build.VERSION.SDK_INT < 30) {
                storageVolumeClazz.getMethod("getPath")
            } else {
                null
            }
            val isRemovable = storageVolumeClazz.getMethod("isRemovable")
            val result = getVolumeList.invoke(mStorageManager)
            val length = Array.getLength(result)
            for (i in 0 until length) {
                val storageVolumeElement = Array.get(result, i)
                val path: String? = if (Build.VERSION.SDK_INT < 30) {
                    getPath!!.invoke(storageVolumeElement) as String
                } else {
                    val storageVolume = storageVolumeElement as StorageVolume
                    // Volumes with a null directory are skipped rather than compared.
                    storageVolume.directory?.absolutePath ?: continue
                }
                //is_removale == true 外置存储设备的路径
                //is_removale == false 内置存储设备的路径
                val removable = isRemovable.invoke(storageVolumeElement) as Boolean

                if (is_removale == removable) {
                    // The first match wins; later volumes with the same removable flag are never
                    // examined.
                    return path
                }
            }

        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Reached when no volume matches or one of the caught reflection exceptions was thrown;
        // those are printed, not rethrown.
        return ""
    }

    fun isPad(context: Context): Boolean {
        // Kotlin's infix and binds tighter than >=, so the masked size class is compared, and
        // LARGE or XLARGE pass.
        val largeScreen = (context.resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK
                >= Configuration.SCREENLAYOUT_SIZE_LARGE)
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        // Computes the diagonal in inches from pixel counts over dpi, e.g. 1080/400 = 2.7 and
        // 2400/400 = 6.0 give sqrt(7.29 + 36) ≈ 6.58, which is below 7.
        val x = Math.pow(
            (dm.widthPixels / dm.xdpi).toDouble(),
            2.0
        )
        val y = Math.pow(
            (dm.heightPixels / dm.ydpi).toDouble(),
            2.0
        )
        val screenInches = Math.sqrt(x + y)
        Log.e("ScreenUtils", "" + screenInches)
        // 屏幕尺寸
        return largeScreen || screenInches >= 7.0
    }

    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window
        // 将 Window 的状态栏颜色设置为透明色
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            false
        window.navigationBarColor = Color.TRANSPARENT
    }

    private fun setStatusBar(
        resources: Resources,
        window: Window,
        darkModeStatusBarIcons: Boolean
    ) {
        // Only the day-mode case acts; at night, or with night mode undefined, the bar appearance
        // is left as it is.
        val darkModeFlag = resources
            .configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // In day light mode, allow us to set dark icons
        if (darkModeFlag == Configuration.UI_MODE_NIGHT_NO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsetController: WindowInsetsController? = window.insetsController
                if (darkModeStatusBarIcons) {
                    // The mask limits the change to the light-status-bar bit, which is set for
                    // dark icons or cleared to 0.
                    windowInsetController?.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    windowInsetController?.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            } else{
                if (darkModeStatusBarIcons) {
                    // Before API 30 the legacy flags are assigned whole, so this also darkens the
                    // navigation-bar icons, and the else branch clears every other
                    // systemUiVisibility flag.
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR //黑色文字
                } else {
                    window.decorView.systemUiVisibility = 0
                }
            }
        }
    }

    /**
     * 修改底贴/状态栏颜色（色值）
     */
    fun setStatusBarAndNavigationBarColor(
        activity: AppCompatActivity,
        color: Int,
        navigationBarColor: Int,
        darkModeStatusBarIcons: Boolean? = null,
        resources: Resources? = null,
    ) {
        // Colors are written on a later decor-view message, while the icon appearance below is
        // applied immediately.
        activity.window.decorView.post{
            activity.window.statusBarColor = color
            activity.window.navigationBarColor = navigationBarColor
        }
        darkModeStatusBarIcons?.let {
            // resources must be passed whenever darkModeStatusBarIcons is, since it is asserted
            // non-null here.
            setStatusBar(resources!!, activity.window, it)
        }
    }

    fun setStatusBarAndNavigationBarColor(
        activity: FragmentActivity,
        color: Int,
        navigationBarColor: Int,
        darkModeStatusBarIcons: Boolean? = null,
        resources: Resources? = null,
    ) {
        // Same body as the AppCompatActivity overload; a call with an AppCompatActivity resolves
        // to that more specific overload.
        activity.window.decorView.post{
            activity.window.statusBarColor = color
            activity.window.navigationBarColor = navigationBarColor
        }
        darkModeStatusBarIcons?.let {
            setStatusBar(resources!!, activity.window, it)
        }
    }

    /**
     * 修藏底贴
     */
    @JvmStatic
    fun hideNavigationBar(context: Activity) {
        // Acts only from API 28, leaving older versions unchanged. The assignment replaces all
        // existing flags, and sticky immersive mode lets bars that were swiped in hide again on
        // their own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    @JvmStatic
    fun hideNavigationBarForDialog(decorView: View) {
        // Same flags as hideNavigationBar, applied to a decor view passed in directly, such as a
        // dialog's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    fun getDisplayDirection(context: Context): Int {
        val rotation = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        var degrees = 0
        // Any rotation outside the four constants keeps 0 degrees.
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }

        val mCameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(0, mCameraInfo)
        // Subtracts the display rotation from camera 0's sensor orientation and adds 360 to keep
        // the result non-negative, e.g. orientation 90 with rotation 270 gives (90 - 270 + 360) %
        // 360 = 180.
        return (mCameraInfo.orientation - degrees + 360) % 360
    }
}
