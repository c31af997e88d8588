/*
 * Builds a frame of square TextView cells around the edges of the view on its first measure, then
 * places them in onLayout. The top row and the last row each take nine cells, and every row
 * between them has one cell at each end. Every cell carries a ScreenTouchListener tied to this
 * view. The host activity reads the start flag to rewrite touch events. onMeasure must run before
 * onLayout, because it creates the children and sets cellSize, topMargin and rowCount.
 */
package com.motorola.app.lmsalibrary.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

import com.motorola.app.lmsalibrary.hardwaredetection.ui.HwTouchScreenTestActivity

import me.jessyan.autosize.AutoSizeConfig

import app.resources.DrawableIds
import app.touch.ScreenTouchListener
import app.contact.SystemUtil
import app.contact.Logger2

class ScreenTouchTestView constructor(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {
    @JvmField val logTag = "ScreenTestView"

    private var rowCount = 0
    /**
     * Raised once per cell added, so it always equals the number of cells created.
     */
    @JvmField var testViewCount = 0
    /** Cells touched so far; the test passes when it reaches testViewCount. */
    @JvmField var touchedCount = 0
    private var topMargin = 0
    private var cellSize = 0
    /**
     * Set by casting the context in onMeasure, which throws unless the view sits in
     * HwTouchScreenTestActivity.
     */
    lateinit var activity: HwTouchScreenTestActivity

    private var testStarted = false
    public fun setStartTest(startTest: Boolean) {
        this.testStarted = startTest
     }
     public fun getStartTest() = testStarted

    private fun getTestView(): TextView {
        val testView = TextView(context)
        testView.background = resources.getDrawable(DrawableIds.shape_screen_touch_untouch_back)
        testView.setOnTouchListener(
            ScreenTouchListener(this,testView)
        )
        addView(testView)
        testViewCount++
        return testView
    }



    override fun onLayout(changed : Boolean, l : Int, t : Int, r : Int, b : Int) {

        // Cells are 72dp apart by a 1dp gap, a 73dp step, starting 28dp from the left and
        // topMargin from the top.
        val top = SystemUtil.dpToPx(context, (topMargin).toFloat())
        val left = SystemUtil.dpToPx(context, 28f)
        var currentLeft = left
        var currentTop =  top
        // 第一行 9 个格子
        getChildAt(0).layout(currentLeft,currentTop, currentLeft + cellSize, currentTop + cellSize)
        currentLeft += (cellSize + SystemUtil.dpToPx(context, 1f))
        for(i in 1 until 9){
            getChildAt(i).layout(currentLeft,currentTop, currentLeft + cellSize, currentTop + cellSize)
            currentLeft += cellSize + SystemUtil.dpToPx(context, 1f)
        }
        currentLeft = SystemUtil.dpToPx(context, 28f)
        currentTop += (cellSize + SystemUtil.dpToPx(context, 1f))
        // 中间各行只在两端各放一个格子
        for(i in 9..8 + 2 * rowCount){
            if (i % 2 == 1) {
                getChildAt(i).layout(currentLeft,currentTop, currentLeft + cellSize, currentTop + cellSize)
                currentLeft += (cellSize + SystemUtil.dpToPx(context, 1f))*8
            } else {
                getChildAt(i).layout(currentLeft,currentTop, currentLeft + cellSize, currentTop + cellSize)
                currentLeft = SystemUtil.dpToPx(context, 28f)
                currentTop += (cellSize + SystemUtil.dpToPx(context, 1f))
            }
        }
        // 剩余的格子排在最后一行
        for(i in 9 + 2 * rowCount until childCount){
            getChildAt(i).layout(currentLeft,currentTop, currentLeft + cellSize, currentTop + cellSize)
            currentLeft += cellSize + SystemUtil.dpToPx(context, 1f)

        }

    }

    override fun onMeasure(widthMeasureSpec : Int, heightMeasureSpec : Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        activity = context as HwTouchScreenTestActivity
        
        val w = measuredWidth
        val h = measuredHeight
        val s = measuredState
        // Cells are created only on the first measure; later passes reuse them and keep the saved
        // sizes.
        if (childCount == 0) {
            Logger2.log(logTag, "onMeasure: "+w+" "+h+" "+" "+s)
            val screenWidth = AutoSizeConfig.getInstance().screenWidth
            val screenHeight = this.measuredHeight
            Logger2.log(logTag, "onMeasure: " + screenWidth + "  " + screenHeight)
            val screenWidthDp = (screenWidth / context.resources.displayMetrics.density + 0.5f).toInt()
            // Rounds to the nearest dp. For example, 2200px at density 2.75 gives 800.0 + 0.5,
            // which is 800.
            val screenHeightDp = (screenHeight / context.resources.displayMetrics.density + 0.5f).toInt()

            cellSize = SystemUtil.dpToPx(context, 72f)

            Logger2.log(logTag, "onMeasure: "+screenWidthDp + "  " + (screenHeightDp))
            // These 18 cells fill the top and bottom rows, nine each.
            for (i in 0 until 18 ) {
                getTestView()
            }

            // Half the height left over after whole 73dp steps becomes the top margin. For 800dp,
            // 800 % 73 is 70, which gives 35.
            topMargin = (screenHeightDp % 73) /2

            Logger2.log(logTag, "onMeasure: y_remainder $topMargin")

            // Whole steps that fit inside the margins, minus the top and bottom rows. For 800dp
            // that is (800 − 70) / 73 − 2 = 8 middle rows, which adds 16 cells for 34 in all.
            rowCount = ((screenHeightDp - 2 * topMargin) / 73 - 2)
            Logger2.log(logTag, "onMeasure: $topMargin  $rowCount")

            for (i in 0 until (rowCount * 2)) {
                getTestView()
            }
        }

        setMeasuredDimension(widthMeasureSpec,heightMeasureSpec)

    }


}
