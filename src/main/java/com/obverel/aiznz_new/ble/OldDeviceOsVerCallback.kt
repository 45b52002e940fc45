/*
 * Reports the entry at index 10 of a reply headed "fe fe fe", as converted by HexUtils.hexToTen.
 */
package com.obverel.aiznz_new.ble

import com.obverel.aiznz_new.ble.utils.HexUtils

/**
 * 解析版本回包：第 10 位为版本号，无效回包回报 0
 */
class OldDeviceOsVerCallback(private val result: (Int) -> Unit) : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {
        if (list.isNotEmpty() && list.size > 10 && list[0] == "fe" && list[1] == "fe" && list[2] == "fe") {
            result.invoke(HexUtils.hexToTen(list[10]).toInt())
        } else {
            // Any short or foreign reply reports 0.
            result.invoke(0)
        }
    }
}
