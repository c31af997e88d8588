/*
 * Asks the system for the permissions passed in the intent and reports the outcome once to a
 * PermissionCallback taken from PendingValueStore by a key. It then ends with finishAndRemoveTask.
 * A recreation keeps the request alive: onSaveInstanceState stores the callback again under the
 * same key, and onCreate reads both back from the bundle without asking again. When a permission
 * is denied and no rationale should be shown, a dialog offers the app's settings page before the
 * result goes out. Back, a missing permission list and destruction all report empty arrays
 * instead.
 */
package com.motorola.app.lmsalibrary.permission

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import com.motorola.app.lmsalibrary.dialog.AlertDialog
import app.resources.StringResources
import app.runtime.PendingValueStore
import permission.PermissionCallback
import app.contact.Logger2

import me.jessyan.autosize.AutoSizeConfig

/**
 * 请求传入的权限，并把结果回调给注册的回调。
 */
class RequestPermissionsActivity : AppCompatActivity() {

    /**
     * A null list makes onCreate finish at once with an empty result.
     */
    private var permissions : Array<String?>? = null

    /**
     * Set to null after its first call, so at most one result ever reaches it.
     */
    private var resultCallback : PermissionCallback? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // This clears the callback, so the later onDestroy call reports nothing.
        finishWithResult(arrayOf(), intArrayOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // From Q upward the content is laid out behind the system bars.
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.Q){
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        // 重建时从 savedInstanceState 读取，否则从 intent 读取
        if(savedInstanceState != null){
            val permissions = savedInstanceState.getStringArray("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSIONS")
            if (permissions != null) {
                this.permissions = permissions
            }
            val resultCallbackKey = savedInstanceState.getString("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSION_RESULT_CALLBACK_KEY")
            // TextUtils.isEmpty covers both null and "", so the !! below only runs on a real key.
            // Without a key there is no callback and results are dropped.
            if(!TextUtils.isEmpty(resultCallbackKey)){
                val resultCallback = PendingValueStore.getInstance().takeValue(resultCallbackKey!!) as PermissionCallback
                this.resultCallback = resultCallback
            }
        } else {
            val intent = intent
            this.permissions = intent.getStringArrayExtra("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSIONS")
            val resultCallbackKey =
                intent.getStringExtra("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSION_RESULT_CALLBACK_KEY")
            if (!TextUtils.isEmpty(resultCallbackKey)) {
                val resultCallback = PendingValueStore.getInstance().takeValue(resultCallbackKey!!) as PermissionCallback
                this.resultCallback = resultCallback
            }
        }
        if(permissions == null){
            // Returning here skips the request; the empty result is already sent.
            finishWithResult(arrayOf(), intArrayOf())
            return
        } else if (savedInstanceState == null) {
            // A prompt still open at a recreation answers the recreated activity.
            Logger2.log("hd1","requestPermissions: ")
            // Code 2 matches the check in onRequestPermissionsResult and the companion
            // requestCode.
            requestPermissions(permissions!!, 2)
        }
    }

    override fun onDestroy() {
        Logger2.log("hd1","onDestroy")
        super.onDestroy()
        // This reaches the callback only if nothing was reported earlier, because the callback is
        // cleared after its first call; a recreation reports nothing.
        if (!isChangingConfigurations) finishWithResult(arrayOf(), intArrayOf())
    }

    override fun onRequestPermissionsResult(requestCode : Int, permissions : Array<String>, grantResults : IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other code returns without reporting, and the activity stays until back or destroy.
        if(requestCode == 2){
            // 有权限被拒绝且不再提示时，引导用户去设置页开启
            val length = permissions.size
            // The loop stops at the first permission that is denied with no rationale. For
            // example, with [CAMERA, STORAGE] and [GRANTED, DENIED], and no rationale for STORAGE,
            // the dialog opens at i = 1 and the return skips the report below. If every permission
            // is granted, the loop ends and the arrays are reported directly.
            for (i in 0 until length) {
                if((PackageManager.PERMISSION_DENIED == grantResults[i]) && (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]))){
                    // Set: the app's settings page opens; Cancel: the result is reported as it is.
                    AlertDialog(this, object : AlertDialog.Callback {
                        // The settings page is started before finishing, and the callback still
                        // gets the denial as it came back.
                        override fun onClick1() { startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))); finishWithResult(permissions, grantResults) }
                        override fun onClick2() = finishWithResult(permissions, grantResults)
                    }).apply {
                        setButton1(getString(StringResources.UC_set))
                        setButton2(getString(StringResources.UC_Cancel))
                        setTitle(getString(StringResources.permission_setting))
                        setContent(getString(StringResources.set_the_permissions_in_settings))
                    }.apply { show() }

                    return
                }
            }
        } else {
            return
        }
        finishWithResult(permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // What onCreate reads back at a recreation: the permissions and the callback, kept again under its key.
        outState.putStringArray("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSIONS", permissions)
        val resultCallback = resultCallback
        // Only a configuration change stores the callback again. On a real exit nothing is put
        // back, and onDestroy reports instead.
        if (resultCallback != null && isChangingConfigurations) {
            // The key is read from the intent again. A callback exists only when the activity was
            // started with that key, so the extra is present here.
            val resultCallbackKey = intent.getStringExtra("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSION_RESULT_CALLBACK_KEY")!!
            PendingValueStore.getInstance().putIfAbsent(resultCallback, resultCallbackKey)
            outState.putString("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSION_RESULT_CALLBACK_KEY", resultCallbackKey)
        }
    }

    override fun onStart() {
        super.onStart()
        // 停止该页面的屏幕适配
        AutoSizeConfig.getInstance().stop(this)
    }

    /**
     * The task is removed first and the callback runs while the activity is already finishing.
     * Callers therefore get the result after the screen is on its way out.
     */
    private fun finishWithResult(permissions : Array<String>, grantResults : IntArray) {
        Logger2.log("hd1","callCallbackMethodAndFinishSelf: ")
        finishAndRemoveTask()
        // 回调只触发一次
        resultCallback?.apply {
            onRequestPermissionsResult(permissions, grantResults)
            resultCallback = null
        }
    }

    companion object {
        /** The request code of the permission prompt, the only one onRequestPermissionsResult acts on. */
        @JvmField
        val requestCode = 2
    }
}
