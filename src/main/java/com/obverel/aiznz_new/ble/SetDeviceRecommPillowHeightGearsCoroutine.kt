/*
 * Builds a five-byte payload from the stored recommended pillow height, traction gear and
 * breathing exercise plus two fixed 15s, each turned into hex text by TenUtils and then one byte
 * by HexUtils, and writes it through BleManage with the value 9.
 */
package com.obverel.aiznz_new.ble

import androidx.lifecycle.LifecycleCoroutineScope

import com.obverel.aiznz_new.ble.utils.HexUtils
import com.obverel.aiznz_new.ble.utils.TenUtils
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.ext.writeData

suspend fun setDeviceRecommPillowHeightGearsCoroutine(scope: LifecycleCoroutineScope) {
    // 头与枕芯推荐高度
    val data1 = SpUserData.recommendPillowHeight
    val h1 = TenUtils.tenToHex(data1)

    // 头牵引推荐档位
    val data2 = SpUserData.recommendTractionGears
    val h2 = TenUtils.tenToHex(data2)

    val data3 = 15
    val h3 = TenUtils.tenToHex(data3)

    val data4 = SpUserData.recommendBreathingExercise
    val h4 = TenUtils.tenToHex(data4)

    val data5 = 15
    val h5 = TenUtils.tenToHex(data5)

    // Byte order is height, traction gear, 15, breathing exercise, 15.
    val payload = byteArrayOf(
        HexUtils.hexToByte(h1),  // 头与枕芯推荐高度
        HexUtils.hexToByte(h2),  // 头牵引推荐档位
        HexUtils.hexToByte(h3),
        HexUtils.hexToByte(h4),
        HexUtils.hexToByte(h5),
    )
    // No reply handler is passed here, unlike the status query and LED writes.
    BleManage.writeData(scope, payload, 9)
}
