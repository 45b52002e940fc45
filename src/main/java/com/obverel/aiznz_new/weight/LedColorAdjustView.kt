/*
 * Draws a colour dial whose rotation angle picks one of twelve colours, each owning a 30-degree
 * sector. A DOWN or MOVE touch sets rotationAngle freely. Any other touch action snaps it to the
 * centre of its sector, and only ACTION_UP then calls lisSelectedFinish. setSelectedColorNum sets
 * the same angle from a 1..12 index. onDraw takes rotationAngle and the size helpers and draws
 * three bitmaps: a fixed disk, a rotated centre bitmap chosen by sector, and a rotated indicator.
 * angleToColor turns the same angle into selectedColor.
 */
package com.obverel.aiznz_new.weight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.gardatro.comm_lib.ext.reckonAngle
import com.obverel.aiznz_new.R

// 颜色任选
class LedColorAdjustView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Each margin sits inside the padding on its side and shrinks the area that radius() is sized
     * from.
     */
    private val mCanvasTopMargin = SizeUtils.dp2px(10f)//画布上留少出来的边距
    private val mCanvasBottomMargin = SizeUtils.dp2px(10f)
    private val mCanvasLeftMargin = SizeUtils.dp2px(10f)
    private val mCanvasRightMargin = SizeUtils.dp2px(10f)

    /**
     * These bounds are getters, so each call reads the current width, height and padding; before
     * layout they are computed from a zero size.
     */
    private val mCanvasLeft get() = (paddingLeft + mCanvasLeftMargin).toFloat()
    private val mCanvasRight get() = (width - paddingRight - mCanvasRightMargin).toFloat()
    private val mCanvasTop get() = (paddingTop + mCanvasTopMargin).toFloat()
    private val mCanvasBottom get() = (height - paddingBottom - mCanvasBottomMargin).toFloat()

    // 当前旋转角度
    private var rotationAngle: Float = 15.0f

    /**
     * Starts as the first sector's colour, matching the starting rotationAngle of 15, which is the
     * centre of sector 1. Each touch and each setSelectedColorNum call rewrites it from the angle,
     * and onDraw never reads it.
     */
    var selectedColor = Color.parseColor("#FFFFFF")

    // 当前选择的数值
    private var selectedColorNum: Int = 1

    // 当前显示主体的图
    private val colorDiskBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.view_color_selected_bg)
    /**
     * Drawn by onDraw into a square box of side radius()/1.8 at the disk's edge, then rotated with
     * the dial.
     */
    private val colorIndicateBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.view_color_selected_indicate)

    // 12种颜色各自的指示按钮

    // 白色
    private val colorCentreIndicateWhiteBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.view_color_selected_centre_indicate_white)

    private val colorCentreIndicateOlivineBitmap: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.mipmap.view_color_selected_centre_indicate_olivine
        )

    private val colorCentreIndicateGreenBitmap: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.mipmap.view_color_selected_centre_indicate_green
        )
    private val colorCentreIndicateCyanBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.view_color_selected_centre_indicate_cyan)
    private val colorCentreIndicateSkyBlueBitmap: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.mipmap.view_color_selected_centre_indicate_skyblue
        )
    private val colorCentreIndicateBlueBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.view_color_selected_centre_indicate_blue)

    private val colorCentreIndicatePurpleBitmap: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.mipmap.view_color_selected_centre_indicate_purple
        )

    private val colorCentreIndicateRoseRedBitmap: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.mipmap.view_color_selected_centre_indicate_rosered
        )

    private val colorCentreIndicatePinkBitmap: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.mipmap.view_color_selected_centre_indicate_pink
        )
    private val colorCentreIndicateRedBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.view_color_selected_centre_indicate_red)

    private val colorCentreIndicateOrangeBitmap: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.mipmap.view_color_selected_centre_indicate_orange
        )

    private val colorCentreIndicateYellowBitmap: Bitmap =
        BitmapFactory.decodeResource(
            resources,
            R.mipmap.view_color_selected_centre_indicate_yellow
        )


    //按钮高度
    private val outRingRoundHeight = SizeUtils.dp2px(8f)

    //外环宽度
    private val outRingHeight = SizeUtils.dp2px(1.5f)

    //外环宽度距离主体的缝隙
    private val outRingMargin = SizeUtils.dp2px(10f)


    /**
     * bjPaint is the paint passed to every bitmap drawn in onDraw and setCenterIndicate.
     */
    private val bjPaint: Paint = Paint()
    private val circlePaint: Paint = Paint()
    private val arrowPaint: Paint = Paint()
    private val ringPaint: Paint = Paint()

    /**
     * Called only when an ACTION_UP ends a gesture, after the angle has been snapped and
     * selectedColor updated.
     */
    var lisSelectedFinish: (() -> Unit)? = null

    init {
        bjPaint.isDither = true//设置抖动
        bjPaint.typeface = Typeface.DEFAULT//设置字体类型  是 Paint 对象的字体
        bjPaint.style = Paint.Style.FILL//样式:填充模式;
        bjPaint.isAntiAlias  = true

        circlePaint.isDither = true//设置抖动
        circlePaint.isAntiAlias  = true
        circlePaint.typeface = Typeface.DEFAULT//设置字体类型  是 Paint 对象的字体
        circlePaint.style = Paint.Style.FILL//样式:填充模式;
        circlePaint.isAntiAlias = true
        circlePaint.color = selectedColor


        arrowPaint.isDither = true//设置抖动
        arrowPaint.typeface = Typeface.DEFAULT//设置字体类型  是 Paint 对象的字体
        arrowPaint.style = Paint.Style.FILL_AND_STROKE//样式:填充模式;
        arrowPaint.isAntiAlias = true
        arrowPaint.color = selectedColor

        ringPaint.isDither = true//设置抖动
        ringPaint.typeface = Typeface.DEFAULT//设置字体类型  是 Paint 对象的字体
        ringPaint.style = Paint.Style.FILL_AND_STROKE//样式:填充模式;
        ringPaint.isAntiAlias = true
        ringPaint.color = selectedColor

    }


    companion object {
        //通过旋转角度，反回对应的颜色
        fun angleToColor(rotation: Int): Int {
            // The ranges share their end points, and `when` takes the first match, so 30 maps to
            // white and 60 to the second colour. Any value outside 0..360 is transparent.
            return when (rotation) {
                in 0..30 -> Color.parseColor("#FFFFFF")
                in 30..60 -> Color.parseColor("#88F30F")
                in 60..90 -> Color.parseColor("#07F908")
                in 90..120 -> Color.parseColor("#10FDFA")
                in 120..150 -> Color.parseColor("#0B78FE")
                in 150..180 -> Color.parseColor("#0301FB")
                in 180..210 -> Color.parseColor("#7B00F8")
                in 210..240 -> Color.parseColor("#FC02F1")
                in 240..270 -> Color.parseColor("#FD017B")
                in 270..300 -> Color.parseColor("#FE0002")
                in 300..330 -> Color.parseColor("#F1810D")
                in 330..360 -> Color.parseColor("#FBFC45")
                else -> Color.TRANSPARENT
            }
        }

        //通选中的项，反推回对应的角度
        fun selectedNumToAngle(v: Int): Float {
            // Index v maps to its sector's centre: 1 gives 15, 4 gives 15 + 3 * 30 = 105, and 12
            // gives 345. Anything outside 1..12, including 0 and negatives, falls back to 15, the
            // first sector.
            return when (v) {
                in 1..12 -> {
                    15.0f + ((v - 1) * 30)
                }
                else -> 15.0f
            }
        }
    }


    /**
     * The update is posted to the view's message queue, so it runs on the UI thread after work
     * already queued there.
     */
    fun setSelectedColorNum(value: Int) {
        post {
            selectedColorNum = value
            rotationAngle = selectedNumToAngle(value)
            // The snapped angle converts back to a colour: index 4 gives 105, which angleToColor
            // places in 90..120, the fourth entry.
            selectedColor = angleToColor(rotationAngle.toInt())
            postInvalidate()
        }

    }

    fun getSelectedColorNum(): Int {
        // Inverts selectedNumToAngle for snapped angles: 15 gives 30 / 30 = 1, and 345 gives 360 /
        // 30 = 12. An unsnapped angle is truncated after the 15 offset, so 50 gives 65 / 30, which
        // truncates to 2.
        return ((rotationAngle + 15) / 30).toInt()
    }

    /**
     * The centre is the whole view's centre and ignores padding and margins, which only affect
     * radius().
     */
    private fun centerX() = (width / 2).toFloat()
    private fun centerY() = (height / 2).toFloat()
    /**
     * Landscape sizes the dial from the height, otherwise from the width, minus half the button
     * height, half the ring width and the ring gap. The two halves use integer division. Example:
     * a 600 px tall landscape view with no padding, where the dp values convert to 30, 24 and 4
     * px, gives (570 - 30) / 2 - 12 - 2 - 30 = 226.
     */
    private fun radius() = if (width > height) {
        //横屏规则
        ((mCanvasBottom - mCanvasTop) / 2) - (outRingRoundHeight / 2) - outRingHeight / 2 - outRingMargin
    } else {
        // 竖屏，正方形
        ((mCanvasRight - mCanvasLeft) / 2) - (outRingRoundHeight / 2) - outRingHeight / 2 - outRingMargin
    }

    //中心圆半径
    private fun centerRadius() = radius() / 3.5

    //外环所在的半径
    private fun outRingRadius() = radius() + outRingMargin + outRingHeight / 2


    //设置中心的指示图片
    private fun setCenterIndicate(canvas: Canvas) {
        // Uses the same sector bounds as angleToColor, compared as floats, and the first match
        // wins, so 30.0 picks the first bitmap. Angles outside 0..360 fall back to the white
        // bitmap.
        val rec =
            when (rotationAngle) {
                in 0.0f..30.0f -> colorCentreIndicateWhiteBitmap
                in 30.0f..60.0f -> colorCentreIndicateOlivineBitmap
                in 60.0f..90.0f -> colorCentreIndicateGreenBitmap
                in 90.0f..120.0f -> colorCentreIndicateCyanBitmap
                in 120.0f..150.0f -> colorCentreIndicateSkyBlueBitmap
                in 150.0f..180.0f -> colorCentreIndicateBlueBitmap
                in 180.0f..210.0f -> colorCentreIndicatePurpleBitmap
                in 210.0f..240.0f -> colorCentreIndicateRoseRedBitmap
                in 240.0f..270.0f -> colorCentreIndicatePinkBitmap
                in 270.0f..300.0f -> colorCentreIndicateRedBitmap
                in 300.0f..330.0f -> colorCentreIndicateOrangeBitmap
                in 330.0f..360.0f -> colorCentreIndicateYellowBitmap
                else -> colorCentreIndicateWhiteBitmap
            }
        // The bitmap is stretched into a square of side radius() centred on the view; with a
        // radius of 226 it spans 113 px on each side of the centre.
        val startLeft = radius() / 2
        canvas.drawBitmap(
            rec, Rect(0, 0, rec.width, rec.height),
            Rect(
                (centerX() - startLeft).toInt(),
                (centerY() - startLeft).toInt(),
                (centerX() + startLeft).toInt(),
                (centerY() + startLeft).toInt(),
            ), bjPaint
        )
    }


    /**
     * The disk is drawn first and the centre bitmap and indicator go on top. Each rotation is
     * wrapped in save/restore so it does not carry into the next draw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //主现色盘
        canvas.drawBitmap(
            colorDiskBitmap,
            Rect(0, 0, colorDiskBitmap.width, colorDiskBitmap.height),
            Rect(
                (centerX() - radius()).toInt(),//屏幕位置
                (centerY() - radius()).toInt(),
                (centerX() + radius()).toInt(),
                (centerY() + radius()).toInt(),
            ),
            bjPaint
        )

        //  中心色盘
        canvas.save()
        // Rotating the canvas about the centre turns the centre bitmap with the dial, so
        // setCenterIndicate draws it unrotated.
        canvas.rotate(rotationAngle, centerX(), centerY())
        setCenterIndicate(canvas)
        canvas.restore()

        //  指示按钮
        canvas.save()
        canvas.rotate(rotationAngle, centerX(), centerY())
        // mw is both the indicator's width and height. Before rotation the indicator spans from
        // radius() - mw to radius() right of the centre, and mw / 2 above and below it. With a
        // radius of 226 that is about 125 px square, touching the disk's edge.
        val mw = radius() / 1.8
        canvas.drawBitmap(
            colorIndicateBitmap,
            Rect(
                0,
                0,
                colorIndicateBitmap.width,
                colorIndicateBitmap.height
            ),
            Rect(
                (centerX() + radius() - mw).toInt(),//屏幕位置
                (centerY() - mw / 2).toInt(),
                (centerX() + radius()).toInt(),
                (centerY() + mw / 2).toInt(),
            ),
            bjPaint
        )
        canvas.restore()

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the drag while the finger is down; the
                // else branch hands interception back.
                parent.requestDisallowInterceptTouchEvent(true)
                // The angle comes from reckonAngle, using the touch point and the view centre. The
                // dial follows the finger without snapping until the gesture ends.
                rotationAngle = reckonAngle(event.x, event.y, centerX(), centerY())
                selectedColor = angleToColor(rotationAngle.toInt())
                postInvalidate()
            }

            else -> {
                // Every other action snaps the angle, including ACTION_UP, ACTION_CANCEL and a
                // null event.
                parent.requestDisallowInterceptTouchEvent(false)
                // 吸附到所在扇区的中间角度
                var temp = (rotationAngle / 30).toInt()
                // Rounds up to the sector's end, then subtracts 15 to land on its centre. For
                // example, 20 becomes 30 and then 15, and 44 becomes 60 and then 45. An exact
                // multiple such as 30 is not bumped, so it becomes 15; 0 is bumped to 30 like a
                // value inside the first sector, so it also becomes 15.
                if (rotationAngle % 30 > 0 || rotationAngle == 0f) {
                    rotationAngle = (30 * (temp + 1)).toFloat()
                }
                rotationAngle = rotationAngle - 15
                selectedColor = angleToColor(rotationAngle.toInt())
                postInvalidate()
                // Only ACTION_UP notifies the listener, so a cancelled gesture snaps the dial
                // without a callback.
                if (event?.action == MotionEvent.ACTION_UP) lisSelectedFinish?.invoke()
            }
        }
        // Always returning true consumes the DOWN event, which keeps the later MOVE and UP events
        // coming to this view.
        return true
    }

}
