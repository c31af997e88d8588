/*
 * Base activity that builds its view binding from the passed factory and switches the AutoSize
 * library on or off per screen. mBinding is created lazily on first use, which setContentView in
 * onCreate triggers. AutoSizeConfig is one shared instance, so setAutoSize runs before both
 * super.onCreate and super.onStart to match this activity's flag whenever it is created or returns
 * to the front.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import me.jessyan.autosize.AutoSizeConfig

abstract class NewBaseActivity<VB : ViewBinding>(
    open val block: (LayoutInflater) -> VB,
    val isStartAutoSize: Boolean
) : AppCompatActivity() {
    private val TAG = "NewBaseActivity"
    protected val mBinding: VB by lazy { block(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        setAutoSize()
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
    }

    override fun onStart() {
        setAutoSize()
        super.onStart()
    }

    /**
     * Toggles only when the current state differs from isStartAutoSize, then logs the resulting
     * state.
     */
    fun setAutoSize() {
        if (isStartAutoSize) {
            if (AutoSizeConfig.getInstance().isStop) {
                AutoSizeConfig.getInstance().restart()
            }
        } else {
            if (!AutoSizeConfig.getInstance().isStop) {
                AutoSizeConfig.getInstance().stop(this)
            }
        }
        Log.e(TAG, "$localClassName ==> is AutoSize stop: ${AutoSizeConfig.getInstance().isStop}")
    }
}
