/*
 * Draws a circular progress ring with a percentage label, a sub text and an optional image, styled
 * from RoundProgressBar XML attributes that init reads once. Callers set the range with setMax and
 * push updates with setProgressAndSubText, which clamps and stores the values and posts a redraw.
 * onDraw then rebuilds the label and the ring from progress, max and subText. The progress and max
 * getters and both setters are synchronized on the view, and postInvalidate lets updates come from
 * a worker thread. The single paint is reset and reconfigured for each element it draws.
 */
package com.motorola.lmsaappclient.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.motorola.lmsaappclient.R
import app.contact.Logger2
import app.contact.SystemUtil

class RoundProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val TAG = "RoundProgressBar"
    /**
     * 速度属性
     */
    private var subText = "16.42 GB"
    /**
     * Every drawing step shares this paint, so each step sets the fields it needs; onDraw resets
     * it first so nothing carries over between frames.
     */
    private val paint: Paint
    var cricleColor: Int

    /**
     * 获取进度环背景的颜色
     */
    var cricleProgressColor: Int
    private val roundProgressColor: Int

    /**
     * 获取进度文字颜色
     */
    var textColor: Int
    var subTextColor: Int

    /**
     * 获取中间进度百分比的字符串的字体
     */
    var textSize: Float
    var subTextSize: Float

    /**
     * 获取进度圆环的宽度
     */
    var roundProgressWidth: Float
    /**
     *
     * 获取当前进度
     *
     */
    var progress: Float = 0F
        @Synchronized get
        private set

    /**
     *
     * 获取进度最大值
     *
     */  @get:Synchronized
    var max: Float
        private set
    /**
     * isFloat picks a two-decimal label over a whole-number one; textIsDisplayable false replaces
     * the label, sub text and image with a fixed "0%".
     */
    private val isFloat: Boolean
    private val textIsDisplayable: Boolean
    private var drawable: Drawable? = null
    /**
     * These offsets are in dp and are converted to pixels in onDraw.
     */
    private val textXOffset: Float
    private val textYOffset: Float
    private val subTextYOffset: Float

    /**
     * 设置进度与副文本
     */
    @Synchronized
    fun setProgressAndSubText(progress: Float, subText: String = "0B/s") {
        // Negative input is stored as 0 and input above max as max, with the sub text updated in
        // both cases; both branches request a redraw.
        if (progress < 0) {
            // With max 100, an input of -5 first sets 0 here; the last branch then also runs (-5
            // <= 100), stores 0 again and updates the sub text.
            this.progress=0F
        }
        if (progress > max) {
            // An input of 150 takes only this branch.
            this.progress=max
            this.subText = subText
            postInvalidate()
        }
        if (progress <= max) {
            this.progress=if (progress < 0) 0F else progress
            this.subText = subText
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.reset()
        val centre = width / 2 //获取圆心的x坐标
        // Example: width 200 and ring width 10 give centre 100 and 100 - 5 = 95; at density 2 the
        // 3 dp gap takes this to 89. Subtracting half the stroke keeps the ring inside the view.
        val radius =
            (centre - roundProgressWidth / 2).toInt() - SystemUtil.dpToPxByDensity(3f) //圆环的半径 减去3dp
        paint.strokeWidth = 0F
        paint.color = textColor
        paint.textSize = textSize
        paint.typeface = Typeface.DEFAULT_BOLD //设置字体
        paint.textAlign = Paint.Align.CENTER
        // With progress 25 and max 100 this is 25.0; percentTemp truncates, so 99.9 shows as 99%.
        val percent: Float = (progress / max * 100)
        val percentTemp: Int = percent.toInt()
        val textWidth: Float
        //精确到两位
        textWidth = if (!isFloat) paint.measureText((percentTemp.toString() + "%")) else
            // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间
            paint.measureText("%.2f".format(percent) + "%")
        // text y
        val textHeight =
            (paint.fontMetrics.bottom - paint.fontMetrics.top) / 2 - paint.fontMetrics.bottom


        // textHeight is half the font's full height minus its descent, the shift that vertically
        // centres the text on the baseline; the label sits at centre plus textYOffset dp.
        val readText = SystemUtil.dpToPxByDensity(textYOffset) + centre.toFloat() + textHeight

        if (textIsDisplayable) {
            if (isFloat) {
                val percentString =
                    percent.toString()
                Logger2.log(TAG, "percentString $percentString ")
                // Float.toString switches to scientific notation for very small values such as
                // 1.0E-4, which this check catches and shows as 0.0%.
                if (!percentString.contains("E-")){
                    // The string is cut to at most two digits after the point, without rounding:
                    // in "12.3456" the cut ends at index 5 and gives "12.34", while "12.3" is
                    // shorter than that end and is kept whole.
                    val shortPercentString: String =
                        percentString.substring(0,if (percentString.indexOf('.') + 3>percentString.length-1) percentString.length else percentString.indexOf('.') + 3)
                    // A value of exactly 100 prints as "100.0" and is shown as 99.99%.
                    if (shortPercentString=="100.0"){
                        canvas.drawText("99.99%",centre + SystemUtil.dpToPxByDensity(textXOffset).toFloat(),  readText, paint) // 画出进度百分比
                    }
                    else{
                        canvas.drawText(shortPercentString+"%",centre + SystemUtil.dpToPxByDensity(textXOffset).toFloat(),  readText, paint) // 画出进度百分比
                    }
                }
                else{
                    canvas.drawText("0.0%",centre + SystemUtil.dpToPxByDensity(textXOffset).toFloat(),  readText, paint) // 画出进度百分比
                }
            } else {
                canvas.drawText(percentTemp.toString() + "%",
                    centre + SystemUtil.dpToPxByDensity(textXOffset).toFloat(),
                    readText,
                    paint) // 画出进度百分比
            }
            // text y
            paint.textSize = subTextSize
            paint.color = subTextColor
            paint.typeface = Typeface.DEFAULT
            val textHeight2 =
                (paint.fontMetrics.bottom - paint.fontMetrics.top) / 2 - paint.fontMetrics.bottom
            // The sub text's y is measured from the view's top, not its centre: its own centring
            // shift plus subTextYOffset dp.
            canvas.drawText(subText,
                centre.toFloat(),
                textHeight2 + SystemUtil.dpToPxByDensity(subTextYOffset),
                paint)
            // Reset so the image bitmap is drawn with a default paint.
            paint.reset()

//绘制图片
            if (drawable != null) {
                // A new 27 x 38 dp bitmap is made on each draw, and the drawable is scaled to fill
                // it. It is drawn at a fixed 43 dp, 109 dp from the top-left, whatever the view's
                // size.
                val temp =
                    Bitmap.createBitmap(SystemUtil.dpToPxByDensity(27f),
                        SystemUtil.dpToPxByDensity(38f),
                        Bitmap.Config.ARGB_8888)
                val canvas1 = Canvas(temp)
                drawable?.setBounds(0, 0, canvas1.width, canvas1.height)
                drawable?.draw(canvas1)
                canvas.drawBitmap(temp,
                    SystemUtil.dpToPxByDensity(43f).toFloat(),
                    SystemUtil.dpToPxByDensity(122f - 13).toFloat(),
                    paint)
            }
        } else {
            // Only this branch uses textWidth.
            canvas.drawText(
                "0%",
                centre - textWidth / 2, textSize / 2 + centre,
                paint) // 画出进度百分比
        }


        //画出圆环的
        paint.strokeWidth = roundProgressWidth //设置圆环的宽度
        paint.color = cricleProgressColor // 设置进度环的颜色
        paint.strokeCap = Paint.Cap.ROUND // 定义画出的是圆角还是平角  圆角（ROUND） 平角（SQUARE）  帽形(BUTT)
        val oval = RectF(centre - radius.toFloat(), //左上角x
            centre - radius.toFloat(),  //左上角y
            centre + radius.toFloat(),  //右下角x
            centre + radius.toFloat())  // 右下角y
        paint.style = Paint.Style.STROKE // 定义的是环形进度条
        // A full circle in cricleProgressColor is drawn first, then the progress arc over it,
        // starting at -90° (the top) and sweeping clockwise; progress 25 of max 100 sweeps 90° to
        // the right-hand side.
        canvas.drawArc(oval, -90f, 360f, false, paint) //绘制整圆背景
        paint.color = roundProgressColor
        canvas.drawArc(oval, -90f, 360 * progress / max, false, paint) // 根据进度画圆环
    }

    /**
     *
     * 设置进度的最大值
     *
     *
     */
    @Synchronized
    fun setMax(max: Float) {
        // A negative max throws IllegalArgumentException, while 0 is accepted; the current
        // progress is neither clamped nor redrawn.
        require(max >= 0) { "max not less than 0" }
        this.max = max
    }

    init {
        val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar)
        paint = Paint()

        //获取自定义属性和默认值
        cricleColor = mTypedArray.getColor(R.styleable.RoundProgressBar_circleColor, Color.RED)
        cricleProgressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_circleProgressColor,
            Color.GRAY)
        roundProgressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor,
            Color.GRAY)
        textColor = mTypedArray.getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN)
        subTextColor = mTypedArray.getColor(R.styleable.RoundProgressBar_subTextColor, Color.GREEN)
        // getDimension returns pixels, so the 15f and 5f defaults are raw pixels rather than dp.
        textSize = mTypedArray.getDimension(R.styleable.RoundProgressBar_textSize, 15f)
        subTextSize = mTypedArray.getDimension(R.styleable.RoundProgressBar_subTextSize, 15f)
        roundProgressWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_Width, 5f)
        // max defaults to 100 when the attribute is absent; setMax can replace it later.
        max = mTypedArray.getFloat(R.styleable.RoundProgressBar_max, 100f)
        isFloat = mTypedArray.getBoolean(R.styleable.RoundProgressBar_isFloat, false)
        textIsDisplayable =
            mTypedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true)
        drawable = mTypedArray.getDrawable(R.styleable.RoundProgressBar_image)
        textXOffset = mTypedArray.getFloat(R.styleable.RoundProgressBar_textXOffset, 0f)
        textYOffset = mTypedArray.getFloat(R.styleable.RoundProgressBar_textYOffset, 0f)
        subTextYOffset = mTypedArray.getFloat(R.styleable.RoundProgressBar_subTextYOffset, 0f)
        mTypedArray.recycle()
    }
}
