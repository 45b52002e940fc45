package com.obverel.aiznz_new

import android.app.Activity
import android.view.WindowManager

import com.obverel.aiznz_new.weight.WaterMarkView

object WatermarkManager {
    private var watermarkView: WaterMarkView? = null

    fun addWatermark(activity: Activity) {
        val wm = activity.windowManager
        // Full-screen size (-1 is MATCH_PARENT); the type, flags and format values are passed as
        // raw numbers.
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams(
            -1, -1,
            2038,
            536, -3)
        // A second call replaces the reference without removing the earlier view, which then
        // cannot be removed.
        this.watermarkView = WaterMarkView(activity)
        wm.addView(this.watermarkView, params)
    }

    fun removeWatermark(activity: Activity) {
        // Does nothing if no watermark was added or it was already removed.
        if (this.watermarkView != null) {
            val wm = activity.windowManager
            wm.removeView(this.watermarkView)
            this.watermarkView = null
        }
    }
}
