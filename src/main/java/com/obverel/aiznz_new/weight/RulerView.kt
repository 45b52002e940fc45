/*
 * Keeps the reading in currentValue and draws the ruler around it, so a new value shifts the ticks
 * while the pointer stays at the horizontal centre. init reads the range, ticks per unit, spacing,
 * unit and colours from styled attributes, and the setters only change a field and redraw.
 * onTouchEvent turns horizontal finger movement into a change of value and rounds it to a tick
 * when the gesture ends.
 */
package com.obverel.aiznz_new.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.obverel.aiznz_new.R

/**
 * 刻度尺: minScale..maxScale with scaleCount ticks a unit (a long numbered tick every 10 units, a
 * middle one at 5) moves under the centre pointer as it is dragged and snaps to the nearest tick on
 * release; the value and unit are drawn above.
 */
class RulerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var minScale: Int
    private var maxScale: Int
    private var scaleCount: Int
    private var unit: String
    private var currentValue: Float
    private val scaleGap: Float
    private val bgColor: Int
    private val largeScaleColor: Int
    private val smallScaleColor: Int
    private val resultNumColor: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lastX = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RulerView)
        minScale = a.getInt(R.styleable.RulerView_rv_minScale, 0)
        maxScale = a.getInt(R.styleable.RulerView_rv_maxScale, 100)
        currentValue = a.getFloat(R.styleable.RulerView_rv_firstScale, minScale.toFloat())
        scaleCount = a.getInt(R.styleable.RulerView_rv_scaleCount, 1)
        scaleGap = a.getDimension(R.styleable.RulerView_rv_scaleGap, SizeUtils.dp2px(10f).toFloat())
        unit = a.getString(R.styleable.RulerView_rv_unit) ?: ""
        bgColor = a.getColor(R.styleable.RulerView_rv_bgColor, context.getColor(R.color.default_ruler_view_bg_color))
        largeScaleColor = a.getColor(R.styleable.RulerView_rv_largeScaleColor, context.getColor(R.color.default_ruler_view_large_scale_color))
        smallScaleColor = a.getColor(R.styleable.RulerView_rv_smallScaleColor, context.getColor(R.color.default_ruler_view_small_scale_color))
        resultNumColor = a.getColor(R.styleable.RulerView_rv_resultNumColor, context.getColor(R.color.default_ruler_view_result_num_color))
        a.recycle()
    }

    fun setUnit(unit: String) {
        this.unit = unit
        invalidate()
    }

    fun setMinScale(minScale: Int) {
        this.minScale = minScale
        invalidate()
    }

    fun setMaxScale(maxScale: Int) {
        this.maxScale = maxScale
        invalidate()
    }

    fun setScaleCount(scaleCount: Int) {
        this.scaleCount = scaleCount
        invalidate()
    }

    fun setFirstScale(firstScale: Int) {
        currentValue = firstScale.toFloat()
        invalidate()
    }

    fun getCurrentValue(): Float = currentValue

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(bgColor)
        val centerX = width / 2f
        // The top 45% of the height holds the value text; the ticks hang down from rulerTop within
        // the remaining 55%.
        val rulerTop = height * 0.45f
        val rulerHeight = height - rulerTop
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = SizeUtils.sp2px(12f).toFloat()
        // Ticks are counted in steps of 1/scaleCount, so i is a value times scaleCount; with
        // scaleCount 10, i = 365 stands for 36.5.
        for (i in minScale * scaleCount..maxScale * scaleCount) {
            // Each step lies scaleGap pixels from its neighbour, measured from the centre; at
            // currentValue 36.5 with scaleCount 10, tick 370 lies 5 gaps right of centre.
            val x = centerX + (i - currentValue * scaleCount) * scaleGap
            if (x < 0 || x > width) continue
            // Ticks are long at multiples of 10 units, medium at the other multiples of 5 and
            // short elsewhere, at 40%, 30% and 20% of the ruler height.
            val large = i % (10 * scaleCount) == 0
            paint.color = if (large) largeScaleColor else smallScaleColor
            paint.strokeWidth = SizeUtils.dp2px(if (large) 2f else 1f).toFloat()
            val length = rulerHeight * if (large) 0.4f else if (i % (5 * scaleCount) == 0) 0.3f else 0.2f
            canvas.drawLine(x, rulerTop, x, rulerTop + length, paint)
            if (large) canvas.drawText((i / scaleCount).toString(), x, rulerTop + rulerHeight * 0.75f, paint)
        }
        paint.color = resultNumColor
        paint.strokeWidth = SizeUtils.dp2px(3f).toFloat()
        canvas.drawLine(centerX, rulerTop, centerX, rulerTop + rulerHeight * 0.5f, paint)
        paint.textSize = SizeUtils.sp2px(24f).toFloat()
        // Whole readings print without decimals and others with one; for example, 36.0 shows as
        // 36.
        val value = if (currentValue % 1f == 0f) currentValue.toInt().toString() else "%.1f".format(currentValue)
        canvas.drawText("$value $unit", centerX, rulerTop - SizeUtils.dp2px(12f), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Stops the parent from taking over the drag. lastX is also set from this event below,
            // so the first move is measured from the touch-down point.
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            // Moving the finger left raises the value, and one unit spans scaleGap × scaleCount
            // pixels. With a 10 px gap and scaleCount 1, a 25 px leftward move adds 2.5, clamped
            // to minScale..maxScale.
            MotionEvent.ACTION_MOVE -> currentValue = (currentValue + (lastX - event.x) / (scaleGap * scaleCount))
                .coerceIn(minScale.toFloat(), maxScale.toFloat())
            else -> {
                // 吸附到最近的刻度
                currentValue = Math.round(currentValue * scaleCount) / scaleCount.toFloat()
                // Any action other than down or move, such as up or cancel, ends the gesture. The
                // value has already been rounded to the nearest 1/scaleCount, so 36.47 with
                // scaleCount 10 becomes 36.5, and the parent may intercept again.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        lastX = event.x
        invalidate()
        return true
    }
}
