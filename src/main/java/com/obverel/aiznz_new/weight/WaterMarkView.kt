/*
 * Fills the view with the app label on a grid 120 dp apart, drawn in black at alpha 40 of 255 on a
 * canvas rotated about the view's centre.
 */
package com.obverel.aiznz_new.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * 水印: the app's name repeated across the whole view at -30 degrees in faint grey; it takes no
 * touches.
 */
class WaterMarkView(context: Context) : View(context) {

    private val text = context.applicationInfo.loadLabel(context.packageManager).toString()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(40, 0, 0, 0)
        textSize = SizeUtils.sp2px(16f).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = SizeUtils.dp2px(120f)
        canvas.rotate(-30f, width / 2f, height / 2f)
        // Running from minus one size to twice the size covers the corners that the rotation
        // swings into view.
        for (y in -height until height * 2 step gap) {
            for (x in -width until width * 2 step gap) {
                canvas.drawText(text, x.toFloat(), y.toFloat(), paint)
            }
        }
    }
}
