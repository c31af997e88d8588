/*
 * Shows a confirm dialog with a description and yes/no buttons, and reports the choice to
 * callbacks. The view binding is inflated when the object is constructed, so the chainable setters
 * can fill in text and visibility before show(). onCreate then attaches that view, clears the
 * window background and fixes the width. Either button first cancels the dialog, then notifies
 * mCallback and mCallbackWithDialog, each only if it is set.
 */
package com.motorola.app.lmsalibrary.hardwaredetection.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.motorola.app.lmsalibrary.databinding.DialogNewHwPrepareDialogBinding
import com.motorola.app.lmsalibrary.util.ScreenUtils

class NewHwPrepareDialog(context: FragmentActivity) : AppCompatDialog(context) {
    private val TAG = "NewHwPrepareDialog"

    interface IEventCallback {
        fun ok()
        fun close()
    }
    interface IEventCallbackWithDialog {
        fun ok(dialog: NewHwPrepareDialog)
        fun close(dialog: NewHwPrepareDialog)
    }

    /**
     * Both listeners may be set at once, and a click invokes each non-null one;
     * mCallbackWithDialog has no chained setter and is assigned directly.
     */
    var mCallback: IEventCallback? = null
    var mCallbackWithDialog: IEventCallbackWithDialog? = null
    /**
     * Inflated with the dialog's own inflater at construction, not in onCreate, so the setters
     * below never touch an uninflated view.
     */
    val mBinding = DialogNewHwPrepareDialogBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window!!.attributes
        // 570 dp is converted at the device density, e.g. 1568 px at density 2.75; the height
        // keeps the window's default.
        layoutParams.width = ScreenUtils.dip2px(context, 570f)
        window!!.attributes = layoutParams

        initView()
    }


    private fun initView() {

        mBinding.tvNo.setOnClickListener {
            // cancel() runs before the callbacks, so the dialog is already dismissing when they
            // run, and any cancel listener fires as well.
            cancel()
            Log.e(TAG, "tvNo.setOnClickListener")
            mCallback?.close()
            mCallbackWithDialog?.close(this)
        }

        mBinding.tvYes.setOnClickListener {
            cancel()
            Log.e(TAG, "tvYes.setOnClickListener")
            mCallback?.ok()
            mCallbackWithDialog?.ok(this)
        }
    }

    fun setTextYes(desc: String): NewHwPrepareDialog {
        mBinding.tvYes.text = desc
        return this
    }

    fun setTextNoCanShow(canShow: Boolean): NewHwPrepareDialog {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        mBinding.tvNo.visibility = if(canShow) View.VISIBLE else View.GONE
        return this
    }

    fun setTextNo(desc: String): NewHwPrepareDialog {
        mBinding.tvNo.text = desc
        return this
    }

    fun setDesc(desc: String): NewHwPrepareDialog {
        mBinding.tvDesc.text = desc
        return this
    }

    fun setCallBack(callback: IEventCallback): NewHwPrepareDialog {
        mCallback = callback
        return this
    }
}
