/*
 * Passes asset-file reading to the utilcode library and returns the file's text.
 */
package com.gardatro.comm_lib.utils

object ResourceUtils {
    fun readAssets2String(assetsFilePath: String): String {
        return com.blankj.utilcode.util.ResourceUtils.readAssets2String(assetsFilePath)
    }
}
