/*
 * Forwards screen adaptation calls unchanged to the blankj utilcode AdaptScreenUtils of the same
 * name.
 */
package com.gardatro.comm_lib.utils

import android.content.res.Resources

object AdaptScreenUtils {


    /**
     * pt 转 px
     *
     * @param ptValue pt
     * @return px
     */
    fun pt2Px(ptValue: Float): Int {
        return com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(ptValue)
    }

    /**
     * 以宽度为基准,进行适配
     */
    fun adaptWidth(resources: Resources, designWidth: Int): Resources {
      // Returns whatever Resources the library hands back for the given design width.
      return  com.blankj.utilcode.util.AdaptScreenUtils.adaptWidth(resources,designWidth)
    }
}
