/*
 * Draws a circular dial for picking minutes and lets the user drag a slider around it, up to the
 * 30-minute mark. All state lives in rotationAngle, measured clockwise from the top. dataResult
 * reads it at 60° per 5 minutes, and dataResult's setter and dataAutoUpdate write it. A touch
 * turns the finger position into an angle. On release the angle snaps to a multiple of 60°, and
 * lisSelectedFinish receives the minutes. onDraw uses the angle for the filled arc and for
 * rotating the slider bitmap.
 */
package com.obverel.aiznz_new.weight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.gardatro.comm_lib.ext.reckonAngle
import com.gardatro.comm_lib.utils.BigDecimalUtils
import com.obverel.aiznz_new.R

class TimeAdjustView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    //圆环宽度
    private val discCircularRingWidth = SizeUtils.dp2px(40f)

    //显示高度
    private val discBgImgHeight = SizeUtils.dp2px(250f)

    //表盘背景
    private val discBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_time_set_view_dial_plate)

    //圆环刻度
    private val discScaleBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_time_set_view_scale)

    /**
     * Slider bitmap, drawn on the ring's top point and moved to the current angle by rotating the
     * canvas.
     */
    private var progressSliderCircleBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_work_progress_slider_circle)

    //滑块高度
    private var progressSliderCircleHeight = discCircularRingWidth + SizeUtils.dp2px(10f)

    //圆环画笔
    private val discBgPaint = Paint().apply {
        this.isDither = true
        this.typeface = Typeface.DEFAULT
        this.style = Paint.Style.STROKE
        this.isAntiAlias = true
        color = Color.parseColor("#000000")
    }

    //画布边界
    private val mCanvasRect: RectF
        get() = RectF().apply {
            this.left = (paddingLeft + SizeUtils.dp2px(10f)).toFloat()
            this.right = (width - paddingRight - SizeUtils.dp2px(10f)).toFloat()
            this.top = (paddingTop + SizeUtils.dp2px(20f)).toFloat()
            this.bottom = (height - paddingBottom - SizeUtils.dp2px(20f)).toFloat()
        }

    //固定大小
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored; the view is always square, with the dial height plus
        // padding, margins and 40dp as both width and height.
        val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val bottomMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        val height = paddingTop + topMargin + discBgImgHeight + paddingBottom + bottomMargin + SizeUtils.dp2px(20f) * 2
        setMeasuredDimension(height, height)
    }

    /** 最大时间 30分钟*/
    private val dataMax = 30

    /** 保底时间 0分钟*/
    private var dataMin = 0

    /** 两刻度之间间隔 */
    private val dataScale = 5

    /** 旋转角度 */
    private var rotationAngle = 0f

    //当数据改变
    /** 获取设置分钟数 每5分钟对应60度*/
    var dataResult: Int = 0
        get() = (rotationAngle / 60 * 5).toInt()
        set(value) {
            field = value
            // Integer division first drops the remainder, so 12 becomes 12 / 5 = 2 and then 120°;
            // values that are not multiples of 5 are rounded down.
            rotationAngle = (value / 5 * 60).toFloat()
            postInvalidate()
        }

    /** 设置自动更新分钟数 */
    var dataAutoUpdate: Int = 0
        set(value) {
            field = value
            // While a finger is on the dial, outside updates are stored but do not move the
            // slider, so they cannot fight the drag.
            if (!isTouching) {
                rotationAngle = BigDecimalUtils.mul(BigDecimalUtils.div(360.0, 30.0), BigDecimalUtils.div(value.toDouble(), 60.0)).toFloat()
                postInvalidate()
            }
        }

    /**
     * Set on down or move and cleared on up or cancel; dataAutoUpdate checks it before moving the
     * slider.
     */
    private var isTouching = false

    /**
     * Called with the snapped minutes once per gesture, on up or cancel.
     */
    var lisSelectedFinish: ((Int) -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制背景
        val rectBackground = Rect(0, 0, discBitmap.width, discBitmap.height)
        //自定义canvas 宽高
        val rectBackgroundF = Rect().apply {
            // The dial is a square of discBgImgHeight centred in mCanvasRect. The background, the
            // scale image and the ring geometry all share this square.
            this.top = (mCanvasRect.centerY() - discBgImgHeight / 2).toInt()
            this.bottom = this.top + discBgImgHeight
            this.left = (mCanvasRect.centerX() - discBgImgHeight / 2).toInt()
            this.right = this.left + discBgImgHeight
        }
        canvas.drawBitmap(discBitmap, rectBackground, rectBackgroundF, discBgPaint)
        //绘制底部进度
        //圆环区域
        val ovalF = RectF().apply {
            // The arc's bounds are inset by half the ring width, so a stroke of the full ring
            // width fills the ring band.
            this.top = (rectBackgroundF.top + discCircularRingWidth / 2).toFloat()
            this.bottom = (rectBackgroundF.bottom - discCircularRingWidth / 2).toFloat()
            this.left = (rectBackgroundF.left + discCircularRingWidth / 2).toFloat()
            this.right = (rectBackgroundF.right - discCircularRingWidth / 2).toFloat()
        }
        discBgPaint.strokeWidth = discCircularRingWidth.toFloat()
        // STROKE is set again on each draw because the previous draw left the shared paint on
        // FILL.
        discBgPaint.style = Paint.Style.STROKE
        //自定义canvas描边
        canvas.drawArc(ovalF, -90F, rotationAngle, false, discBgPaint)

        val ovalSlider = Rect()
        // The slider square is centred on the ring's top point. Its size is the ring width plus
        // 10dp, so it overhangs the band.
        ovalSlider.top = (ovalF.top - progressSliderCircleHeight / 2).toInt()
        ovalSlider.bottom = ovalSlider.top + progressSliderCircleHeight
        ovalSlider.left = (ovalF.centerX() - progressSliderCircleHeight / 2).toInt()
        ovalSlider.right = ovalSlider.left + progressSliderCircleHeight
        discBgPaint.style = Paint.Style.FILL
        discBgPaint.strokeWidth = 1f
        //加一个小圆点
        canvas.drawCircle(ovalSlider.centerX().toFloat(), ovalSlider.centerY().toFloat(), discCircularRingWidth / 2f, discBgPaint)
        //刻度
        val rectCircularRingScale = Rect(0, 0, discScaleBitmap.width, discScaleBitmap.height)
        canvas.drawBitmap(discScaleBitmap, rectCircularRingScale, rectBackgroundF, discBgPaint)
        //可拖动滑块
        val rectProgressSlider = Rect(0, 0, progressSliderCircleBitmap.width, progressSliderCircleBitmap.height)
        canvas.save()
        // Rotating about the dial centre moves the slider from the top point to the current angle;
        // restore keeps later draws unrotated.
        canvas.rotate(rotationAngle, rectBackgroundF.centerX().toFloat(), rectBackgroundF.centerY().toFloat())
        canvas.drawBitmap(progressSliderCircleBitmap, rectProgressSlider, ovalSlider, discBgPaint)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_DOWN -> {
                //parent view 不拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
                isTouching = true
                rotationAngle = reckonAngle(event.x, event.y, mCanvasRect.centerX(), mCanvasRect.centerY())
                //进度圆环从270度开始
                rotationAngle = if (rotationAngle >= 270f && rotationAngle <= 360f) rotationAngle - 270 else rotationAngle + 90
                postInvalidate()
            }
            else -> {
                //允许parent view拦截事件
                parent.requestDisallowInterceptTouchEvent(false)

                //整除取值
                val fractionNum = (rotationAngle / 60).toInt()
                val remainingNum = rotationAngle % 60
                if (remainingNum > 30) {
                    //自动填补
                    rotationAngle = ((fractionNum + 1) * 60).toFloat()
                } else {
                    //自动剔除
                    rotationAngle = (fractionNum * 60).toFloat()
                }
                postInvalidate()
                // Other actions that reach this branch also snap the slider, but only up and
                // cancel end the drag and report the result.
                if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                    isTouching = false
                    lisSelectedFinish?.invoke(dataResult)
                }
            }
        }
        // Every event is consumed, including pointer changes, so the whole gesture stays with this
        // view.
        return true
    }

}
