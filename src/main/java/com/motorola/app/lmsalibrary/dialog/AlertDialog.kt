/*
 * Builds a modal, untitled dialog with a content text, an optional title and two button layouts
 * whose yes and no views report to a Callback. The setters chain on the lazily inflated binding,
 * so they can run before show. onCreate later attaches that same binding, sizes the window from dp
 * and makes the dialog non-cancelable. Each button first cancels the dialog, then calls onClick1
 * for a yes view or onClick2 for a no view.
 */
package com.motorola.app.lmsalibrary.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import com.motorola.app.lmsalibrary.databinding.DialogAlertBinding
import me.jessyan.autosize.utils.AutoSizeUtils

class AlertDialog(
    context: Context,
    val callback: Callback,
    val width: Float = 570f,
    val height: Float = 0f
) : Dialog(context) {
    /**
     * Lazy so that setters called before show fill the same views that onCreate later sets as the
     * content.
     */
    private val mBinding by lazy { DialogAlertBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mBinding.root)
        // onCreate runs on first show, so this overrides any setCancelable(true) made before then.
        setCancelable(false)
        // A height of 0 means wrap content; with the defaults the window is 570 dp wide, converted
        // to pixels by AutoSizeUtils.
        if (height == 0f) {
            window?.setLayout(AutoSizeUtils.dp2px(context, width), LayoutParams.WRAP_CONTENT)
        } else {
            window?.setLayout(AutoSizeUtils.dp2px(context, width), AutoSizeUtils.dp2px(context,height))
        }
        // Alpha 00 makes the window background fully transparent, so only the layout's own drawing
        // is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00ffffff")))
        initView()
    }

    private fun initView() {
        mBinding.tvButton1Yes.setOnClickListener {
            // Cancel runs before the callback, so the dialog is already closing when the caller
            // reacts.
            cancel()
            callback.onClick1()
        }
        mBinding.tvButton1No.setOnClickListener {
            cancel()
            callback.onClick2()
        }
        mBinding.tvButton2Yes.setOnClickListener {
            cancel()
            callback.onClick1()
        }
        mBinding.tvButton2No.setOnClickListener {
            cancel()
            callback.onClick2()
        }
    }

    fun setCancelable(cancelable: Boolean, what: Int = 10): AlertDialog {
        setCancelable(cancelable)
        return this
    }

    fun setButton1(text: String): AlertDialog {
        mBinding.tvButton1Yes.text = text
        mBinding.tvButton2Yes.text = text
        return this
    }

    fun setButton2(text: String): AlertDialog {
        mBinding.tvButton1No.text = text
        mBinding.tvButton2No.text = text
        // Setting a second label switches to the horizontal layout, so setVerticalButtons must
        // come after this call to keep vertical buttons.
        setIsShowOnlyOneButton(false)
        return this
    }

    fun setContent(text: String): AlertDialog {
        mBinding.tvContent.text = text
        return this
    }

    fun setHorizontalButtons(): AlertDialog {
        mBinding.clHorizontalBtns.visibility = View.VISIBLE
        mBinding.clVerticalBtns.visibility = View.GONE
        return this
    }

    fun setIsShowOnlyOneButton(isOnlyOneButton: Boolean): AlertDialog {
        if (isOnlyOneButton) {
            mBinding.clVerticalBtns.visibility = View.VISIBLE
            mBinding.clHorizontalBtns.visibility = View.GONE
            mBinding.tvButton1No.visibility = View.GONE
        }
        else setHorizontalButtons()
        return this
    }

    fun setTitle(text: String): AlertDialog {
        mBinding.tvTitle.text = text
        mBinding.tvTitle.visibility = View.VISIBLE
        return this
    }

    fun setVerticalButtons(): AlertDialog {
        mBinding.clHorizontalBtns.visibility = View.GONE
        mBinding.clVerticalBtns.visibility = View.VISIBLE
        mBinding.tvButton1Yes.visibility = View.VISIBLE
        mBinding.tvButton1No.visibility = View.VISIBLE
        return this
    }

    interface Callback {
        fun onClick1()

        fun onClick2()
    }
}
