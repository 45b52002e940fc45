/*
 * Draws a vertical ruler on top of BaseScaleView's scrolling and reports the value under the
 * middle of the view while it scrolls. onMeasure works out the ruler's pixel length from mMin,
 * mMax, mBigScaleData and mScaleMargin. The draw hooks lay ticks and labels along that length, one
 * major step per mScaleMargin pixels. Drags feed smoothScrollBy, and onDrawPointer turns the
 * scroller's final Y into mCountScale and passes it to mScrollListener. scrollToScale and the edge
 * checks in onTouchEvent depend on mCountScale.
 */
package com.obverel.aiznz_new.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import com.blankj.utilcode.util.SizeUtils
import com.gardatro.comm_lib.ext.textBaseLine
import com.gardatro.comm_lib.ext.textHeight
import com.gardatro.comm_lib.ext.textWidth
import com.gardatro.comm_lib.ext.viewSize
import com.gardatro.comm_lib.utils.BigDecimalUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 滚轮选择器 竖屏
 */
class VerticalScaleScrollView(mContext: Context, attrs: AttributeSet?) : BaseScaleView(mContext, attrs) {

    /**
     * Present only from a down event until the matching up or cancel, and released with recycle
     * there.
     */
    private var mVelocityTracker: VelocityTracker? = null

    //此方法禁止修改
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width covers the axis, the longest tick and the label for mMax, which is taken as the
        // widest label; height follows the parent's spec.
        setMeasuredDimension(viewSize((paddingLeft + yAxisLineWidth + mScaleMaxHeight
                 + textWidth(scalePaint(), mMax.toString()) + paddingRight).toInt(), widthMeasureSpec),
                viewSize(heightMeasureSpec, heightMeasureSpec))
        mScaleScrollViewRange = measuredHeight.toFloat()
        // Ruler length in pixels: with min 0, max 100, step 10 and margin 50 it is 10 * 50 = 500.
        mRectHeight = ((mMax - mMin) / mBigScaleData) * mScaleMargin
    }

    override fun onDrawLine(canvas: Canvas) {
        val startX = 0F
        val startY = 0F
        val stopX = yAxisLineWidth
        val stopY = mRectHeight
        val linePaint = Paint().apply {
            this.color = Color.parseColor("#767676")
            this.strokeWidth = SizeUtils.dp2px(100f).toFloat()
            this.style = Paint.Style.FILL
            this.isAntiAlias = true
            this.isDither = true
        }
        canvas.drawRect(startX, startY, stopX, stopY, linePaint)
    }

    /**
     * This sets up the shared mPaint for labels and returns it; the tick code changes colour and
     * stroke on the same paint, so call this again before measuring or drawing text.
     */
    private fun scalePaint(): Paint {
        mPaint.textSize = SizeUtils.sp2px(13f).toFloat()
        mPaint.color = Color.parseColor("#BABABA")
        mPaint.style = Paint.Style.FILL
        return mPaint
    }

    override fun onDrawScale(canvas: Canvas) {
        //刻度绘制
        val step = mBigScaleData.toInt()
        if (step <= 0) {
            throw IllegalArgumentException("Step must be positive, was: $step.")
        }

        for (i in mMin.toInt()..mMax.toInt() step step) {
            //画分割线刻度线
            if (i.toFloat() != mMin) {
                val startX = 0F
                val startY = (i - mMin) / mBigScaleData * mScaleMargin
                val stopX = paddingLeft + yAxisLineWidth + mScaleHeight
                // The minor line sits half a margin above the current major tick, midway between
                // two majors. With margin 50, the tick at 10 is at y 50 and its minor line at y
                // 25. The first value has no minor line because there is no tick above it.
                val stopY = (i - mMin) / mBigScaleData * mScaleMargin - mScaleMargin / 2
                mPaint.apply {
                    this.color = Color.GRAY
                    this.strokeWidth = SizeUtils.dp2px(1f).toFloat()
                }
                canvas.drawLine(startX, startY - mScaleMargin / 2, stopX, stopY, mPaint)
            }

            //画最长线刻度线
            val startX = 0F
            val startY = (i - mMin) / mBigScaleData * mScaleMargin
            val stopX = paddingLeft + yAxisLineWidth + mScaleMaxHeight
            val stopY = (i - mMin) / mBigScaleData * mScaleMargin
            mPaint.apply {
                this.color = Color.GRAY
                this.strokeWidth = SizeUtils.dp2px(2f).toFloat()
            }
            canvas.drawLine(startX, startY, stopX, stopY, mPaint)
            //画文字
            val textRect = RectF().apply {
                this.left = paddingLeft + yAxisLineWidth + mScaleMaxHeight
                this.right = this.left + this@VerticalScaleScrollView.textWidth(scalePaint(), mMax.toString())
                // The label box is vertically centred on the tick and sized from the mMax text, so
                // all labels line up in one column.
                this.top = (i - mMin) / mBigScaleData * mScaleMargin - this@VerticalScaleScrollView.textHeight(scalePaint(), mMax.toString()) / 2
                this.bottom = this.top + this@VerticalScaleScrollView.textHeight(scalePaint(), mMax.toString())
            }
            canvas.drawText(i.toString(), textRect.centerX(), this.textBaseLine(scalePaint(), textRect), scalePaint())
        }
    }

    override fun onDrawPointer(canvas: Canvas) {
        //获取更新中心刻度 刻度从分割线中心开始计算
        mCountScale = ((BigDecimalUtils.div(mScroller.finalY.toDouble(), mScaleMargin.toDouble()) * mBigScaleData) + (mScaleScrollViewRange / mScaleMargin / 2 * mBigScaleData) + mMin).toFloat()
        mScrollListener?.onScaleScroll(BigDecimal(mCountScale.toDouble()).setScale(2, RoundingMode.HALF_UP).toDouble())
    }

    override fun scrollToScale(scale: Float) {
        if (scale <= mMax && mMin <= scale) {
            // The pixel distance is the value difference in steps times the margin. Going from 70
            // to 90 with step 10 and margin 50 scrolls 100 px; targets outside mMin..mMax are
            // ignored.
            smoothScrollBy(0F, ((scale - mCountScale) / mBigScaleData) * mScaleMargin)
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (mVelocityTracker == null)
                    mVelocityTracker = VelocityTracker.obtain()
                else
                    mVelocityTracker?.clear()
                mVelocityTracker?.addMovement(event)
                // Stops any running scroll, so the new drag starts from where the content is now.
                if (!mScroller.isFinished)
                    mScroller.forceFinished(true)
                mTouchDownY = event.y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                mVelocityTracker?.addMovement(event)
                // Past the minimum, a drag further toward it is passed to super and not scrolled;
                // the same holds past the maximum. The view can still be dragged back toward the
                // range.
                if (mCountScale < mMin && mTouchDownY < event.y) {
                    return super.onTouchEvent(event)
                } else if (mCountScale > mMax && mTouchDownY > event.y) {
                    return super.onTouchEvent(event)
                }
                // Finger travel since the last event becomes scroll distance, so dragging upward
                // scrolls forward and raises the value.
                smoothScrollBy(0F, mTouchDownY - event.getY())
                mTouchDownY = event.y
                postInvalidate()
                return true
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                mVelocityTracker?.addMovement(event)
                mVelocityTracker?.computeCurrentVelocity(1000)
                val yVelocity = mVelocityTracker?.yVelocity
                mVelocityTracker?.recycle()
                mVelocityTracker = null
                // The value under the centre at release becomes curScale.
                curScale = mCountScale
                postInvalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
