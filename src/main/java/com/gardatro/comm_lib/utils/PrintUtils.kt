/*
 * Prints tagged messages to standard output, and only in debug builds of the app.
 */
package com.gardatro.comm_lib.utils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils

object PrintUtils {
    private const val TAG = "XXS"

    fun p(vararg msg: String) {
        if (!AppUtils.isAppDebug()) {
            return
        }
        println(parseMsg(*msg))
    }

    /**
     * Each message follows the tag after a run of spaces. For example, ("a", "b") gives XXS,
     * spaces, a, spaces, b.
     */
    fun parseMsg(vararg msg: String): String {
        val spanUtils = SpanUtils().append(TAG)
        for (m in msg) {
            spanUtils.append("              ")
            spanUtils.append("$m")
        }
        return spanUtils.create().toString()
    }

}
