/*
 * Adds a WaterMarkView as a full-screen, translucent overlay window and keeps a reference to it,
 * so removeWatermark can detach it later through an activity's WindowManager.
 */
package com.obverel.aiznz_new

import android.app.Activity
import android.graphics.PixelFormat
import android.view.WindowManager

import com.obverel.aiznz_new.weight.WaterMarkView

object WatermarkManager {
    private var watermarkView: WaterMarkView? = null

    fun addWatermark(activity: Activity) {
        val wm = activity.windowManager
        // TYPE_APPLICATION_OVERLAY requires the overlay permission. The NOT_FOCUSABLE and
        // NOT_TOUCHABLE flags pass focus and touches to the windows beneath, and NO_LIMITS lets
        // the view extend past the screen decorations.
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT)
        this.watermarkView = WaterMarkView(activity)
        wm.addView(this.watermarkView, params)
    }

    fun removeWatermark(activity: Activity) {
        // The null check makes a repeat remove, or a remove without an add, do nothing; clearing
        // the field afterwards keeps that true.
        if (this.watermarkView != null) {
            val wm = activity.windowManager
            wm.removeView(this.watermarkView)
            this.watermarkView = null
        }
    }
}
