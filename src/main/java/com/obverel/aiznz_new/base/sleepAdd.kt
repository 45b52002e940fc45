/*
 * Adds a sleep record for the bound BLE device's name with the given time and rate. It then saves
 * the returned uuid, which sleepUpdateBody later sends.
 */
package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager

suspend fun sleepAddRequest(time: String, rate: Int) {
    // A null success payload sets user_uuid to an empty string instead of keeping the earlier
    // value.
    NetManager.request({
        val sleepAddService = NetManager.netService(ApiService::class.java)
        val requestBody = NetManager.objToRequestBody(
            BaseViewModel.ReqSleepAdd(SpBleData.user_Bind_Ble_Name, time, rate)
        )
        sleepAddService.sleepAdd(requestBody)
    }, { repSleepAdd ->
        SpUserData.user_uuid = repSleepAdd?.uuid ?: ""
    })
}
