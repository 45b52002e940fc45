/*
 * Extension functions on View for custom drawing and touch handling: measuring text, resolving a
 * measure spec, painting a Region, centring text vertically, turning a touch point into an angle
 * around a centre, and guarding clicks against repeats. The functions share no state. Each click
 * helper keeps its own state inside the listener it installs, so calling it again on the same view
 * starts fresh.
 */
package com.gardatro.comm_lib.ext

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.RegionIterator
import android.os.SystemClock
import android.view.View
import com.gardatro.comm_lib.R
import com.gardatro.comm_lib.utils.ToastUtils
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2

fun View.textWidth(paint: Paint, text: String): Int {
    val bounds = Rect()
    //获取文字的宽度
    paint.getTextBounds(text, 0, text.length, bounds)
    // getTextBounds gives the box around the drawn glyphs, so this width can differ from
    // Paint.measureText, which includes the advance spacing.
    return bounds.width()
}

fun View.textHeight(paint: Paint, text: String): Int {
    val bounds = Rect()
    paint.getTextBounds(text, 0, text.length, bounds)
    return bounds.height()
}

fun View.viewSize(defaultSize: Int, measureSpec: Int): Int {
    val mode = View.MeasureSpec.getMode(measureSpec)
    val size = View.MeasureSpec.getSize(measureSpec)
    // AT_MOST and UNSPECIFIED both fall back to defaultSize, even past an AT_MOST limit: AT_MOST
    // 300 with default 500 gives 500.
    return if (mode == View.MeasureSpec.EXACTLY) size else defaultSize
}

/**
 *  绘制区域
 */
fun View.drawRegion(canvas: Canvas, region: Region, paint: Paint) {
    val iterator = RegionIterator(region)
    val tempRect = Rect()
    // The iterator hands out the non-overlapping rectangles that make up the region, so filling
    // each one paints the whole shape.
    while (iterator.next(tempRect)) {
        canvas.drawRect(tempRect, paint)
    }
}

/**
 * 计算文本Y轴偏移量
 */
fun View.textBaseLine(paint: Paint, textRectF: RectF): Float {
    val fontMetrics = paint.fontMetrics
    // Font metrics are measured from the baseline, with top negative and bottom positive. For top
    // -40 and bottom 10, (50 / 2) - 10 = 15, so the baseline sits 15 px below the rect's centre.
    val centerToBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
    return centerToBaseline + textRectF.centerY()
}

fun View.calcAngle(
    touchX: Float, touchY: Float,
    circleCenterXAxis: Float, circleCenterYAxis: Float
): Float {
    val distanceX = touchX - circleCenterXAxis
    val distanceY = touchY - circleCenterYAxis
    val radians: Double
    // With distanceX zero, straight down (positive Y) gives 90 and up or the centre itself gives
    // 270, so results span 0 to below 360.
    val curAngle: Double = if (distanceX == 0f) {
        // 垂直于直径
        if (distanceY > 0) 90 * Math.PI / 180 else 270 * Math.PI / 180
    } else {
        // Screen Y grows downward, so the angle rises clockwise from the positive X axis. For dx =
        // -1 and dy = 1, atan(1) = π/4, and the second branch gives π - π/4, which is 135 degrees.
        val tangent = abs(distanceY / distanceX)
        if (distanceX > 0) { // 在第一和第四的象限
            if (distanceY >= 0) {
                radians = atan(tangent.toDouble())
            } else {
                radians = Math.PI * 2 - atan(tangent.toDouble())
            }
        } else {  //在第二和第三的象限
            if (distanceY >= 0) {
                radians = Math.PI - atan(tangent.toDouble())
            } else {
                radians = Math.PI + atan(tangent.toDouble())
            }
        }
        radians
    }
    return (curAngle * 180 / Math.PI).toFloat()
}

/**
 * 触摸点相对中心点的方位角，范围 0~360 度
 */
fun View.reckonAngle(
    touchX: Float, touchY: Float,
    centerXAxis: Float, centerYAxis: Float
): Float {
    val curAngle = atan2(
        (touchY - centerYAxis).toDouble(),
        (touchX - centerXAxis).toDouble()
    )
    var fAngle = Math.toDegrees(curAngle).toFloat()
    // atan2 returns -180 to 180 degrees, so negatives are shifted: straight up (dy -1, dx 0) gives
    // -90 and then 270. A touch on the centre gives 0 here but 270 from calcAngle.
    if (fAngle < 0) fAngle += 360
    return fAngle
}

/**
 * 增加点击节流动效
 */
fun View.setThrottleListener(delayMillis: Long = 1000, onClick: () -> Unit) {
    setOnClickListener {
        // The view ignores further clicks until the posted runnable makes it clickable again after
        // delayMillis.
        isClickable = false
        onClick()
        postDelayed({ isClickable = true }, delayMillis)
    }
}

/**
 * 防抖点击动效 [View]
 * debounceTime：避免多次点击 自定义拓展函数 单位毫秒
 */
fun View.setDebouncingClickListener(debounceTime: Long = 1000, action: (v: View) -> Unit) {
    var lastClickTime: Long = 0
    setOnClickListener { v ->
        val currentTimeMillis = SystemClock.elapsedRealtime()
        // Only accepted clicks move lastClickTime, so the window runs from the last click that
        // fired. With 1000 ms, clicks at 5000, 5800 and 6001 run, toast, and run.
        if ((currentTimeMillis - lastClickTime) > debounceTime) {
            lastClickTime = currentTimeMillis
            action(v)
        } else {
            ToastUtils.toast(resources.getString(R.string.str_often_click_hint))
        }
    }
}
