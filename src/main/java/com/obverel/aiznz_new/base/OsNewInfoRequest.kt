/*
 * Builds and sends the new-OS lookup, putting the hardware version and the bound BLE device name
 * into the request body. The suspended API call's ApiResponse is returned unchanged for the caller
 * to unwrap.
 */
package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.net.ApiResponse
import com.obverel.aiznz_new.net.ApiService
import com.obverel.aiznz_new.net.NetManager

class OsNewInfoRequest(
    private val hardwareVersion: Int
) {
    suspend fun send(): ApiResponse<BaseViewModel.ReqOsNewInfo> {
        val apiService = NetManager.netService(ApiService::class.java)
        // The version is zero-padded to two digits, so 3 is sent as "03" and 12 as "12".
        val body = NetManager.objToRequestBody(
            BaseViewModel.ReqNewOsInfo(
                String.format("%02d", hardwareVersion),
                SpBleData.user_Bind_Ble_Name
            )
        )
        return apiService.newOsInfo(
            body
        )
    }
}
