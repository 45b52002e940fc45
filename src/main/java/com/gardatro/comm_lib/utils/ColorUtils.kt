/*
 * Blends two colors channel by channel at a given ratio and returns an opaque result. It is
 * reached through one shared instance, since the constructor is private.
 */
package com.gardatro.comm_lib.utils

import android.graphics.Color

class ColorUtils private constructor() {
    /**
     * 根据百分比算出当前百分比下应该显示的渐变色
     *
     * @param startColor 为起始颜色
     * @param endColor   为终止颜色
     * @param ratio      为当前百分比
     * @return 返回当前百分比下应该显示的颜色
     */
    fun getGradientColor(startColor: Int, endColor: Int, ratio: Float): Int {
        //各自算各自的
        val startR = Color.red(startColor)
        val startB = Color.blue(startColor)
        val startG = Color.green(startColor)

        val endR = Color.red(endColor)
        val endB = Color.blue(endColor)
        val endG = Color.green(endColor)
        //渐变必备的加减乘除
        val currentR = (startR + ((endR - startR) * ratio + 0.5)).toInt()
        val currentG = (startG + ((endG - startG) * ratio + 0.5)).toInt()
        val currentB = (startB + ((endB - startB) * ratio + 0.5)).toInt()

        return Color.rgb(currentR, currentG, currentB)
    }

    private object Helper {
        val instance = ColorUtils()
    }

    companion object {
        val instance: ColorUtils
            get() = Helper.instance
    }
}
