/*
 * Exposes screen width and height, read again from utilcode on each access.
 */
package com.gardatro.comm_lib.utils

object ScreenUtils {
    val screenWidth: Int
        get() = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()

    val screenHeight: Int
        get() = com.blankj.utilcode.util.ScreenUtils.getScreenHeight()
}
