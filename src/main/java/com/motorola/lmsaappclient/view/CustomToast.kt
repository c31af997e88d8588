/*
 * A Toast that shows its message in a custom layout. The primary constructor inflates
 * layout_custom_toast as the toast view, and the other two constructors delegate to it before
 * setting text from a string or a string resource. Both setText paths end in the string version,
 * which writes into the layout's text view and sizes it to full width and wrapped height.
 */
package com.motorola.lmsaappclient.view

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.motorola.app.lmsalibrary.util.ScreenUtils
import com.motorola.lmsaappclient.R

class CustomToast : Toast {
    val context: Context

    constructor(context: Context) : super(context) {
        this.context = context
        val inflater = LayoutInflater.from(context)
        // The view has to be set here, before any setText call, because setText dereferences it
        // with !!.
        view = inflater.inflate(R.layout.layout_custom_toast, null)
    }

    constructor(context: Context, text: String) : this(context) {
        setText(text)
    }

    constructor(context: Context, resId: Int) : this(context) {
        setText(resId)
    }

    fun setText(text: String) {
        val toastView = view!!
        val textView = toastView.findViewById<TextView>(R.id.text)!!
        textView.text = text
        val textPaint = Paint()
        textPaint.textSize = textView.textSize
        ScreenUtils.px2dip(context, textPaint.measureText(text))
        val params = textView.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.layoutParams = params
    }

    override fun setText(resId: Int) {
        val text = context.resources.getString(resId)
        setText(text)
    }
}
