package com.motorola.app.lmsalibrary.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The multi-touch test's drawing area: every finger on the screen gets a circle, a cross-hair and
 * its number, drawn where it touches, so the user sees that all fingers register at once. The
 * points go when their fingers lift.
 */
class MutilTouchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The touch points, by pointer id, of the fingers now down. */
    val points = LinkedHashMap<Int, PointF>()
    private var viewHeight = 0
    private val radius = 40f * resources.displayMetrics.density
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f * resources.displayMetrics.density
        color = Color.parseColor("#3E8DDC")
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 14f * resources.displayMetrics.density
    }

    /** The height the drawing area takes: the screen below the title bar. */
    fun setView_height(height: Int) {
        if (height > 0 && height != viewHeight) {
            viewHeight = height
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (viewHeight > 0) setMeasuredDimension(measuredWidth, viewHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_MOVE -> {
                for (i in 0 until event.pointerCount) {
                    points[event.getPointerId(i)] = PointF(event.getX(i), event.getY(i))
                }
            }
            MotionEvent.ACTION_POINTER_UP -> points.remove(event.getPointerId(event.actionIndex))
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> points.clear()
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((id, p) in points) {
            canvas.drawCircle(p.x, p.y, radius, circlePaint)
            canvas.drawLine(0f, p.y, width.toFloat(), p.y, circlePaint)
            canvas.drawLine(p.x, 0f, p.x, height.toFloat(), circlePaint)
            canvas.drawText("${id + 1}: (${p.x.toInt()}, ${p.y.toInt()})", p.x + radius, p.y - radius, textPaint)
        }
    }
}
