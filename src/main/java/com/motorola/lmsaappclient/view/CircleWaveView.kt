/*
 * Draws an animated ripple: a fixed background disc, two rings that grow and fade, and a fixed
 * accent disc on top. init() must run before the view draws or before start()/stop() are called,
 * because it creates the four lateinit paints and both animators that those methods use. The first
 * animator's listener sets the first ring's size and alpha and invalidates the view. The second
 * only updates its own fields, which show up on those same redraws. start() and stop() flip the
 * shared state flag that keeps the animators from being started twice.
 */
package com.motorola.lmsaappclient.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.motorola.lmsaappclient.R
import app.contact.Logger2
import app.contact.SystemUtil

class CircleWaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val TAG = "CircleWaveView"
    private var mColor = 0
    private var mBackColor = 0x00000000
    private var mCoreRadius = 0F//圆心半径
    private var alpha=255


    var mIsStroke = false//true空心圆 false实心圆
    private var mStrokeWidth = 3F//设置圆横线宽度
    var mStrokeColor = 0//横线颜色

    private lateinit var mpaint: Paint
    private lateinit var mpaint2: Paint
    private lateinit var mpaintBack: Paint
    private lateinit var mpaintFront:Paint
    private var alpha2=255
    private var mCoreRadius2 = 0F//圆心半径
    /**
     * These are dp values that onDraw halves, so they act as diameters: at density 2, 544 becomes
     * a 544 px radius.
     */
    private var maxRaduis = 544
    private var minRaduis = 240
   private lateinit var valueAnimator:ValueAnimator
    private lateinit var valueAnimator2:ValueAnimator


    private var state = false


    //状态 true为开启 false为停止

    fun getState():Boolean{
       return state
    }

    fun init(isCallMode:Boolean) {



        //初始化圆1
        mpaint = Paint()
        mpaint.color = mColor
        //初始化圆2
        mpaint2 = Paint()
        mpaint2.color = mColor
        //初始化中间圆
        mpaintFront=Paint()
        mpaintFront.color= resources.getColor(R.color.colorAccent,null)
        //初始化背景圆

        mpaintBack=Paint()
        // In call mode the background disc uses the alphatran color resource instead of the
        // backcolor attribute.
        var argb=if (isCallMode) resources.getColor(R.color.alphatran,null) else mBackColor
        mpaintBack.color = argb
        if (mIsStroke) {
            mpaint.style = Paint.Style.STROKE
            mpaint2.style = Paint.Style.STROKE
            // The width is 3 dp truncated to whole pixels: at density 2.75 this gives 8.75, which
            // becomes 8.
            mpaint.strokeWidth = (mStrokeWidth* SystemUtil.density+0.5f).toInt().toFloat()
            mpaint2.strokeWidth = (mStrokeWidth* SystemUtil.density+0.5f).toInt().toFloat()
            mpaint.color = mStrokeColor
            mpaint2.color = mStrokeColor
        }
        // Both rings animate from 230 to 544 over 3 s; starting 10 below minRaduis keeps each new
        // ring hidden under the front disc at first.
        valueAnimator2= ValueAnimator.ofInt(minRaduis-10, maxRaduis)
        valueAnimator2.setDuration(3000)
        valueAnimator2.addUpdateListener { animation: ValueAnimator ->

            //设置透明度0~255
            alpha2= ((maxRaduis - (animation.animatedValue as Int)).toFloat() / (maxRaduis - minRaduis+10) * 255).toInt()
            this.mCoreRadius2 = (animation.animatedValue as Int).toFloat()
        }
        valueAnimator2.repeatCount=ValueAnimator.INFINITE //无限循环
        valueAnimator2.repeatMode=ValueAnimator.RESTART

        val valueAnimator= ValueAnimator.ofInt(minRaduis-10, maxRaduis)
        valueAnimator.setDuration(3000)
        // Alpha falls linearly from 255 at the start value 230 to 0 at 544, as (544 - v) / 314 *
        // 255; at v = 387 it is about 127.
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            //设置透明度0~255
             alpha= ((maxRaduis - (animation.animatedValue as Int)).toFloat() / (maxRaduis - minRaduis+10) * 255).toInt()
            this.mCoreRadius = (animation.animatedValue as Int).toFloat()
            // Only this listener invalidates, so the second ring's new size and alpha appear on
            // the redraws that this animator triggers.
            this@CircleWaveView.invalidate()

        }
        valueAnimator.repeatCount=ValueAnimator.INFINITE //无限循环
        valueAnimator.repeatMode=ValueAnimator.RESTART

        this.valueAnimator=valueAnimator

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mpaint.alpha=alpha
        mpaint2.alpha=alpha2
        val cx = (width / 2).toFloat()
        val cy = (height / 2).toFloat()
        // Drawing order matters: the background disc goes first, then both rings, then the front
        // disc at minRaduis, which covers the inner part of the rings.
        canvas.drawCircle(cx, cy, (maxRaduis*SystemUtil.density+0.5f).toInt()/2f,mpaintBack)
        canvas.drawCircle(cx, cy, (mCoreRadius*SystemUtil.density+0.5f).toInt()/2f,mpaint)
        canvas.drawCircle(cx, cy, (mCoreRadius2*SystemUtil.density+0.5f).toInt()/2f,mpaint2)
        canvas.drawCircle(cx,cy,(minRaduis*SystemUtil.density+0.5f).toInt()/2f,mpaintFront)

    }


    fun start() {
        if (!state){
            valueAnimator.start()
            // The 1300 ms delay puts the second ring out of phase with the first; both start only
            // while state is false, so repeated calls do not restart them.
            valueAnimator2.setStartDelay(1300)
            valueAnimator2.start()
            state=true
        }

        invalidate()
    }

    fun stop() {
        // The animators are paused, not cancelled. The reset of alpha and radius below runs even
        // if nothing was started, so the next frame shows only the background and front discs.
        if (state){
            valueAnimator.pause()
            valueAnimator2.pause()
        }

        state=false
        alpha=0
        alpha2=0
        mCoreRadius=0F
        mCoreRadius2=0F
        invalidate()
    }

    init {
        // This block comes after the property declarations, so their initializers cannot overwrite
        // what it sets. Without attrs, mColor stays 0 and the background stays transparent.
        if (attrs != null) {
            val styledAttrs =
                context.obtainStyledAttributes(attrs, R.styleable.CircleWave)

            // Color.parseColor throws IllegalArgumentException if the attribute string is not a
            // color it can parse.
            mColor = if (styledAttrs.getString(R.styleable.CircleWave_cwv_color)!=null)
                Color.parseColor(styledAttrs.getString(R.styleable.CircleWave_cwv_color))
                else 0xFFFFFFFF.toInt()

            mBackColor = if (styledAttrs.getString(R.styleable.CircleWave_backcolor)!=null)
                Color.parseColor(styledAttrs.getString(R.styleable.CircleWave_backcolor))
                else 0x00000000
            styledAttrs.recycle()
            Logger2.log("BRaduis","$maxRaduis:$minRaduis")
        }

    }
}
