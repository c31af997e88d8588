package com.motorola.app.lmsalibrary.permission

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import common.ViewModelProviderStore
import compat.AppCompatActivityBase
import insets.WindowInsetsHelper
import permissions.PermissionChecker
import prompt.ConfirmDialog
import app.resources.StringResources
import app.runtime.PendingValueStore
import startup.ActivityInit
import app.contact.Logger2

import me.jessyan.autosize.AutoSizeConfig

/**
 * 请求传入的权限，并把结果回调给注册的回调。
 */
class RequestPermissionsActivity : AppCompatActivityBase() {

    /**
     * Permissions to request, taken from the saved state on recreation or from the launching
     * intent. Null ends the activity at once with empty results.
     */
    private var permissions : Array<String?>? = null

    private var resultCallback : IRequestPermissionsResultCallBack? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // Backing out reports empty arrays to the callback.
        finishWithResult(arrayOf(), intArrayOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInit.setup(this)
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.Q){
            WindowInsetsHelper.configure(window)
        }
        // 重建时从 savedInstanceState 读取，否则从 intent 读取
        if(savedInstanceState != null){
            val permissions = savedInstanceState.getStringArray("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSIONS")
            if (permissions != null) {
                this.permissions = permissions
            }
            val resultCallbackKey = savedInstanceState.getString("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSION_RESULT_CALLBACK_KEY")
            if(!TextUtils.isEmpty(resultCallbackKey)){
                // The callback object is looked up by the string key carried in the saved state or
                // intent.
                val resultCallback = PendingValueStore.getInstance().takeValue(resultCallbackKey!!) as IRequestPermissionsResultCallBack
                this.resultCallback = resultCallback
            }
        } else {
            val intent = intent
            this.permissions = intent.getStringArrayExtra("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSIONS")
            val resultCallbackKey =
                intent.getStringExtra("com.lmsa.app.lmsalibrary.permission_EXTRA_DATA_KEY_PERMISSION_RESULT_CALLBACK_KEY")
            if (!TextUtils.isEmpty(resultCallbackKey)) {
                val resultCallback = PendingValueStore.getInstance().takeValue(resultCallbackKey!!) as IRequestPermissionsResultCallBack
                this.resultCallback = resultCallback
            }
        }
        if(permissions == null){
            finishWithResult(arrayOf(), intArrayOf())
            return
        } else {
            Logger2.log("hd1","requestPermissions: ")
            // Request code 2 is the only one onRequestPermissionsResult acts on.
            requestPermissions(permissions!!, 2)
        }
    }

    override fun onDestroy() {
        Logger2.log("hd1","onDestroy")
        super.onDestroy()
        // This reaches the callback only if nothing was reported earlier, because the callback is
        // cleared after its first call.
        finishWithResult(arrayOf(), intArrayOf())
    }

    override fun onRequestPermissionsResult(requestCode : Int, permissions : Array<String>, grantResults : IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 2){
            // 有权限被拒绝且不再提示时，引导用户去设置页开启
            val length = permissions.size
            for (i in 0 until length) {
                // The first permission that is denied with no rationale to show opens the settings
                // dialog and returns. The result is then not reported from here.
                if((PackageManager.PERMISSION_DENIED == grantResults[i]) && (!PermissionChecker.shouldShowRationale(this, permissions[i]))){
                    ConfirmDialog(this, ViewModelProviderStore(this@RequestPermissionsActivity, permissions, grantResults, 19)).apply {
                        setPositiveText(getString(StringResources.UC_set))
                        setNegativeText(getString(StringResources.UC_Cancel))
                        setTitleText(getString(StringResources.permission_setting))
                        setMessageText(getString(StringResources.set_the_permissions_in_settings))
                    }.apply { show() }

                    return
                }
            }
        } else {
            // Results for other request codes are ignored and the activity stays open.
            return
        }
        finishWithResult(permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // 停止该页面的屏幕适配
        AutoSizeConfig.getInstance().stop(this)
    }

    private fun finishWithResult(permissions : Array<String>, grantResults : IntArray) {
        Logger2.log("hd1","callCallbackMethodAndFinishSelf: ")
        // Finishing comes before the callback. Clearing the callback afterwards turns later calls
        // from back or onDestroy into no-ops.
        finishAndRemoveTask()
        // 回调只触发一次
        resultCallback?.apply {
            onRequestPermissionsResult(permissions, grantResults)
            resultCallback = null
        }
    }

}
